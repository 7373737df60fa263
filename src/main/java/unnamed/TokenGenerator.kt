package unnamed

import br.com.dalvelio.congasandbongosfree.api.fetchToken
import kotlin.Pair
import kotlin.collections.Map

/**
 * The app's request signer that the start-up hands to the lesson and loop services (and leaves
 * with the lesson and loop managers): a token over the request's key fields, from fetchToken.
 */
class TokenGenerator : ServiceConfig, suspend (Map<String, String?>) -> Pair<String, Int> {
    override suspend fun invoke(data: Map<String, String?>): Pair<String, Int> =
        fetchToken(data as Map<String, String>)
}
