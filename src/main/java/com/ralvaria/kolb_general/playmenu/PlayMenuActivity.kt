/*
 * Hosts a toolbar, a TabLayout and a ViewPager2 whose pages come from PlayMenuPagerAdapter, and
 * both the tabs and the pages are limited to the tab ids in the "PARAM_TABS" intent extra.
 * onCreate first reads those ids and the MusicPlayer lists, then registers a fragment lifecycle
 * listener and passes the fragments already present to bindFragment, which gives the lists to a
 * SongListFragment. A TabPageChangeCallback on the pager and a TabSelectionListener on the tabs
 * connect the two widgets. Options-menu items are removed according to the premium flag, the
 * settings and the package name, and are dispatched by their order value.
 */
package com.ralvaria.kolb_general.playmenu

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.ralvaria.kolb_general.R
import com.ralvaria.kolb_general.pedals.PedalEditorActivity
import com.ralvaria.kolb_general.playmenu.metronome.MetronomeActivity

import unnamed.TabSelectionListener
import unnamed.FragmentLifecycleListener
import unnamed.LessonListFragment
import unnamed.LoopsFragment
import unnamed.MediaFile
import unnamed.MusicPlayer
import unnamed.SequencerListFragment
import unnamed.ModeActivity
import unnamed.DensityUtils
import unnamed.RecordingsListFragment
import unnamed.Config
import unnamed.SettingsStore
import unnamed.SongListFragment
import unnamed.CheckBoxToggleListener
import unnamed.ActivityResultHandler
import unnamed.PlayMenuPagerAdapter
import unnamed.TabPageChangeCallback

class PlayMenuActivity : ModeActivity(1.toByte()) {

