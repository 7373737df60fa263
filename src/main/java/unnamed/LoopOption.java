package unnamed;

/**
 * One choice of the loop picker's loop spinner: the loop's id ("-1" for no loop), its title, and
 * its steps per beat (null for the no-loop entry).
 */
public final class LoopOption {
    public final String id;
    public final String title;
    public final Integer beats;

    public LoopOption(String id, String title, Integer beats) {
        this.id = id;
        this.title = title;
        this.beats = beats;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Integer getBeats() {
        return beats;
    }
}
