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

    public String getFilePath() {
        return file_path;
    }

    public void setFilePath(String filePath) {
        this.file_path = filePath;
    }
}
