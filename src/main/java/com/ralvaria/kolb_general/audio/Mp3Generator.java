/*
 * Records one audio file through the recorder that an IMp3GeneratorContext supplies. init stores
 * the context, recorder and wrapper, starts recording and keeps the returned file path.
 * cancelMp3Generator marks the take as cancelled and cancels the recorder. finishMp3Generator
 * stops the recorder and, in the recorder's stop callback, deletes the file if the take was
 * cancelled, reports the outcome and resumes the wrapper's audio thread. init must run first,
 * because the other methods use the recorder and context it stores.
 */
package com.ralvaria.kolb_general.audio;

import android.content.Context;
import android.util.Log;

import com.ralvaria.kolb_general.R;

import java.io.File;

import ralvaria.com.kolbaudiolib.recorder.core.AbstractRecorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class Mp3Generator {

    private Context context;
    private AbstractRecorder recorder;
    /**
     * Set only by cancelMp3Generator and cleared on each init, so a cancel carries over to the
     * next finish.
     */
    private boolean recordCanceled;
    private boolean generating = false;

    private IMp3GeneratorContext wrapper;

    private String mp3FilePath;

    public boolean init(IMp3GeneratorContext wrapper, String recordFileLocalPath, String folder) throws Exception {
        this.context = wrapper.getContext();
        this.recorder =wrapper.getRecorder();
        this.wrapper = wrapper;
        this.recordCanceled = false;

        // Without a recorder there is nothing to start, so init fails before changing generating.
        if (recorder == null) {
            return false;
        }
        generating = true;
        try {
            // Recording starts on the calling thread, so mp3FilePath is set before init returns true.
            mp3FilePath = recorder.startRecording(context, recordFileLocalPath, folder, false);
            return true;
        } catch (InternalError e) {
            context.getResources().getString(R.string.record_recording_error);
            e.printStackTrace();
            return false;
        }
    }
    public void cancelMp3Generator() {
        recordCanceled = true;
        recorder.cancelRecording();
    }

    public boolean finishMp3Generator(Function1<Boolean, Unit> callback) {
        try {
            recorder.stopRecording(this.context, cancelled -> {
                // The recorder's flag is its own cancelled (forced-stop) flag; the file is deleted
                // on a worker thread when either flag is set, and the callback receives both.
                if (recordCanceled || cancelled) {
                    new Thread(() -> new File(mp3FilePath).delete()).start();
                }
                callback.invoke(recordCanceled || cancelled);
                wrapper.resumeTheAudioThread();
                return Unit.INSTANCE;
            });
        } catch (Exception e) {
            Log.e("erro_ao_gravar", "finishMp3Generator: " + e.getMessage());
            e.printStackTrace();
            // False here means stopRecording itself threw.
            return false;
        }
        generating = false;
        return true;
    }

    public String getMp3FilePath() {
        return mp3FilePath;
    }
}
