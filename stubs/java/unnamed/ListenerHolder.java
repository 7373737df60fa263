// Stand-in for a media3 ExoPlayer internal (renamed; the served class is private), under the name
// the tree uses; a renderer event dispatcher's listener.
package unnamed;

public final class ListenerHolder {
    public Object listener;

    public ListenerHolder() {
    }

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
