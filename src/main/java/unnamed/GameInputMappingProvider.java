package unnamed;

import com.google.android.libraries.play.games.inputmapping.InputMappingProvider;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputAction;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputContext;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputControls;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputGroup;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputIdentifier;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputMap;
import com.google.android.libraries.play.games.inputmapping.datamodel.MouseSettings;

import java.util.ArrayList;
import java.util.List;

public final class GameInputMappingProvider implements InputMappingProvider {

    @Override
    public final InputMap onProvideInputMap() {
        List groups;
        if (bongosAvailable != null) {
            InputAction[] actions = new InputAction[12];
            actions[0] = createAction(this, "Play Conga (L1)", FragmentExtensions.listOf(52), 111L);
            actions[1] = createAction(this, "Play Conga (L2)", FragmentExtensions.listOf(31), 212L);
            actions[2] = createAction(this, "Play Conga (L3)", FragmentExtensions.listOf(50), 313L);
            actions[3] = createAction(this, "Play Conga (R1)", FragmentExtensions.listOf(55), 414L);
            actions[4] = createAction(this, "Play Conga (R2)", FragmentExtensions.listOf(41), 515L);
            actions[5] = createAction(this, "Play Conga (R3)", FragmentExtensions.listOf(42), 616L);
            actions[6] = createAction(this, "Play Cowbell", FragmentExtensions.listOf(34), 1217L);
            actions[7] = createAction(this, "Play Chimes", FragmentExtensions.listOf(36), 1118L);
            actions[8] = createAction(this, "Play Splash", FragmentExtensions.listOf(38), 719L);
            actions[9] = createAction(this, "Play Tambourine", FragmentExtensions.listOf(39), 1020L);
            actions[10] = createAction(this, "Play Swish", FragmentExtensions.listOf(47), 921L);
            actions[11] = createAction(this, "Play Vibraslap", FragmentExtensions.listOf(32), 822L);
            groups = FragmentExtensions.listOf(
                createGroup("Congas & Bongos", 1L, ListFactory.fromArray(actions)));
        } else {
            groups = FragmentExtensions.listOf(
                createGroup("Default", 1L, EmptyItemList.INSTANCE));
        }
        return InputMap.create(
            ListJoins.append(
                groups, createGroup("Menu", 0L, buildMenuActions())
            ),
            MouseSettings.create(true, false),
            InputIdentifier.create("1.0.0", 0L),
            1,
            FragmentExtensions.listOf(
                InputControls.create(
                    FragmentExtensions.listOf(111),
                    EmptyItemList.INSTANCE
                )
            )
        );
    }

    public final ArrayList buildMenuActions() {
        List menuActions;
        if (bongosAvailable != null) {
            InputAction[] actions = new InputAction[4];
            actions[0] =
                createAction(this, "Change Drums", FragmentExtensions.listOf(9), 11L);
            actions[1] =
                createAction(this, "Play", FragmentExtensions.listOf(10), 1L);
            actions[2] =
                createAction(this, "Record", FragmentExtensions.listOf(11), 2L);
            actions[3] =
                createAction(this, "Remove Ads", FragmentExtensions.listOf(12), 3L);
            menuActions = ListFactory.fromArray(actions);
        } else {
            menuActions = EmptyItemList.INSTANCE;
        }
        return ListJoins.concat(
            menuActions,
            FragmentExtensions.listOf(
                createAction(this, "Open Menu", FragmentExtensions.listOf(8), 0L)
            )
        );
    }

    public static InputAction createAction(
        GameInputMappingProvider self, String str, List keyCodes, long id) {
        return InputAction.create(str, InputControls.create(keyCodes, EmptyItemList.INSTANCE),
            InputIdentifier.create("1.0.0", id),1);
    }

    public static InputGroup createGroup(String str, long id, List actions) {
        return InputGroup.create(str, actions, InputIdentifier.create("1.0.0", id), 1);
    }

    public static final GameInputMappingProvider INSTANCE;

    public static ControllerState bongosAvailable;

    static {
        INSTANCE = new GameInputMappingProvider();
        InputContext.create("Menu", InputIdentifier.create("1.0.0", 0L),
            FragmentExtensions.listOf(createGroup("Menu", 0L,
                GameInputMappingProvider.INSTANCE.buildMenuActions()
            )));
    }
}
