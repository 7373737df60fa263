package unnamed;

import androidx.annotation.Keep;

import com.ralvaria.kolb_general.api.dto.loops.LoopDTO;

/**
 * One loop of the loops catalogue (an entry of the loops endpoint's LoopsDTO, read by Gson under
 * LoopDTO's keys), plus the local mp3 it was saved to once downloaded ("file_path", the key the
 * downloaded loop's JSON uses). The list's header row is a blank one.
 */
@Keep
public class LoopItem extends LoopDTO {
    private String file_path;

    public LoopItem() {
        super(0);
    }

    /**
     * A copy of a loop of the loop manager's list, with the mp3 it was saved to (null while not
     * downloaded). A text the server left out (Gson leaves it null) is empty here.
     */
    public LoopItem(LoopDTO loop, String filePath) {
        super(text(loop.getCategory()), loop.getId(), text(loop.getGenre()), text(loop.getGenre_new()), loop.getBpm(),
                text(loop.getDate()), text(loop.getName()), text(loop.getUrl_file()), text(loop.getUrl_thumbnail()),
                text(loop.getUrl_thumbnail_2()), loop.getCount_click(), loop.getTime_signature(), loop.getAnacruse(),
                loop.getDifficulty());
        this.file_path = filePath;
    }

    private static String text(String value) {
        return value != null ? value : "";
    }

    public String getFilePath() {
        return file_path;
    }

    public void setFilePath(String filePath) {
        this.file_path = filePath;
    }

    /** The file a chosen loop plays from (LoopCallback hands it to the main screen). */
    public String getPath() {
        return file_path;
    }

    /** The loop's beats per bar. */
    public int getType() {
        return getTime_signature();
    }

    public int getTempo() {
        return getBpm();
    }

    /** The loop's pickup (anacruse) beats. */
    public int getLength() {
        return getAnacruse();
    }
}
