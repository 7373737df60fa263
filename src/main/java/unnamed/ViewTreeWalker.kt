/*
 * Yields the root view first and then, only when the root is a ViewGroup, everything
 * ViewTreeIterator produces from its ViewChildrenSequence.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

public class ViewTreeWalker(val root: View) {
    public suspend fun walk(scope: CoroutineScope3) {
        scope.yield(this.root)
        if (this.root is ViewGroup) {
            scope.yieldAll(ViewTreeIterator(ViewChildrenSequence(this.root, 7.toByte())))
        }
    }
}
