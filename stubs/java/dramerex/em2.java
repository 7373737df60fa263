// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served; the app never
// initializes it): a source of ad requests, with only the members OpenSequencerContinuation kind 1
// names: the context its request jobs run in (b) and the list of their jobs (g). Nothing in the
// app builds one.
package dramerex;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class em2 {
    public final CoroutineContext b = EmptyCoroutineContext.INSTANCE;
    public List g;
}
