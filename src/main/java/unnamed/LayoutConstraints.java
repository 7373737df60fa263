/*
 * Mutable record of one layout element: anchor references for each side, the baseline and the
 * center, flags for which sides are set, a child list and a start and end index. Its parent, wrap
 * and fixed-size settings are fixed at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutConstraints {
    public Analytics baselineAnchor;
    public Analytics bottomAnchor;
    public Analytics centerAnchor;
    public ArrayList children;
    public int endIndex;
    public boolean hasLeft;
    public boolean hasRight;
    public boolean hasTop;
    public boolean hasBottom;
    public Analytics leftAnchor;
    public final Analytics parent;
    public Analytics rightAnchor;
    public int startIndex;
    public Analytics topAnchor;
    public final boolean fixedSize;
    public final boolean wrapContent;
    public float weight = 0.0f;

    public LayoutConstraints(Analytics parent, int wrapContent, boolean fixedSize) {
        this.parent = parent;
        // The int argument becomes a flag: any nonzero value means wrap content.
        this.wrapContent = wrapContent != 0;
        this.fixedSize = fixedSize;
    }
}
