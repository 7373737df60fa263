/*
 * Turns the peeked token code into a value: 1 and 0 read true and false, 6 reads a nested value in
 * the scope, 8 reads null.
 */
package unnamed

internal class JsonValueReader(
    private val adapter: JsonAdapter<Any>,
) {

    suspend fun read(scope: ReadScope): Any {
        val reader = adapter.reader
        // Dispatch on the reader's next token code
        return when (reader.peek().toInt()) {
            1 -> adapter.readBoolean(true)
            0 -> adapter.readBoolean(false)
            6 -> adapter.readNested(scope)
            8 -> adapter.readNull()
            else -> reader.fail("Can't begin reading element, unexpected token")
        }
    }

}
