/*
 * Static helpers for window and display geometry, for looking up the install source, and thin
 * calls into newer platform APIs. Geometry flows from getWindowSize and getPhysicalDisplaySize
 * into getScreenRatio. getDisplayCutoutInsets uses that ratio to scale cutout insets, and
 * getSafeContentWidth combines those insets with system-bar insets to get a usable width.
 * getScreenRatio, getDisplayCutoutInsets, getPhysicalDisplaySize and getSafeContentWidth catch
 * errors and substitute neutral values, using Result.Failure as a local marker for a caught error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public abstract class FeatureFlagRegistry {
    public static Icon createAdaptiveIconFromUri(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    /**
     * Fraction of the physical display covered by the window's longer side. Example: a 2400x1080
     * display and a 1200x540 window give 1200/2400 = 0.5. A non-positive size gives 1, and the
     * ratio is clamped to 0..1.
     */
    public static float getScreenRatio(Activity activity) {
        Object result;
        try {
            Size size = getPhysicalDisplaySize(activity);
            Size window = getWindowSize(activity);

            float maxScreen = Math.max(size.width, size.height);
            float maxWindow = Math.max(window.width, window.height);
            result = (maxScreen <= 0f || maxWindow <= 0f)
                    ? 1f
                    : RangesKt.coerceIn(maxWindow / maxScreen, 0f, 1f);
        } catch (Throwable th) {
            result = new Result.Failure(th);
        }
        // Any exception while measuring becomes a ratio of 1, meaning no scaling.
        return ((Number) (result instanceof Result.Failure ? 1f : result)).floatValue();
    }

    /**
     * Classifies the installer of this package: 1 and 2 for the two fixed package names below, 3
     * for any other installer, 4 when none is recorded, and 5 when the package itself cannot be
     * found. API 30 and later use getInstallSourceInfo; older releases use
     * getInstallerPackageName.
     */
    public static final InstallSource getInstallSource(Context context) {
        String pkg = context.getPackageName();
        PackageManager pm = context.getPackageManager();

        try {
            String installer;
            if (Build.VERSION.SDK_INT >= 30) {
                InstallSourceInfo info = pm.getInstallSourceInfo(pkg);
                installer = info.getInstallingPackageName(); // May be null
            } else {
                installer = pm.getInstallerPackageName(pkg); // May be null
            }

            Log.d("S_C_A", installer == null ? "NULL" : installer);

            if (Intrinsics.areEqual(installer, "com.android.vending"))
                return new InstallSource(1, installer);
            if (Intrinsics.areEqual(installer, "com.amazon.venezia"))
                return new InstallSource(2, installer);
            if (installer == null) return new InstallSource(4, null);
            return new InstallSource(3, installer);
        } catch (PackageManager.NameNotFoundException e) {
            return new InstallSource(5, null);
        }
    }

    /**
     * Returns the cutout's safe insets scaled by getScreenRatio, so a top inset of 100 with a
     * ratio of 0.5 becomes 50. Returns zero insets before API 28, when there are no root insets or
     * no cutout, or on any exception.
     */
    public static Insets getDisplayCutoutInsets(Activity activity) {
        Insets insets;
        if (Build.VERSION.SDK_INT < 28) return Insets.of(0, 0, 0, 0);
        try {
            android.view.WindowInsets root =
                    activity.getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout cutout = root != null ? root.getDisplayCutout() : null;
            if (cutout != null) {
                float k = getScreenRatio(activity);
                int left = MathKt.roundToInt(cutout.getSafeInsetLeft() * k);
                int top = MathKt.roundToInt(cutout.getSafeInsetTop() * k);
                int right = MathKt.roundToInt(cutout.getSafeInsetRight() * k);
                int bottom = MathKt.roundToInt(cutout.getSafeInsetBottom() * k);
                insets = Insets.of(left, top, right, bottom);
            } else {
                insets = Insets.of(0, 0, 0, 0);
            }
            return insets;
        } catch (Throwable ignored) {
            return Insets.of(0, 0, 0, 0);
        }
    }

    public static void queryExtensionVersion(int id) {
        SdkExtensions.getExtensionVersion(id);
    }

    /**
     * Prefers the physical pixel size from the current display mode; if reading it throws, falls
     * back to the display's real metrics.
     */
    public static Size getPhysicalDisplaySize(Activity activity) {
        Object result;
        try {
            Display.Mode mode = activity.getWindowManager().getDefaultDisplay().getMode();
            int pixelWidth = mode.getPhysicalWidth();
            int pixelHeight = mode.getPhysicalHeight();
            result = new Size(pixelWidth, pixelHeight);
        } catch (Throwable th) {
            result = new Result.Failure(th);
        }
        if (result instanceof Result.Failure) {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            result = new Size(dm.widthPixels, dm.heightPixels);
        }
        return (Size) result;
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getStateDescription();
    }

    /**
     * Window width minus, on each side, the larger of the system-bar inset and the scaled cutout
     * inset, never below 0. Example: width 1080, bars 0 left and 0 right, and a cutout of 80 on
     * the left give 1080 - 80 - 0 = 1000.
     */
    public static int getSafeContentWidth(Activity activity) {
        Size window = getWindowSize(activity);
        Object systemResult;
        try {
            android.view.WindowInsets root =
                    activity.getWindow().getDecorView().getRootWindowInsets();
            if (root == null) {
                systemResult = Insets.of(0, 0, 0, 0);
            } else if (Build.VERSION.SDK_INT >= 30) {
                Insets insets =
                        root.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                int left = insets.left;
                int top = insets.top;
                int right = insets.right;
                int bottom = insets.bottom;
                systemResult = Insets.of(left, top, right, bottom);
            } else {
                int left = root.getSystemWindowInsetLeft();
                int top = root.getSystemWindowInsetTop();
                int right = root.getSystemWindowInsetRight();
                int bottom = root.getSystemWindowInsetBottom();
                systemResult = Insets.of(left, top, right, bottom);
            }
        } catch (Throwable th) {
            systemResult = new Result.Failure(th);
        }
        // Any error while reading insets is treated as zero system-bar insets.
        if (systemResult instanceof Result.Failure) {
            systemResult = Insets.of(0, 0, 0, 0);
        }
        Insets systemCutout = (Insets) systemResult;
        Insets displayCutout = getDisplayCutoutInsets(activity);
        int left = Math.max(systemCutout.left, displayCutout.left);
        int right = Math.max(systemCutout.right, displayCutout.right);
        int safeWidth = window.width - left - right;
        return safeWidth >= 0 ? safeWidth : 0;
    }

    /**
     * Uses the decor view's laid-out size once both sides are positive. Before layout it falls
     * back to the current window metrics on API 30 and later, or to the resources' display metrics
     * on older releases.
     */
    public static Size getWindowSize(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            return new Size(decor.getWidth(), decor.getHeight());
        }

        if (Build.VERSION.SDK_INT >= 30) {
            android.view.WindowMetrics metrics =
                    activity.getWindowManager().getCurrentWindowMetrics();
            Rect bounds = metrics.getBounds();
            return new Size(bounds.width(), bounds.height());
        }

        Resources res = activity.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        return new Size(dm.widthPixels, dm.heightPixels);
    }

    /**
     * Enabling clears SYSTEM_UI_FLAG_LAYOUT_STABLE on the decor view and passes true to
     * setDecorFitsSystemWindows; disabling sets the flag and passes false.
     */
    public static void setEdgeToEdgeEnabled(Window window, boolean enabled) {
        View decor = window.getDecorView();
        int ui = decor.getSystemUiVisibility();
        ui = enabled ? (ui & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE) : (ui | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        decor.setSystemUiVisibility(ui);
        window.setDecorFitsSystemWindows(enabled);
    }

    public static void setDecorFitsWindow(Window window, boolean bl) {
        window.setDecorFitsSystemWindows(bl);
    }

    public static void setInitialSurroundingSubText(
            EditorInfo editorInfo, CharSequence charSequence) {
        // The 0 marks the given text as starting at index 0 of the editor's full text.
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }

    public static void setStateDescription(
            AccessibilityNodeInfo accessibilityNodeInfo,
            CharSequence charSequence) {
        accessibilityNodeInfo.setStateDescription(charSequence);
    }
}
