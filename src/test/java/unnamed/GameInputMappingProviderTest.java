package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.libraries.play.games.inputmapping.datamodel.InputAction;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputGroup;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class GameInputMappingProviderTest {

    /** Key code to action id, as MainActivity's key handler looks each key up in the map. */
    private static Map<Integer, Long> actionIdsByKey() {
        Map<Integer, Long> ids = new HashMap<>();
        for (InputGroup group : GameInputMappingProvider.INSTANCE.onProvideInputMap().inputGroups()) {
            for (InputAction action : group.inputActions()) {
                for (int keycode : action.inputControls().keycodes()) {
                    ids.put(keycode, action.inputActionId().uniqueId());
                }
            }
        }
        return ids;
    }

    @Test
    public void mapsTheMenuKeysToTheIdsTheKeyHandlerActsOn() {
        // Until MainActivity sets the state, only the menu key is mapped.
        GameInputMappingProvider.bongosAvailable = null;
        assertEquals(Map.of(8, 0L), actionIdsByKey());

        GameInputMappingProvider.bongosAvailable = ControllerState.DEFAULT;
        Map<Integer, Long> ids = actionIdsByKey();
        // 0 opens the menu, 1 opens loops, 2 toggles recording, 3 opens the purchase flow.
        assertEquals(Long.valueOf(0L), ids.get(8));
        assertEquals(Long.valueOf(1L), ids.get(10));
        assertEquals(Long.valueOf(2L), ids.get(11));
        assertEquals(Long.valueOf(3L), ids.get(12));
        // Each pad key plays its own instrument: 12 pad actions and 5 menu actions.
        assertEquals(Long.valueOf(111L), ids.get(52));
        assertEquals(Long.valueOf(822L), ids.get(32));
        assertEquals(17, ids.size());
        GameInputMappingProvider.bongosAvailable = null;
    }
}
