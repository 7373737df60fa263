// Stand-in for an outside library's event sink interface that RuleLoader implements (fanning one
// event out to two sinks); the library is not identified and nothing in the app builds that form.
package unnamed;

public interface EventSink {
    void onEvent(SinkEvent event);
}
