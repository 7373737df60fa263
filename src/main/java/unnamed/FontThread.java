/*
 * A thread named "fonts-androidx" that lowers its own scheduling priority to 10, the background
 * level, before running its task.
 */
package unnamed;

public final class FontThread extends Thread {

    public final byte priority = 10;

    public FontThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
    }

    @Override
    public void run() {
        // Set inside run so the priority applies to this thread, not to the thread that created
        // it.
        android.os.Process.setThreadPriority(priority);
        super.run();
    }
}
