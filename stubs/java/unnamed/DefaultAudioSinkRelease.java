// Stand-in for media3's DefaultAudioSink audio track release task (private in the served media3
// 1.5.1, as are its release executor and pending release count): the track is flushed and
// released on the release thread, the sink listener told and the release condition opened.
// DispatchTask2's kind 1 calls it; nothing in the app builds that kind, so nothing is released here.
package unnamed;

public final class DefaultAudioSinkRelease {
    private DefaultAudioSinkRelease() {
    }

    /** Releases track (listener, its handler, the track config, the release condition): does nothing. */
    public static void run(Object track, Object listener, Object handler, Object config, Object releasedCondition) {
    }
}
