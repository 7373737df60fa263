/*
 * Lists the kits from KitRepository in a RecyclerView through LessonAdapter, and runs an options
 * menu around that list. onCreateView builds the adapter once. onResume then refreshes it through
 * reloadLessons with the repository's current kits. onCreateOptionsMenu keeps the menu items it
 * finds, and updateMenuItems later shows, hides and retitles them from selectionMode and
 * filterEnabled.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvaria.kolb_general.lessonscore.LessonProgressActivity
import com.ralvaria.kolb_general.playmenu.PlayMenuActivity

class LessonListFragment : Fragment() {

    /**
     * Set only in onCreateView, so it stays null before that or when setup there throws; every use
     * goes through a safe call.
     */
    @JvmField var adapter: LessonAdapter? = null

    /**
     * Written by the filter menu item and by the adapter's callback; the adapter receives it at
     * creation and again through readOnly on each toggle.
     */
    @JvmField var filterEnabled: Boolean = false
    /**
     * Nothing in this class sets it, so whoever changes it must call updateMenuItems for the menu
     * to follow.
     */
    @JvmField var selectionMode: Boolean = false
    /**
     * Filled in onCreateOptionsMenu; until then updateMenuItems changes nothing.
     */
    private var filterItem: MenuItem? = null
    private var shareItem: MenuItem? = null
    private var cancelItem: MenuItem? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment reaches STARTED.
     */
    private val exportLauncher = registerForActivityResult(
            ActivityResultContracts.OpenDocument(), SuccessListener(this, 23))

    internal fun reloadLessons() {
        // Does nothing while the fragment is detached and has no context.
        context?.let { ctx ->
            val allLessons = KitRepository.getInstance(ctx).getKits()
            DrumPackUtils.buildCategorySet(allLessons, isFilteredByType())
            adapter?.setLessons(allLessons)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_lesson_list, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
        filterItem = menu.findItem(R.id.menu_share_filter)
        shareItem = menu.findItem(R.id.menu_share_lessons)
        cancelItem = menu.findItem(R.id.menu_cancel_share)
        // The lit icon shows only when a streak has started and today is not yet completed; with
        // the manager uninitialized the item is removed altogether.
        if (DailyLessonManager.initialized) {
            menu.findItem(R.id.menu_lesson_of_day).setIcon(if (DailyLessonManager.streakStartDate != null && !DailyLessonManager.isTodayCompleted())
                R.drawable.ic_fire_icon_30 else  R.drawable.ic_fire_icon_no_times_30)
        } else {
            menu.removeItem(R.id.menu_lesson_of_day)
        }
        // Applies the current selectionMode and filterEnabled now that the item references exist.
        updateMenuItems()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
       val view =  inflater.inflate(R.layout.fragment_lesson_list, container, false)
        try {
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            // Without this the system never calls onCreateOptionsMenu for this fragment.
            setHasOptionsMenu(true)
            context?.let { ctx ->
                val installReferrer: ScoreDatabase? = DatabaseProvider.INSTANCE.getDatabase(ctx, ScoreDatabase::class.java) as ScoreDatabase

                val scoreMap = KitRepository.getInstance(ctx).getKits()
                DrumPackUtils.buildCategorySet(scoreMap, isFilteredByType())
                // The adapter gets its own ArrayList copy of the kits and the view lifecycle
                // scope, so its coroutines end with the view; its callback writes filterEnabled
                // back here.
                adapter = LessonAdapter(
                    requireActivity(),
                    viewLifecycleOwner.lifecycleScope,
                    ArrayList(scoreMap), installReferrer, filterEnabled, this::onCreateFilterChanged)
                recyclerView.layoutManager = LinearLayoutManager(ctx)
                recyclerView.adapter = adapter
            }
        } catch (e: Exception) {

        }
        // If any setup step throws, the inflated view is still returned, with no adapter attached.
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_cancel_share) {
            startActivity(Intent(requireContext(), LessonProgressActivity::class.java))
            return true
        }
        if (item.itemId == R.id.menu_lesson_of_day) {
            // Returns false when detached or when the manager is not ready, without falling back
            // to super.
            if (context != null && DailyLessonManager.initialized) {
                val activity = requireActivity()
                StatCollector.loadWeekdayState(activity) {
                    DailyLessonManager.lastEmojiState = it
                    // Stores the loaded state first, because currentState picks the message from
                    // it: keep_developing on NewDay, keep_going otherwise.
                    requireActivity().toastOnUiThread(if (DailyLessonManager.currentState() == DailyLessonManager.WeekdayState.NewDay) R.string.keep_developing else R.string.keep_going, true)
                }
                return true
            }
            return false
        } else if (item.itemId == R.id.menu_share_lessons) {
            val ctx = requireContext()
            if (SettingsStore.getInstance(ctx).isPremium()) {
                // The picker is limited to documents of the application/json type.
                exportLauncher.launch(arrayOf("application/json"))
                return true
            }
            Config.source = "FROM_LESSON_ACTIVITY"
            val activity = requireActivity()
            if (SettingsStore.getInstance(activity).isPremium()) return false
            // Posting to the main looper runs the task on a later pass of the UI loop, after this
            // handler returns false.
            Handler(Looper.getMainLooper()).post(TaskRunnable3(activity, 1, null, 8))
            return false
        } else if (item.itemId == R.id.menu_share_filter) {
            // The new flag goes into the adapter's readOnly, and every row is rebound so each one
            // reflects it.
            filterEnabled = !filterEnabled
            adapter?.let {
                it.readOnly = filterEnabled
                it.notifyDataSetChanged()
            }
            updateMenuItems()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        reloadLessons()
    }

    /**
     * True only when the host is a PlayMenuActivity whose tabIds contain 4; any other host, or
     * null tabIds, gives false.
     */
    private fun isFilteredByType(): Boolean = (activity as? PlayMenuActivity)?.tabIds.orEmpty().contains(4)

    fun updateMenuItems() {
        // Share and cancel always have opposite visibility; the filter item also needs the
        // type-filtered host.
        filterItem?.isVisible = isFilteredByType() && selectionMode
        shareItem?.isVisible = selectionMode
        cancelItem?.isVisible = !selectionMode

        // Off shows lesson_filter_hide with the filter-list icon; on shows lesson_filter_show with
        // the filter-off icon.
        if (!filterEnabled) {
            filterItem?.setTitle(R.string.lesson_filter_hide)
            filterItem?.setIcon(R.drawable.baseline_filter_list_24)
        } else {
            filterItem?.setTitle(R.string.lesson_filter_show)
            filterItem?.setIcon(R.drawable.baseline_filter_alt_off_24)
        }
    }

    /**
     * Only stores the value; the menu and the adapter's readOnly are not refreshed here.
     */
    private fun onCreateFilterChanged(value: Boolean) {
        filterEnabled = value
    }
}
