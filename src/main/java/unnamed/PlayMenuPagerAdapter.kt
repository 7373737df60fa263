package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralvaria.kolb_general.playmenu.PlayMenuActivity

/**
 * The play menu's pages, one per tab id the menu was opened with, in that order: 0 kits, 1 songs,
 * 2 lessons, 3 loops, 4 recordings. The kits page is the saved sequencer list. PlayMenuActivity.bindFragment fills each page as it attaches.
 */
class PlayMenuPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val activity: PlayMenuActivity,
    private val tabIds: List<Int>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = tabIds.size

    override fun createFragment(position: Int): Fragment = when (tabIds[position]) {
        0 -> SequencerListFragment()
        1 -> SongListFragment()
        2 -> LessonListFragment()
        3 -> LoopsFragment()
        else -> RecordingsListFragment()
    }
}
