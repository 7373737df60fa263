// Reads SwipeDismissBehavior's swipe direction (package-private in Material) for the behavior's
// own dismiss action, which the tree's ActivityScrollBridge.test holds.
package com.google.android.material.behavior;

public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    public static int swipeDirection(SwipeDismissBehavior behavior) {
        return behavior.swipeDirection;
    }
}
