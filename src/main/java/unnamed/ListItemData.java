package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One row of a ranking (RankingApi): the player's name, score and picture. The ranking body is a
 * JSON array of objects with "name", "score" and "image" (Gson reads them into maps and numbers).
 */
public final class ListItemData {
    public final String name;
    public final String score;
    public final String imageUrl;

    public ListItemData(String name, String score, String imageUrl) {
        this.name = name;
        this.score = score;
        this.imageUrl = imageUrl;
    }

    /** The rows of a ranking body, in its order; anything but an array of objects gives none. */
    public static List<ListItemData> fromJson(Object body) {
        ArrayList<ListItemData> rows = new ArrayList<>();
        if (!(body instanceof List)) {
            return rows;
        }
        for (Object entry : (List<?>) body) {
            if (entry instanceof Map) {
                Map<?, ?> map = (Map<?, ?>) entry;
                Object score = map.get("score");
                // Gson reads every JSON number as a double: 1200 arrives as 1200.0.
                String scoreText = score instanceof Number ? String.valueOf(Math.round(((Number) score).doubleValue())) : (score != null ? String.valueOf(score) : "");
                Object image = map.get("image");
                rows.add(new ListItemData(String.valueOf(map.get("name")), scoreText, image != null ? String.valueOf(image) : null));
            }
        }
        return rows;
    }
}
