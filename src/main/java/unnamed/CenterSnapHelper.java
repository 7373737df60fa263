/*
 * Chooses which child of a scrolling list should settle at the middle of the container, and how
 * far to scroll to put it there. findSnapView and findTargetSnapPosition pick a child by comparing
 * child centers with the container center along the one scrollable axis, checking vertical first.
 * calculateDistanceToFinalSnap turns the chosen view into an x/y offset through distanceToCenter.
 * All three share the two cached orientation helpers.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.f;

public class CenterSnapHelper extends SnapHelperBase {

    public OrientationHelperImpl verticalHelper;
    public OrientationHelperImpl horizontalHelper;

    /**
     * Signed offset of the child's center from the padded container center along the helper's
     * axis. Example: child start 100 and measurement 200 give center 200; padding start 0 and
     * total space 1000 give center 500; the result is -300, so the child sits before the center.
     */
    public static int distanceToCenter(View child, OrientationHelper helper) {
        int childStart = helper.getDecoratedStart(child);
        int childCenter = childStart + (helper.getDecoratedMeasurement(child) / 2);
        int containerStart = helper.getStartAfterPadding();
        int containerCenter = containerStart + (helper.getTotalSpace() / 2);
        return childCenter - containerCenter;
    }

    /**
     * Returns the attached child whose center is nearest the container center by absolute
     * distance, or null when no children are attached.
     */
    public static View findCenterView(
            f layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }
        View closestChild = null;
        int containerStart = helper.getStartAfterPadding();
        int containerEnd = helper.getTotalSpace();
        int containerCenter = containerStart + (containerEnd / 2);
        int absClosest = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            int childStart = helper.getDecoratedStart(child);
            int childEnd = helper.getDecoratedMeasurement(child);
            int childCenter = childStart + (childEnd / 2);
            int absDistance = Math.abs(childCenter - containerCenter);

            // The strict comparison keeps the earlier child when two are equally close.
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    public final OrientationHelper getHorizontalHelper(f layoutManager) {
        // Rebuilt when the layout manager changes, because a helper measures through the manager
        // it was created with.
        if (horizontalHelper == null || horizontalHelper.layoutManager != layoutManager) {
            horizontalHelper = new OrientationHelperImpl(layoutManager, (byte) 0);
        }
        return horizontalHelper;
    }

    public final OrientationHelper getVerticalHelper(f layoutManager) {
        if (verticalHelper == null || verticalHelper.layoutManager != layoutManager) {
            verticalHelper = new OrientationHelperImpl(layoutManager, (byte) 1);
        }
        return verticalHelper;
    }

    @Override
    public View findSnapView(f layoutManager) {
        // A manager that scrolls both ways is treated as vertical; one that scrolls neither way
        // yields no snap view.
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(f layoutManager, View targetView) {
        // Index 0 is the horizontal offset and index 1 the vertical one; an axis that cannot
        // scroll gets 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public final int findTargetSnapPosition(
            f layoutManager, int velocityX, int velocityY) {
        View closestChildBeforeCenter = null;
        View closestChildAfterCenter = null;
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return -1;
        }
        OrientationHelper helper = null;
        if (layoutManager.canScrollVertically()) {
            helper = getVerticalHelper(layoutManager);
        } else if (layoutManager.canScrollHorizontally()) {
            helper = getHorizontalHelper(layoutManager);
        }
        if (helper == null) {
            return -1;
        }
        // distanceBefore tracks the largest non-positive distance, the closest child at or before
        // the center, and distanceAfter tracks the smallest non-negative one.
        int distanceBefore = Integer.MIN_VALUE;
        int distanceAfter = Integer.MAX_VALUE;
        int childCount = layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) {
                continue;
            }
            final int distance = distanceToCenter(child, helper);
            // A child exactly on the center has distance 0 and counts for both sides. Example:
            // distances -120, 30 and 300 make the -120 child the "before" pick and the 30 child
            // the "after" pick.
            if (distance <= 0 && distance > distanceBefore) {
                distanceBefore = distance;
                closestChildBeforeCenter = child;
            }
            if (distance >= 0 && distance < distanceAfter) {
                distanceAfter = distance;
                closestChildAfterCenter = child;
            }
        }
        // Only the velocity on the scrollable axis decides; a positive value means forward, and
        // zero or negative means backward.
        boolean forwardDirection = layoutManager.canScrollHorizontally() ? velocityX > 0 : velocityY > 0;
        // Snap to the closest child on the side of the fling; otherwise step from the child on the other side
        View visibleView;
        if (forwardDirection) {
            if (closestChildAfterCenter != null) {
                return layoutManager.getPosition(closestChildAfterCenter);
            }
            visibleView = closestChildBeforeCenter;
        } else {
            if (closestChildBeforeCenter != null) {
                return layoutManager.getPosition(closestChildBeforeCenter);
            }
            visibleView = closestChildAfterCenter;
        }
        if (visibleView == null) {
            return -1;
        }
        int visiblePosition = layoutManager.getPosition(visibleView);
        int lastItemCount = layoutManager.getItemCount();
        boolean reverseLayout = false;
        if (layoutManager instanceof ScrollVectorSource) {
            PointF vectorForEnd = ((ScrollVectorSource) layoutManager).computeScrollVectorForPosition(lastItemCount - 1);
            if (vectorForEnd != null && (vectorForEnd.x < 0 || vectorForEnd.y < 0)) {
                reverseLayout = true;
            }
        }
        // With no child on the fling side, step one position from the nearest child on the other
        // side: +1 for a forward fling in a normal layout and -1 in a reversed one, the opposite
        // for a backward fling. A step outside 0..itemCount-1 yields -1.
        int position = visiblePosition + (reverseLayout == forwardDirection ? -1 : 1);
        if (position >= 0 && position < itemCount) {
            return position;
        }
        return -1;
    }
}
