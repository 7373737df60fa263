package unnamed;

import com.google.android.libraries.play.games.inputmapping.datamodel.InputAction;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputGroup;

import kotlin.jvm.functions.Function1;

/**
 * Functions over the input map's groups. Kind 1 gives a group's actions, so a sequence of groups
 * flat-maps to every action of the map (MainActivity.findInputActionForKey).
 */
public final class GroupActionsFunction implements Function1<Object, Iterable<InputAction>> {
    public final byte kind;

    public GroupActionsFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Iterable<InputAction> invoke(Object group) {
        switch (this.kind) {
            case 1:
                return ((InputGroup) group).inputActions();
            default:
                throw new IllegalStateException("GroupActionsFunction kind " + this.kind);
        }
    }
}
