package unnamed;

import android.content.Context;

import br.com.dalvelio.congasandbongosfree.R;

import java.io.Serializable;

/**
 * One audio file of the device's media store (or a recording, or the song list's ".." row), as
 * MusicPlayer lists and plays it and as it travels back from the song lists in an Intent. A null
 * title, and a null or "<unknown>" artist, is replaced at construction by the localized "unknown"
 * text, so neither is ever null.
 */
public final class MediaFile implements ListItem2, Serializable {
    /** The media store id; 0 plays from path instead. */
    public final long id;
    public final String title;
    public final String artist;
    public final String path;
    public final long durationMs;

    public MediaFile(long id, String title, String artist, String path, long durationMs, Context context) {
        this.id = id;
        this.title = title != null ? title : context.getResources().getString(R.string.record_unknown_title);
        this.artist = artist == null || artist.equals("<unknown>") ? context.getResources().getString(R.string.record_unknown_artist) : artist;
        this.path = path;
        this.durationMs = durationMs;
    }

    @Override
    public final String getType() {
        return "Song";
    }
}
