package com.ralvaria.kolb_general.util;

import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Watchdog of a looper (MainActivity installs it on the main looper): a background thread runs
 * YYZSupervisorRunnable, which every CHECK_INTERVAL_SECONDS posts a callback to the looper and
 * kills the process when it has not run within TIMEOUT_SECONDS, so a frozen main thread ends the
 * app instead of hanging it.
 */
public class YYZSupervisor {

    private static final String TAG = "YYZSupervisor";

    /** Seconds the watched looper has to run the posted callback. */
    static final int TIMEOUT_SECONDS = 10;

    /** Seconds between two checks. */
    static final int CHECK_INTERVAL_SECONDS = 5;

    /** The process-wide supervisor; MainActivity creates it once, on the main looper. */
    public static YYZSupervisor instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final YYZSupervisorRunnable supervisorRunnable;

    public YYZSupervisor(Looper looper) {
        supervisorRunnable = new YYZSupervisorRunnable(looper, TIMEOUT_SECONDS, CHECK_INTERVAL_SECONDS);
    }

    public static void Log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    /**
     * Starts the supervision of the instance's looper, or lets a stopped loop go on again. Does
     * nothing while no instance was created.
     */
    public static void install() {
        YYZSupervisor supervisor = instance;
        if (supervisor == null) {
            return;
        }
        synchronized (supervisor.supervisorRunnable) {
            if (supervisor.supervisorRunnable.isStopped()) {
                supervisor.executor.execute(supervisor.supervisorRunnable);
            } else {
                supervisor.supervisorRunnable.resume();
            }
        }
    }
}
