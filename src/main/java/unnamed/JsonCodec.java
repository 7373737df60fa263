package unnamed;

import com.google.gson.Gson;

/**
 * The JSON form of the documents the Play Games progress sync keeps in the player's saved game
 * (SequencerNotifier.codec): any value or JSON tree is written as JSON text, and text is read back
 * into a class.
 */
public final class JsonCodec {
    public final Gson gson;

    public JsonCodec(Gson gson) {
        this.gson = gson;
    }

    public String encode(Object value) {
        return gson.toJson(value);
    }

    public <T> T decode(String text, Class<T> type) {
        return gson.fromJson(text, type);
    }
}
