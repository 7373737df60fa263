package com.ralvaria.kolb_general.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.Map;

/**
 * Watchdog loop. Every checkInterval seconds it posts a callback to the looper and waits up to
 * timeoutCheck seconds. If the callback has not run, the process is killed.
 */
class YYZSupervisorRunnable implements Runnable {
    private Handler mHandler;
    private int mTimeoutCheck;
    private int mCheckInterval;
    private Boolean executeOnlyForAds;
    public YYZSupervisorRunnable(Looper looper, int timeoutCheck, int checkInterval) {
        YYZSupervisor.Log("Installing YYZ Supervisor on " + looper + " timeout: " + timeoutCheck);
        mHandler = new Handler(looper);
        mTimeoutCheck = timeoutCheck;
        mCheckInterval = checkInterval;
        // Always false here, so a missed callback always kills the process unless the field is
        // changed.
        executeOnlyForAds=false;
    }
    private boolean mStopped;
    private boolean mStopCompleted = true;
    @Override
    public void run() {
        mStopCompleted = false;
        // loop while we are not interrupted
        while (!Thread.interrupted()) {
            try {
                // wait for the check interval
                Thread.sleep(mCheckInterval*1000);

                YYZSupervisor.Log("Check for YYZ...");

                // Make callback on thread to supervise
                SupervisorCallback callback = new SupervisorCallback();
                // Holding the lock before posting means run() can only set the flag after wait()
                // has released the lock, so the notify cannot be missed.
                synchronized (callback) {
                    mHandler.post(callback);
                    // wait up to the timeout, expecting that runnable will be called within it
                    callback.wait(mTimeoutCheck*1000);

                    // With executeOnlyForAds set, killing requires a blocked thread whose top
                    // three frames are in a class containing "gms.ads".
                    boolean shouldRun=!executeOnlyForAds;
                    // If flag is not set, then runnable was not executed in given timeout
                    if (!callback.isCalled()) {
                        YYZSupervisor.Log("Thread " + mHandler.getLooper() + " DID NOT respond within " + mTimeoutCheck + " seconds");
                        if(executeOnlyForAds) {
                            Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();

                            Thread mainThread = mHandler.getLooper().getThread(); // Obtém a thread supervisionada

                            for (Thread thread : allStackTraces.keySet()) {
                                boolean isBlocked = thread.getState() == Thread.State.BLOCKED;
                                // Considera a thread supervisionada, a thread "main" e as bloqueadas
                                if (thread == mainThread || thread.getName().equals("main") || isBlocked) {
                                    StackTraceElement[] stackTraceElements = allStackTraces.get(thread);
                                    if (stackTraceElements.length > 0) {
                                        int linesToPrint = Math.min(stackTraceElements.length, 3);
                                        for (int i = 0; i < linesToPrint; i++) {
                                            StackTraceElement element = stackTraceElements[i];
                                            if (isBlocked && element.getClassName().contains("gms.ads")) {
                                                shouldRun = true;
                                                // Forces the frame loop to end once a match is
                                                // found.
                                                i = 9999;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if(shouldRun || !executeOnlyForAds) {
                            YYZSupervisor.Log("Checking for false-positive");
                            // Checks again because wait() can return from a timeout just as the
                            // callback is about to run.
                            if(!callback.isCalled()) {
                                YYZSupervisor.Log("YYZ error");
                                // Kills the process instead of throwing, since the watched thread
                                // is stuck.
                                Process.killProcess(Process.myPid());
                                System.exit(0);
                            }
                        }
                    } else {
                        YYZSupervisor.Log("Thread " + mHandler.getLooper() + " responded within " + mTimeoutCheck + " seconds");
                    }
                }
                // Safe way to check if we stopped and wait on lock
                checkStopped();
            } catch (InterruptedException e) {
                // Interrupted, log this event
                YYZSupervisor.Log("Interruption caught.");
                break;
            }
        }
        mStopCompleted = true;
        YYZSupervisor.Log("supervision stopped xxx");
    }

    /**
     * The flag must still be set one second later before the loop ends through
     * InterruptedException.
     */
    private synchronized void checkStopped() throws InterruptedException {
        // check for flag
        if (mStopped) {
            // wait for 1 second, releasing the lock so the flag can be cleared
            wait(1000);
            // check flag again
            if (mStopped) {
                // now we are sure that flag is set long enough
                throw new InterruptedException();
            }
        }


    }

    // allow to start execution
    synchronized void startx() {
        YYZSupervisor.Log("Stopping...");
        mStopped = false;
    }

    // allow to stop execution
    synchronized void stopx() {
        YYZSupervisor.Log("Stopping...");
        mStopped = true;
    }

    // allow to resume execution
    synchronized void resume() {
        YYZSupervisor.Log("Resuming...");
        mStopped = false;
    }

    // check if stopped
    synchronized boolean isStopped() {
        return mStopCompleted;
    }

}
