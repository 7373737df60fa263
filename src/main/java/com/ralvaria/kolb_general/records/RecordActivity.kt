/*
 * Hosts a tabbed screen of recordings, lessons, loops, songs and backing tracks, with the tabs
 * chosen by the integer codes in the launching intent's "PARAM_TABS" extra. onCreate reads the
 * intent and the shared session lists. onStart builds the toolbar, tabs and pager once, and
 * registers the result callbacks. The options menu and the launchers connect the screen to the
 * pedal board and metronome activities. When a "loop_id" extra is present, onStart also filters
 * the shared loop list and rebuilds the genre order in LoopGenres.
 */
package com.ralvaria.kolb_general.records

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.z0_2
import androidx.viewpager.widget.ViewPager

import br.com.dalvelio.congasandbongosfree.R

import com.google.android.gms.common.util.ArrayUtils
import com.google.android.material.tabs.TabLayout
import com.ralvaria.kolb_general.api.dto.loops.LoopDTO
import com.ralvaria.kolb_general.api.dto.music.MusicsDTO
import com.ralvaria.kolb_general.pedals.PedalBoardActivity

import f.e_2

import filters.LoopPredicate

import genres.LoopGenres

import i.g_2

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.stream.Collectors

import recordui.AudioController
import recordui.LoopsRepository
import recordui.RecordSessionStore
import recordui.RecordsPagerAdapter
import recordui.RecordsResultCallback
import recordui.RecordsTabListener

import screen.ImmersiveMode

import unnamed.SettingsStore

open class RecordActivity : g_2() {

    /**
     * Registered through s with a RecordsResultCallback tagged 0. pedalLauncher uses tag 2 and
     * metronomeLauncher uses tag 1, so the shared callback class can tell which launch returned.
     */
    lateinit var recordResultLauncher: e_2

    lateinit var pedalLauncher: e_2

    lateinit var metronomeLauncher: e_2

    lateinit var toolbar: Toolbar

    lateinit var tabLayout: TabLayout

    lateinit var audioController: AudioController

    /**
     * Set on the first onStart so that view setup and launcher registration run once per activity
     * instance, even though onStart repeats on every return to the foreground.
     */
    var viewsInitialized:Boolean = false

    /**
     * Codes 0 to 4 each add one tab in onStart, and code 5 keeps the metronome menu item.
     */
    var tabs:IntArray? = null

    lateinit var sessionItems: ArrayList<Any>

