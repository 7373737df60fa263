// Stand-in for the event an outside library's EventSink receives (library not identified; nothing
// in the app sends one).
package unnamed;

public interface SinkEvent {
}