    @JvmField
    var toolbar: Toolbar? = null
    @JvmField
    var tabFragment: SongListFragment? = null
    @JvmField
    val fragmentListener = FragmentLifecycleListener(this)
    @JvmField
    var tabIds       : java.util.ArrayList<Int>? = null
    @JvmField
    var tabEntriesPrimary  : java.util.ArrayList<Any?>? = null
    @JvmField
    var tabEntriesSecondary: java.util.ArrayList<Any?>? = null
    companion object{
        @JvmField
        var premiumUnlocked:Boolean = false
    }
    @JvmField
    var pedalBoardLauncher: ActivityResultLauncher<Intent>? = null
    @JvmField
    var activityLauncher: ActivityResultLauncher<String>? = null
    @JvmField
    var metronomeLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play)
        tabIds = intent.extras?.getIntegerArrayList("PARAM_TABS")
        // The song lists the player loaded: every song, and the artist rows over them.
        val lists = MusicPlayer.getInstance()
        // The lists are assigned before any fragment is bound, so bindFragment hands over these
        // references rather than null.
        tabEntriesPrimary   = lists.songs
        tabEntriesSecondary = lists.albums

        // The false argument means only fragments of this manager are reported, not their child
        // fragments; onDestroy unregisters the same listener.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentListener, false)
        // Bind the fragments that already exist, e.g. after a state restore.
        supportFragmentManager.fragments.forEach(::bindFragment)

        // registerForActivityResult must be called before the activity is started, which is why
        // all three launchers are created in onCreate.
        pedalBoardLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0.toByte()))
        // The audio-read permission request of the songs tab (TabSelectionListener launches it).
        activityLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultHandler(this, 1.toByte()))
        metronomeLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 2.toByte()))

        // Used below only as the tab id 1 that adds the title_tabview_letras tab.
        val tabCount    = 1
        // ── Toolbar ──────────────────────────────────────────────────────────────

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        toolbar?.setNavigationOnClickListener(CheckBoxToggleListener(this, 2.toByte()))

        val tabs = findViewById<TabLayout>(R.id.app_bar_tabs)
        // A missing "PARAM_TABS" extra gives no tabs, and the adapter gets an empty id list.
        val validIds = tabIds ?: emptyList()

        // Tabs are added in the fixed id order 0 to 4, whatever the order in the extra, e.g. [3,
        // 0] gives the kit tab and then the loops tab.
        if (validIds.contains(0)) tabs.addTab(tabs.newTab().also { it.setText(R.string.title_tabview_kit) })
        if (validIds.contains(tabCount)) tabs.addTab(tabs.newTab().also { it.setText(R.string.title_tabview_letras) })
        if (validIds.contains(2)) tabs.addTab(tabs.newTab().also { it.setText(R.string.title_tabview_lessons) })
        if (validIds.contains(3)) tabs.addTab(tabs.newTab().also { it.setText(R.string.title_tabview_loops) })
        if (validIds.contains(4)) tabs.addTab(tabs.newTab().also { it.setText(R.string.title_tabview_recordings) })
        tabs.setTabGravity(TabLayout.GRAVITY_CENTER)

        val viewPager = findViewById<ViewPager2>(R.id.pager)
        viewPager.adapter = PlayMenuPagerAdapter(this, this, validIds)

        viewPager.registerOnPageChangeCallback(TabPageChangeCallback(tabs, 0.toByte()))
        val viewPagerTabListener = TabSelectionListener(this, viewPager)
        tabs.addOnTabSelectedListener(viewPagerTabListener)

        // Initial select
        if (savedInstanceState == null) {
            val settings = SettingsStore.getInstance(applicationContext)
            // The stored index, read under the package prefix plus ".lastrecordtab" with a default
            // of 1, is clamped to the pages that exist. For example, a stored 4 with 3 pages
            // selects page 2, and with no pages maxIndex is -1 and nothing is selected. This runs
            // only on a fresh start.
            val index = settings.prefs.getInt(settings.pkg + ".lastrecordtab", 1)
            index.run {
                val maxIndex = (viewPager.adapter?.itemCount ?: 0) - 1
                if (maxIndex >= 0)
                    viewPager.setCurrentItem(this.coerceIn(0, maxIndex), false)
            }
        }
        val safeMargin = SettingsStore.getInstance(this).getSafeMargin()
        // The inset is applied only when it is positive, as equal left and right padding on the
        // toolbar and the pager.
        if (safeMargin>0) {
            toolbar?.setPadding(safeMargin, 0, safeMargin, 0)
            viewPager.setPadding(safeMargin, 0, safeMargin, 0)

        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_play, menu)
        // The settings item is always removed, and the letters-loading item stays only when
        // premiumUnlocked is set.
        menu?.removeItem(R.id.action_settings)
        if (!premiumUnlocked) menu?.removeItem(R.id.action_load_letters)

        if (SettingsStore.getInstance(this).isResourcesMenuHidden()) menu?.removeItem(R.id.action_resources)
        if (applicationContext.packageName != "com.example.tabla") menu?.removeItem(R.id.action_tabla_bols)
        DensityUtils.updateMenu(menu, this)
        return true
    }

    override fun onDestroy() {
        // Unregistering pairs with the registration in onCreate, and the view and fragment
        // references are cleared with it.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentListener)
        tabFragment  = null
        toolbar      = null
        super.onDestroy()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Items are matched by their menu order, not by their id: 200 opens the metronome, 300
        // finishes with result code 1005, and 150 opens the pedal editor. Any other order falls
        // through to the default handling.
        when (item.order) {
            200 -> metronomeLauncher?.launch(
                Intent(
                    this@PlayMenuActivity,
                    MetronomeActivity::class.java
                ),
                null
            )

            300 -> {
                Config.source = "FROM_PLAY_ACTIVITY"
                setResult(1005)
                finish()
            }
            150 -> {
                // The pager position is used as an index into tabIds to get the current tab's id.
                // If tabIds is null, the comparison is false and the pedal editor opens.
                if (tabIds?.get(findViewById<ViewPager2>(R.id.pager).currentItem)==4) {
                    // recordings tab: left to the default handling
                    return super.onOptionsItemSelected(item)
                } else {
                    try {
                        pedalBoardLauncher?.launch(Intent(this, PedalEditorActivity::class.java), null)
                    } catch (e: Exception) {
                    }
                }
            }

            else -> return super.onOptionsItemSelected(item)
        }
        // Returning true marks the item as consumed, so dispatch stops here.
        return true
    }

    override fun onResume() {
        super.onResume()
        DensityUtils.updateMenu(toolbar?.menu, this)
    }



    // Only the song list fragment receives the menu lists.
    fun bindFragment(fragment: Fragment) {
        // Recordings, lessons, loops and kit fragments are matched but get nothing, and any other
        // fragment type is ignored.
        when (fragment) {
            // --- RECORDINGS -----------------------------------------------------------------
            is RecordingsListFragment -> {
            }
            // --- LESSONS --------------------------------------------------------------------
            is LessonListFragment -> {
            }
            // --- LOOPS ----------------------------------------------------------------------
            is LoopsFragment -> {
            }
            // --- KIT ------------------------------------------------------------------------
            is SequencerListFragment -> {
            }
            // --- SONGS ----------------------------------------------------------------------
            is SongListFragment -> {
                // The reference is kept so that onDestroy can clear it.
                tabFragment = fragment
                // These casts are unchecked because of type erasure, so an element of another type
                // would fail only later, when the fragment reads it.
                @Suppress("UNCHECKED_CAST")
                fragment.allItems  = tabEntriesPrimary as java.util.ArrayList<MediaFile>?
                @Suppress("UNCHECKED_CAST")
                fragment.listItems = tabEntriesSecondary as java.util.ArrayList<Any>?
            }
        }
    }


}
