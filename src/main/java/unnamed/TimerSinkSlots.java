/*
 * Holds sixteen public mutable handle slots, five TimerHandle and eleven SinkHandle, with no logic
 * of its own; each starts null until outside code assigns it.
 */
package unnamed;

public final class TimerSinkSlots implements ComponentFactory {

    public TimerHandle timerHandle1;
    public TimerHandle timerHandle2;
    public SinkHandle sinkHandle1;
    public SinkHandle sinkHandle2;
    public TimerHandle timerHandle3;
    public SinkHandle sinkHandle3;
    public TimerHandle timerHandle4;
    public SinkHandle sinkHandle4;
    public TimerHandle timerHandle5;
    public SinkHandle sinkHandle5;
    public SinkHandle sinkHandle6;
    public SinkHandle sinkHandle7;
    public SinkHandle sinkHandle8;
    public SinkHandle sinkHandle9;
    public SinkHandle sinkHandle10;
    public SinkHandle sinkHandle11;
}
