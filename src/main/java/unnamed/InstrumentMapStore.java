/*
 * Keeps a process-wide map from note numbers to bank and program entries and persists it as JSON
 * in SharedPreferences. load sets the prefs handle and, when the stored JSON parses, replaces the
 * map; saveInstrument updates the map and rewrites the whole JSON. Both methods lock the
 * singleton.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class InstrumentMapStore {
    public static volatile SharedPreferences prefs;
    public static final InstrumentMapStore INSTANCE = new InstrumentMapStore();
    public static final Gson gson = new Gson();
    public static volatile ConcurrentHashMap instrumentMap = new ConcurrentHashMap<>();

    public final synchronized void load(Context context) {
        // The application context keeps the static handle from holding on to an activity.
        prefs = context.getApplicationContext().getSharedPreferences("midi_instrument_map_prefs", 0);
        String stored = prefs != null ? prefs.getString("instrument_map", null) : null;

        if (stored != null) {
            try {
                Type type = new InstrumentMapTypeToken().getType();
                Map parsed = (Map) gson.fromJson(stored, TypeToken.get(type));
                // A null parse result or a thrown exception leaves the current map in place.
                if (parsed != null) {
                    instrumentMap = new ConcurrentHashMap<>(parsed);
                }
            } catch (Exception ignored) {
                // ignore parse failures
            }
        }
    }

    public final synchronized void saveInstrument(int note, int bank, int program) {
        instrumentMap.put(note, new InstrumentEntry(bank, program));
        String json = gson.toJson(instrumentMap);
        // Before load, prefs is null: the entry reaches the memory map but nothing is written.
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("instrument_map", json);
            editor.apply();
        }
    }
}
