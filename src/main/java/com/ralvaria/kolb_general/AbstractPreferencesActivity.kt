/*
 * A preferences screen built on ModeActivity(1). It shows a MIDI menu entry only when the app
 * declares an activity extending CongasMidiActivity. That class is found by scanning the package's
 * declared activities through reflection, and the result is cached in the companion for all
 * instances. Choosing the entry starts that activity. onPause unregisters from MidiRegistry when
 * registered is set, and onStart finishes the screen when the shared shouldFinish flag is set.
 */
package com.ralvaria.kolb_general

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import br.com.dalvelio.congasandbongosfree.audio.midi.CongasMidiActivity
import unnamed.MidiRegistry
import unnamed.ModeActivity
import unnamed.PreferenceItem

open class AbstractPreferencesActivity : ModeActivity(1) {

    var registered = false

    var items = ArrayList<PreferenceItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preferences)
    }

    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The MIDI entry is only shown when a MIDI activity is declared in this app.
        val midiClass = findMidiActivityClass()
        if (midiClass == null) {
            return super.onCreateOptionsMenu(menu)
        }

        // The shared menu is inflated and pruned to the MIDI entry, which is relabelled.
        menuInflater.inflate(R.menu.looping_options, menu)
        menu.removeItem(R.id.nav_pro)
        menu.removeItem(R.id.nav_real_time)
        menu.removeItem(R.id.nav_mode)
        val midiItem = menu.findItem(R.id.nav_midi_settings)
        midiItem.title = "MIDI"
        midiItem.setIcon(R.drawable.ic_dm)
        return true
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The MIDI selection is reported as handled even when no class is found or the start
        // fails.
        if (item.itemId == R.id.nav_midi_settings) {
            val midiClass = findMidiActivityClass()
            if (midiClass != null) {
                try {
                    val midiIntent = Intent(this, midiClass)
                    startActivity(midiIntent)
                } catch (e: Exception) {
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    final override fun onPause() {
        if (registered) {
            MidiRegistry.unregister(this, null, null)
            // Clearing the flag stops a later pause from unregistering again.
            registered = false
        }
        super.onPause()
    }

    final override fun onStart() {
        super.onStart()
        if (shouldFinish) {
            // The flag is static and cleared before finishing, so only one screen closes per
            // request.
            shouldFinish = false
            finish()
        }
    }

    /**
     * Finds the first activity declared by this app that extends [CongasMidiActivity],
     * or null if there is none. The result is cached.
     */
    fun findMidiActivityClass(): Class<*>? {
        // A null result is cached too, so an app without a MIDI activity is scanned only once per
        // process.
        if (midiClassResolved) return cachedMidiClass
        var result: Class<*>? = null
        try {
            val pm = packageManager
            val pkgInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            val activities = pkgInfo.activities ?: emptyArray()
            for (ai in activities) {
                val cls = try {
                    // Loading with initialize false skips static initializers. Any Throwable just
                    // skips that entry.
                    val loaded = Class.forName(ai.name, false, classLoader)
                    if (CongasMidiActivity::class.java.isAssignableFrom(loaded)) loaded else null
                } catch (e: Throwable) {
                    null
                }
                if (cls != null) {
                    result = cls
                    break
                }
            }
        } catch (e: Exception) {
            // If the package lookup fails, null is cached as if no MIDI activity existed.
            result = null
        }
        cachedMidiClass = result
        midiClassResolved = true
        return result
    }

    companion object {
        @Volatile private var cachedMidiClass: Class<*>? = null
        @Volatile private var midiClassResolved = false

        /**
         * Shared by every instance; onStart consumes it.
         */
        var shouldFinish = false
    }
}
