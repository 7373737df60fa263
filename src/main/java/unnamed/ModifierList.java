package unnamed;

import java.util.ArrayList;

/**
 * The modifiers a scene node runs: each update advances them all on the node and drops those that
 * have ended.
 */
public final class ModifierList extends ArrayList<ModifierItem<SceneNode>> {
    public final SceneNode owner;

    public ModifierList(SceneNode owner) {
        this.owner = owner;
    }

    public final void onUpdate(float delta) {
        // A copy is walked, so a modifier's listener may add or clear modifiers meanwhile.
        for (Object item : toArray()) {
            ModifierItem<SceneNode> modifier = (ModifierItem<SceneNode>) item;
            modifier.update(this.owner, delta);
            if (modifier.isFinished()) {
                remove(modifier);
            }
        }
    }
}
