// Stand-in for a library's dropdown view (defined nowhere in the tree; DismissListener2, out of
// the build, names it too; nothing in the app builds one): the tap state that
// DispatchingTouchListener kind 0 reads and sets, and its collapse, which shows no popup here.
package unnamed;

public final class DropdownView {
    public long lastTapTime;
    public boolean open;

    public final void collapse() {
    }
}
