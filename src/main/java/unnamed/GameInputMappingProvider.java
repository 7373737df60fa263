/*
 * Supplies the Play Games input map. When bongosAvailable is non-null, the map holds a "Congas &
 * Bongos" group of twelve key-bound play actions and a Menu group with four extra actions plus
 * "Open Menu". Otherwise it holds an empty "Default" group and a Menu group with only "Open Menu".
 * Every action, group and map gets an InputIdentifier with version "1.0.0" and a numeric id. The
 * static block builds the singleton and a "Menu" input context while bongosAvailable is still
 * null.
 */
package unnamed;

import com.google.android.libraries.play.games.inputmapping.InputMappingProvider;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputAction;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputContext;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputControls;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputGroup;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputIdentifier;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputMap;
import com.google.android.libraries.play.games.inputmapping.datamodel.MouseSettings;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class GameInputMappingProvider implements InputMappingProvider {

    @Override
    public final InputMap onProvideInputMap() {
        List groups;
        // Only the null-ness of bongosAvailable matters; its contents are never read here.
        if (bongosAvailable != null) {
            InputAction[] actions = new InputAction[12];
            // Each play action binds one key code and has its own id, so the twelve drum actions
            // can be told apart.
            actions[0] = createAction(this, "Play Conga (L1)", CollectionsKt.listOf(52), 111L);
            actions[1] = createAction(this, "Play Conga (L2)", CollectionsKt.listOf(31), 212L);
            actions[2] = createAction(this, "Play Conga (L3)", CollectionsKt.listOf(50), 313L);
            actions[3] = createAction(this, "Play Conga (R1)", CollectionsKt.listOf(55), 414L);
            actions[4] = createAction(this, "Play Conga (R2)", CollectionsKt.listOf(41), 515L);
            actions[5] = createAction(this, "Play Conga (R3)", CollectionsKt.listOf(42), 616L);
            actions[6] = createAction(this, "Play Cowbell", CollectionsKt.listOf(34), 1217L);
            actions[7] = createAction(this, "Play Chimes", CollectionsKt.listOf(36), 1118L);
            actions[8] = createAction(this, "Play Splash", CollectionsKt.listOf(38), 719L);
            actions[9] = createAction(this, "Play Tambourine", CollectionsKt.listOf(39), 1020L);
            actions[10] = createAction(this, "Play Swish", CollectionsKt.listOf(47), 921L);
            actions[11] = createAction(this, "Play Vibraslap", CollectionsKt.listOf(32), 822L);
            groups = CollectionsKt.listOf(
                createGroup("Congas & Bongos", 1L, ArraysKt.asList(actions)));
        } else {
            groups = CollectionsKt.listOf(
                createGroup("Default", 1L, CollectionsKt.emptyList()));
        }
        // The Menu group, id 0, is appended after the drum or Default group; the map's own
        // identifier uses id 0, and the final controls list holds one entry with key code 111.
        return InputMap.create(
            CollectionsKt.plus(
                (Iterable) groups, (Object) createGroup("Menu", 0L, buildMenuActions())
            ),
            MouseSettings.create(true, false),
            InputIdentifier.create("1.0.0", 0L),
            1,
            CollectionsKt.listOf(
                InputControls.create(
                    CollectionsKt.listOf(111),
                    CollectionsKt.emptyList()
                )
            )
        );
    }

    /**
     * Adds the four menu actions with ids 11, 1, 2 and 3 only when bongosAvailable is set, then
     * always appends "Open Menu" with id 0, giving five actions or one.
     */
    public final List buildMenuActions() {
        List menuActions;
        if (bongosAvailable != null) {
            InputAction[] actions = new InputAction[4];
            actions[0] =
                createAction(this, "Change Drums", CollectionsKt.listOf(9), 11L);
            actions[1] =
                createAction(this, "Play", CollectionsKt.listOf(10), 1L);
            actions[2] =
                createAction(this, "Record", CollectionsKt.listOf(11), 2L);
            actions[3] =
                createAction(this, "Remove Ads", CollectionsKt.listOf(12), 3L);
            menuActions = ArraysKt.asList(actions);
        } else {
            menuActions = CollectionsKt.emptyList();
        }
        return CollectionsKt.plus(
            (Iterable) menuActions, (Iterable)
            CollectionsKt.listOf(
                createAction(this, "Open Menu", CollectionsKt.listOf(8), 0L)
            )
        );
    }

    /**
     * self is not read; each action gets one InputControls built from the given key codes and an
     * empty second list.
     */
    public static InputAction createAction(
        GameInputMappingProvider self, String str, List keyCodes, long id) {
        return InputAction.create(str, InputControls.create(keyCodes, CollectionsKt.emptyList()),
            InputIdentifier.create("1.0.0", id),1);
    }

    public static InputGroup createGroup(String str, long id, List actions) {
        return InputGroup.create(str, actions, InputIdentifier.create("1.0.0", id), 1);
    }

    public static final GameInputMappingProvider INSTANCE;

    /**
     * Read only for null in this class; while it is null the input map has no drum or extra menu
     * actions.
     */
    public static ControllerState bongosAvailable;

    static {
        // INSTANCE is assigned first because buildMenuActions is then called on it in the same
        // block.
        INSTANCE = new GameInputMappingProvider();
        InputContext.create("Menu", InputIdentifier.create("1.0.0", 0L),
            CollectionsKt.listOf(createGroup("Menu", 0L,
                GameInputMappingProvider.INSTANCE.buildMenuActions()
            )));
    }
}
