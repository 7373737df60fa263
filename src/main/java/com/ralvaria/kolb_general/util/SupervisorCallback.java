package com.ralvaria.kolb_general.util;

/**
 * Marker run on the watched looper. run() and isCalled() share the object lock, so the watcher can
 * wait() for it.
 */
class SupervisorCallback implements Runnable {

    // Flag indicate that callback is called
    private boolean mCalled;

    public SupervisorCallback() {
    }

    @Override
    public synchronized void run() {
        mCalled = true;
        // notify that we are done
        notifyAll();
    }
    // check if call we expecting was called
    synchronized boolean isCalled() {
        return mCalled;
    }
}
