package unnamed;

import java.util.TimerTask;

/**
 * One scheduled metronome beat. It carries the tick count MetronomeController had when it was
 * scheduled; startTimer and stopTimer both bump that count, so a task that fires after being
 * replaced or stopped sees another number and does nothing.
 */
public final class MetronomeTickTask extends TimerTask {
    public final long tick;

    public MetronomeTickTask(long tick) {
        this.tick = tick;
    }

    @Override
    public final void run() {
        synchronized (MetronomeController.INSTANCE) {
            if (this.tick == MetronomeController.tickCount) {
                MetronomeController.onTick();
            }
        }
    }
}
