/*
 * Exposes the Android Context, the recorder and a resume hook from its implementer.
 */
package com.ralvaria.kolb_general.audio

import android.content.Context
import ralvaria.com.kolbaudiolib.recorder.core.AbstractRecorder

interface IMp3GeneratorContext {

    fun getContext(): Context

    fun getRecorder(): AbstractRecorder

    fun resumeTheAudioThread()

}
