/*
 * Base event handler whose root-taking constructor calls prepare on root.impl; setup does nothing
 * and messages go to the superclass.
 */
package unnamed;

public class DefaultEventHandler extends BaseEventHandler {

    public DefaultEventHandler(InsetsSnapshot root) {
        super(root);
        root.impl.prepare();
    }

    @Override
    public void onSetup(InsetsSnapshot insets) {}

    @Override
    public void onMessage(int i, InsetsRange range) {
        super.onMessage(i, range);
    }

    public DefaultEventHandler() {}
}
