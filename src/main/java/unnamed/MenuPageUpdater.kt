/*
 * Loads the menu summary on a background dispatcher, then applies it to the page views and starts
 * sign-in. This happens only when the refresh is still current and the activity is active.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralvaria.kolb_general.menu.MenuActivity

suspend fun updateMenuPage(
    index: Int,
    activity: MenuActivity,
    view: View,
    titleView: TextView,
    imageView: ImageView,
) {
    val loaded = CoroutineBuilders.runWithContext(DispatcherHolder.dispatcher, MenuActivityTask(activity, null, 7))
    val id: String = loaded.first
    val summary: MenuSummary? = loaded.second
    // Only apply the result if no newer refresh was started in the meantime.
    if (index == activity.refreshCount && activity.isLifecycleActive()) {
        // A summary whose id differs from the activity's current key is stale, so null is set
        // instead, which also hides the view.
        activity.setSummary(if (GameProgressKeys.keyFor(activity) == id) summary else null)
        val iconMode = if (activity.summary != null) 3 else 1
        activity.applyState(view, titleView, imageView, iconMode)
        if (activity.summary == null) {
            view.visibility = View.INVISIBLE
        }
        activity.signIn(view, titleView, imageView, index)
    }
}
