package unnamed;

/**
 * A row of the song list: getType names the row's kind, "Song" for a MediaFile and "SongArtist"
 * for an IndexEntry, and the adapter picks the row's views by it.
 */
public interface ListItem2 {
    String getType();
}
