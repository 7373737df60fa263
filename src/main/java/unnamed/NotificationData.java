package unnamed;

import java.io.Serializable;

/**
 * A loop chosen to play on the main screen, as the loops screen (LoopCallback) or a loop
 * notification hands it back in the RESULT_PLAY_LOOP_EXTRA extra: its name, file path, id, type,
 * tempo and length.
 */
public final class NotificationData implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String name;
    /** The loop file; a blank path means there is nothing to play. */
    public final String path;
    public final int id;
    public final int type;
    public final int tempo;
    public final int length;

    public NotificationData(String name, String path, int id, int type, int tempo, int length) {
        this.name = name;
        this.path = path;
        this.id = id;
        this.type = type;
        this.tempo = tempo;
        this.length = length;
    }

    @Override
    public String toString() {
        return "NotificationData(name=" + name + ", path=" + path + ", id=" + id + ", type=" + type + ", tempo=" + tempo + ", length=" + length + ")";
    }
}
