/*
 * A Handler bound to the given looper that logs each message's what code under the tag HANDLER_DBG
 * when the message is queued, and again before and after it is handled.
 */
package com.ralvaria.kolb_general.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class LoggingHandler extends Handler {

    private String TAG="HANDLER_DBG";

    public LoggingHandler(Looper mainLooper) {
        super(mainLooper);
    }

    @Override
    public void dispatchMessage(Message msg) {
        Log.d(TAG, "Antes de processar a mensagem: " + msg.what);
        // The actual handling, through the message callback or handleMessage, runs between the two
        // log lines.
        super.dispatchMessage(msg);
        Log.d(TAG, "Após processar a mensagem: " + msg.what);
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        Log.d(TAG, "Mensagem postada: " + msg.what);
        return super.sendMessageAtTime(msg, uptimeMillis);
    }
}
