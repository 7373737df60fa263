package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The stored instrument map's type for Gson (InstrumentMapStore.load): note to InstrumentEntry.
 */
public final class InstrumentMapTypeToken extends TypeToken<Map<Integer, InstrumentEntry>> {
}
