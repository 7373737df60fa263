package unnamed;

/**
 * One artist row of the song list: its name, how many songs it has, and where its songs start in
 * the song list (they follow one another there). The first row, "all files", counts every song.
 */
public final class IndexEntry implements ListItem2 {
    public String name;
    public int count;
    public int startIndex;

    @Override
    public final String getType() {
        return "SongArtist";
    }
}
