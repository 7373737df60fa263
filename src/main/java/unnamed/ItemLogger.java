package unnamed;

import android.util.Log;

import java.util.function.Consumer;

/**
 * Logs list rows, by kind. Kind 0: a row of the songs page's open folder, under "test_songs".
 */
public final class ItemLogger implements Consumer<Object> {
    public final byte kind;

    public ItemLogger(byte kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object item) {
        switch (kind) {
            case 0:
                Log.d("test_songs", "song: " + ((MediaFile) item).title);
                return;
            default:
                throw new IllegalStateException("ItemLogger kind " + kind);
        }
    }
}
