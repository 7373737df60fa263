package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralvaria.kolb_general.playmenu.PlayMenuActivity

/**
 * Hands every fragment the play menu attaches (each tab's page, also the ones restored from a saved
 * state) to PlayMenuActivity.bindFragment, so the songs page gets the menu's song lists.
 */
class FragmentLifecycleListener(private val activity: PlayMenuActivity) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        activity.bindFragment(f)
    }
}
