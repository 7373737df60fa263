package unnamed;

/**
 * The kit customizer's sticker selection: the tag (view id) of the sticker drawn with its frame,
 * 0 when none is. AdKitHelper.setSelectedKit sets it; the sticker's touch listener reads it to
 * tell a first touch (select) from a touch on the selected sticker (its delete icon).
 */
public final class KitSelection {
    public static int selectedTag;

    private KitSelection() {
    }
}