    lateinit var sessionExtras: ArrayList<Any>
    /**
     * Replaces a null list in RecordSessionStore with a new empty list so later code can use both
     * fields without null checks. The empty list is not stored back into RecordSessionStore.
     */
    fun loadSessionLists() {
        sessionItems = if (RecordSessionStore.getInstance().items == null) ArrayList() else RecordSessionStore.getInstance().items
        sessionExtras = if (RecordSessionStore.getInstance().extras == null) ArrayList() else RecordSessionStore.getInstance().extras
    }

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.records)


        ImmersiveMode.enable(window)

        // The !! means this activity must be started with extras, or onCreate throws.
        tabs = this.intent.extras!!.getIntArray("PARAM_TABS")
        loadSessionLists()

        // A missing play-along extra becomes an empty MusicsDTO rather than null.
        val playAlongDTO: MusicsDTO =
            if (this.intent.extras!!.getSerializable("PARAM_PLAY_ALONG_DTO") == null) MusicsDTO("", ArrayList())
            else this.intent.extras!!.getSerializable("PARAM_PLAY_ALONG_DTO") as MusicsDTO

        // Landscape is forced unless the user setting allows device rotation.
        if (!SettingsStore.getInstance(this).getDeviceRotate())
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        pedalLauncher = s(z0_2(3), RecordsResultCallback(this, 2)) as e_2
    }

    public final override fun onCreateOptionsMenu(menu:Menu):Boolean {

        menuInflater.inflate(R.menu.menu_records, menu)

        // The edit item is always removed. The other three items are removed conditionally,
        // depending on the tab codes, premium status and package name.
        menu.removeItem(R.id.menuEdit)

        if (!ArrayUtils.contains(tabs, 5))
            menu.removeItem(R.id.menuMetronome)

        if (SettingsStore.getInstance(this).isPremium())
            menu.removeItem(R.id.menuRemoveAds)

        if (applicationContext.packageName != "br.com.exampledev.tabla")
            menu.removeItem(R.id.menuPedal)

        return true
    }

    public final override fun onOptionsItemSelected(item:MenuItem):Boolean {

        // Dispatches on the item's order value, not its id, so each menu item's order in the menu
        // resource must match these cases.
        when (item.order) {
            200 -> {
                metronomeLauncher.a(Intent(this, MetronomeActivity::class.java))
                return true
            }
            300 -> {
                // Returns result code 1005 to whichever screen started this activity.
                setResult(1005)
                finish()
                return true
            }
            150 -> {
                try {
                    val intentPedal = Intent(this, PedalBoardActivity::class.java)
                    pedalLauncher.a(intentPedal)

                } catch (ignored: Exception) {
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }

    }

    public final override fun onStart()
    {
        if (!viewsInitialized) {
            viewsInitialized = true
            this.toolbar = this.findViewById(R.id.toolbar)
            x(toolbar)
            w().P(true)
            w().Q()


            toolbar.setNavigationOnClickListener { view: View? -> finish() }

            recordResultLauncher = s(z0_2(2), RecordsResultCallback(this, 0)) as e_2


            // Tabs are always added in code order 0 to 4, whatever order the codes have in the
            // array.
            this.tabLayout =  this.findViewById(R.id.tab_layout)
            if (ArrayUtils.contains(tabs, 0))
                tabLayout.addTab(tabLayout.newTab().setText(this.getResources().getString(R.string.record_recordings)))
            if (ArrayUtils.contains(tabs, 1))
                tabLayout.addTab(tabLayout.newTab().setText(this.getResources().getString(R.string.record_lessons)))
            if (ArrayUtils.contains(tabs, 2))
                tabLayout.addTab(tabLayout.newTab().setText(this.getResources().getString(R.string.record_loops)))
            if (ArrayUtils.contains(tabs, 3))
                tabLayout.addTab(tabLayout.newTab().setText(this.getResources().getString(R.string.record_songs)))
            if (ArrayUtils.contains(tabs, 4))
                tabLayout.addTab(tabLayout.newTab().setText(R.string.record_backing_track))
            tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
            val pager = this.findViewById<ViewPager>(R.id.pager)
            // The adapter receives the final tab count, so the number of pages matches the number
            // of tabs just added.
            pager.adapter = RecordsPagerAdapter(this, this.t(), tabLayout.tabCount)
            // These two listeners keep the pager and the tabs in step in both directions.
            pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
            tabLayout.addOnTabSelectedListener(RecordsTabListener(this, pager))

            // Restore the last selected tab
            try {
                val prefs = SettingsStore.getInstance(applicationContext)
                // Reads a pager index stored under the package prefix plus ".lastrecordtab",
                // defaulting to page 1. Any failure, including a failed cast, leaves the pager on
                // its initial page.
                pager.currentItem = (prefs.prefs as SharedPreferences).getInt((prefs.pkg as String) + ".lastrecordtab", 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }



            val paddingSafe = SettingsStore.getInstance(this).getSafeMargin()
            // A margin of zero or less leaves the default padding untouched.
            if (paddingSafe > 0) {
                try {
                    toolbar.setPadding(paddingSafe, 0, paddingSafe, 0)
                    pager.setPadding(paddingSafe, 0, paddingSafe, 0)
                } catch (ignored: Exception) {
                }

            }
            metronomeLauncher = s(z0_2(3), RecordsResultCallback(this, 1)) as e_2



            if (this.intent.extras!!.getString("loop_id") != null){
                Log.d("loop_test", "onCreate: loop_id")
                // Overwrites the shared repository's loop list with only the loops that pass
                // LoopPredicate. Every later reader of LoopsRepository sees the filtered list.
                LoopsRepository.getInstance().loopsDTO!!.loops =
                    LoopsRepository.getInstance().loopsDTO!!.loops
                        .stream()
                        .filter(LoopPredicate(this, 5))
                        .collect(Collectors.toList()) as ArrayList<LoopDTO>

                // Sum the click counts per genre, in first-seen order
                val temp = LinkedHashMap<String?, Int>()
                // For example, loops with genres A(3), B(5), A(4) give A=7 and B=5.
                for (loop in LoopsRepository.getInstance().loopsDTO!!.loops) {
                    val clicks = temp[loop.genre]
                    if (clicks == null)
                        temp[loop.genre] = loop.count_click
                    else
                        temp[loop.genre] = clicks + loop.count_click
                }

                // Sorts genres by total clicks, highest first. The sort is stable, so tied genres
                // keep first-seen order. With the example above, the result is ["new", "A", "B"].
                val sortedGenres = temp.toList().sortedByDescending { it.second }.toMap().keys.toList().toMutableList()
                sortedGenres.add(0, "new")
                LoopGenres.genres = sortedGenres.toList()
            }


        }
        // super.onStart runs only after all the setup above has finished.
        super.onStart()
    }

    companion object {

        @JvmField
        var tapToStartString:String = ""
    }

    /**
     * Immersive mode is re-applied whenever the window regains focus, because returning from a
     * dialog or another app can bring the system bars back.
     */
    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            ImmersiveMode.enable(window)
        }
    }
}
