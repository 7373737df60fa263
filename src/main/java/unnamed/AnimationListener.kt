package unnamed

import android.view.animation.Animation
import br.com.dalvelio.congasandbongosfree.MainActivity

/**
 * The main scene's fade-in: once the scene has faded in, the primary pad pulses (MainActivityTask
 * kind 1) to show where to play, if the activity is still there.
 */
class AnimationListener(private val activity: MainActivity) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread(MainActivityTask(activity, 1.toByte()))
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
