/*
 * Tracks loop playback in one shared object that forwards loading, playing and stopping to the
 * delegate. init must run first, or the lateinit fields throw on first use.
 */
package com.ralvaria.kolb_general.audio

import android.util.Log
import com.ralvaria.kolb_general.AbstractMainActivityDelegate
import com.ralvaria.kolb_general.CommonPreferences
import com.ralvaria.kolb_general.loop.Loop

object LoopManager {

    var actualLoop: String = ""
    private lateinit var preferences: CommonPreferences
    private lateinit var delegate: AbstractMainActivityDelegate
    private var playing: Boolean = false

    fun isPlaying() = playing

    fun init(delegate: AbstractMainActivityDelegate, preferences: CommonPreferences) {
        this.delegate = delegate
        this.preferences = preferences
    }

    fun loadLoop(loop: Loop, isAsset: Boolean) {
        // Loading sets playing to true before playback is started, and copies the loop's bpm into
        // the metronome preference.
        playing = true
        preferences.metronomeBpm = loop.bpm
        Log.d("loadloop", "loadLoop: ${loop.path}")
        delegate.loadLoop(loop.path, isAsset)
        actualLoop = loop.name
    }

    fun playLoop() {
        play()
    }

    private fun play() {
        delegate.playLoop()
    }

    fun stop() {
        // Stopping does not clear actualLoop, which keeps the last loaded name.
        playing = false
        delegate.stopLoop()
        delegate.refreshHeader(true)
    }
}
