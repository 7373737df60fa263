/*
 * Static helpers with no shared state, next to abstract hooks that subclasses implement. The
 * helpers cover attribute lookup, per-key normalization of strings into a map, showing a dialog
 * and hiding its window's system bars, one-time registration of a global focus listener per
 * activity under CrashShield's guard, a tiled background decoded from base64, null and state
 * preconditions, and running a RequestTask against a fresh future. showDialogSafely calls
 * setupImmersiveWindow after show(), and checkNotNull delegates to checkNotNullWithMessage. The
 * abstract members cover view geometry and state (offsets, heights, expansion, hiding, title) and
 * key handling; several have defaults that do nothing or return false or null.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ComplexColorCompat;
import androidx.core.content.res.TypedArrayUtils;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.xmlpull.v1.XmlPullParser;

public abstract class ViewUtils2 {

    /**
     * Without a theme only the raw attribute set is resolved, so theme references cannot be
     * resolved; with one, styled lookup runs with no default style attribute or resource (0, 0).
     * Either way the caller must recycle the returned TypedArray.
     */
    public static TypedArray obtainThemedAttributes(Resources res, @Nullable Resources.Theme theme, AttributeSet set, int[] attrs) {
        return theme == null ? res.obtainAttributes(set, attrs)
                : theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    /**
     * Rewrites value according to key before storing it; any key other than "r3", "r4", "r5" or
     * "r6" is stored unchanged.
     */
    public static void putNormalizedValue(HashMap map, String key,
                                             String value) {
        String strNormalized;
        switch (key) {
            case "r3":
                // Prefix tests are case-sensitive: "big" and "general" become "m", while "Male" or
                // an empty string becomes "f".
                if (StringsKt.startsWith(value, "m", false)
                        || StringsKt.startsWith(value, "b", false)
                        || StringsKt.startsWith(value, "ge", false)) {
                    value = "m";
                } else {
                    value = "f";
                }
                break;
            case "r4":
            case "r5":
                // Removes every run of characters outside lowercase a to z, uppercase letters
                // included: "ab-1c D" becomes "abc". The pattern is compiled again on each call.
                Pattern p2 = Pattern.compile("[^a-z]+");
                p2.getClass();
                strNormalized = p2.matcher(value).replaceAll("");
                strNormalized.getClass();
                value = strNormalized;
                break;
            case "r6":
                // Keeps only the text before the first hyphen: "12-34-56" becomes "12" and "-abc"
                // becomes an empty string. A value without a hyphen is kept whole, and limit 0
                // means no limit on the split.
                if (StringsKt.contains(value, "-", false)) {
                    strNormalized = ((String[]) ((Collection) new Regex("-")
                            .split(value, 0))
                            .toArray(new String[0]))[0];
                    value = strNormalized;
                }

        }

        // The map is untyped; an existing entry for the same key is overwritten.
        map.put(key, value);
    }

    public static final void showDialogSafely(Dialog dialog, Activity activity) {
        // A null or finishing activity means the dialog is not shown at all. Any exception from
        // show() or the window setup is printed and swallowed, so the caller never sees it.
        if(activity != null && !activity.isFinishing()) {
            try {
                dialog.show();

                Window window = dialog.getWindow();
                if(window != null) {
                    // Runs after show() so it configures the window the dialog has just displayed.
                    setupImmersiveWindow(window);
                }
            } catch (Exception exception) {
               exception.printStackTrace();
            }
        }
    }

    public static void registerFocusListener(Activity activity) {
        // One holder is cached per activity hash code in FocusListenerHolder.listenerCache, so
        // later calls for the same activity reuse it instead of creating another.
        int activityId = activity.hashCode();

        boolean isCrashing = CrashShield.shieldedObjects.contains(FocusListenerHolder.class);
        Map cache = null;
        // Once the class is shielded, cache stays null and the method returns without doing
        // anything.
        if (!isCrashing) {
            try {
                cache = FocusListenerHolder.listenerCache;
            } catch (Throwable e) {
                CrashShield.catchAndReport(FocusListenerHolder.class, e);
            }
        }
        if (cache == null) {
            return;
        }
        Integer cacheKey = activityId;
        Object cached = cache.get(cacheKey);
        if (cached == null) {
            cached = new FocusListenerHolder(activity);
            cache.put(cacheKey, cached);
        }
        FocusListenerHolder holder = (FocusListenerHolder) cached;

        // Every step is skipped once the guard has seen it crash
        Set crashingObjects = CrashShield.shieldedObjects;
        if (!crashingObjects.contains(FocusListenerHolder.class)) {
            try {
                if (!crashingObjects.contains(holder)) {
                    try {
                        // getAndSet is atomic, so only the first call for a holder flips false to
                        // true and tries to register. A holder whose root view was null or whose
                        // observer was dead on that call is not retried later.
                        if (!holder.started.getAndSet(true)) {
                            View rootView = ActivityViews.getRootView((Activity) holder.activityRef.get());
                            if (rootView != null) {
                                ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                                // Adding a listener to a ViewTreeObserver that is no longer alive
                                // throws IllegalStateException, so a dead observer is skipped.
                                if (viewTreeObserver.isAlive()) {
                                    viewTreeObserver.addOnGlobalFocusChangeListener(holder);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // A failure inside the holder is reported against that holder, while the
                        // outer catch reports against the whole class.
                        CrashShield.catchAndReport(holder, e);
                    }
                }
            } catch (Throwable e) {
                CrashShield.catchAndReport(FocusListenerHolder.class, e);
            }
        }
    }

    public static int getThemeResourceId(int property, Context context) {
        // Reads one attribute from the framework style Animation_Activity and returns -1 when the
        // style does not define it. recycle() hands the array back, so it must not be used after
        // this.
        TypedArray ta = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[] {property});
        int result = ta.getResourceId(0, -1);
        ta.recycle();
        return result;
    }

    /**
     * Returns finalScore + 1 when finalScore is between 0 and 5, and 1 otherwise: 0 gives 1, 4
     * gives 5, 5 gives 6, while 6 or -1 gives 1.
     */
    public static int findMatchingIndex(int finalScore) {
        int[] stars = new int[] {1, 2, 3, 4, 5, 6};

        for (int i = 0; i < 6; i++) {
            int star = stars[i];
            int index = star - 1;

            if(star == 0) {
                throw null;
            }

            if(index == finalScore) {
                return star;
            }
        }

        return 1;
    }

    public static void checkMapEntry(Object key, Object value) {
        // The key is checked first, so an entry with both parts null is reported as "null key in
        // entry: null=null".
        if(key != null) {
            if(value != null) return;
            else {
                throw new NullPointerException("null value in entry: " + key + "=null");
            }
        }
        else {
            throw new NullPointerException("null key in entry: null=".concat(String.valueOf(value)));
        }
    }

    public static void setBase64Background(Context context, View view, String base64Image) {
        // The view loses click and focus handling even when the string is empty or fails to
        // decode.
        view.setClickable(false);
        view.setFocusable(false);

        if(!TextUtils.isEmpty(base64Image)) {
            // Uses the application context's resources when there is one, and the given context
            // otherwise.
            Context appContext = context.getApplicationContext();
            if(appContext == null) {
                appContext = context;
            }

            Resources resources = appContext.getResources();
            if(resources != null) {
                DisplayMetrics metrics = resources.getDisplayMetrics();
                if(metrics != null) {
                    byte[] imageBytes;
                    try {
                        // Flag 0 is Base64.DEFAULT. Malformed input throws
                        // IllegalArgumentException, and the method returns leaving the background
                        // as it was.
                        imageBytes = Base64.decode(base64Image, 0);
                        imageBytes.getClass();
                    } catch (IllegalArgumentException exception) {
                        return;
                    }

                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);

                    // The decoded image is scaled for the display's density and repeated along
                    // both axes to fill the view, rather than stretched.
                    drawable.setTargetDensity(metrics.densityDpi);

                    Shader.TileMode mode = Shader.TileMode.REPEAT;
                    drawable.setTileModeXY(mode, mode);

                    view.setBackground(drawable);
                }
            }
        }
    }
    public static void setupImmersiveWindow(Window window) {
        View decorView = window.getDecorView();
        decorView.getClass();

        // Lets the window's content draw behind the system bars instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // AndroidX core's insets controller (the dump reached it through DelegatingAdapter kind
        // 7): hidden bars come back only transiently on a swipe, then all system bars (type mask
        // 519) are hidden.
        WindowInsetsControllerCompat delegatingAdapter = new WindowInsetsControllerCompat(window, decorView);
        delegatingAdapter.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        delegatingAdapter.hide(519);

        // setOnSystemUiVisibilityChangeListener is deprecated from API 30, so newer devices get an
        // insets listener instead. Each setter replaces any listener of that kind already on the
        // decor view.
        if (Build.VERSION.SDK_INT >= 30) {
            decorView.setOnApplyWindowInsetsListener(new InsetsApplyListener(delegatingAdapter, (byte) 0));
        } else {
            decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(delegatingAdapter));
        }

        // A focus listener is attached on every API level, sharing the same insets controller.
        decorView.setOnFocusChangeListener(new FocusDispatcher(delegatingAdapter, (byte) 1));

    }

    public static void checkState(String message, boolean condition) {
        // A true condition does nothing; a false one hands message to Checks2.failState. The
        // message is built by the caller even when the check passes.
        if (!condition) {
            Checks2.failState(message);
        }
    }

    public static void checkNotNull(Object argument) {
        // Uses a fixed message, so the caller cannot tell which argument was null.
        checkNotNullWithMessage(argument, "Argument must not be null");
    }

    public static void checkNotNullWithMessage(Object argument, String message) {
        if (argument == null) {
            throw new NullPointerException(message);
        }

        return;
    }

    /**
     * Connects a new ResolvableFuture holder and the returned WeakOwnerFuture to the builder
     * before the task runs, so the task can reach both through it.
     */
    public static WeakOwnerFuture execute(RequestTask task) {
        RequestBuilder2 builder = new RequestBuilder2();
        builder.holder = ResolvableFuture.create();

        WeakOwnerFuture future = new WeakOwnerFuture(builder);
        builder.future = future;
        // The owner defaults to the task's class and is replaced only by a non-null return value
        // from run.
        builder.owner = task.getClass();

        try {
            Object callerObj = task.run(builder);
            if (callerObj != null) {
                builder.owner = callerObj;
            }
        } catch (Exception exception) {
            // An Exception from run is passed to future.setException instead of being thrown; an
            // Error is not caught and still propagates. The future is returned in both cases.
            future.setException(exception);
        }

        return future;
    }

    public static ComplexColorCompat getComplexColor(
            TypedArray typedArray,
            XmlPullParser parser,
            @Nullable Resources.Theme theme,
            String attrName,
            int index
    ) {
        // Falls back to a plain color 0 when the attribute is absent or inflation fails. A direct
        // color value is used as is; otherwise the attribute is treated as a color resource to
        // inflate (a failure is logged under ComplexColorCompat). The dump inlined AndroidX core's
        // TypedArrayUtils.getNamedComplexColor here (ComplexColorCompat's color constructor is
        // package-private): the served method does the same with default color 0.
        return TypedArrayUtils.getNamedComplexColor(typedArray, parser, theme, attrName, index, 0);
    }

    public static boolean hasAttribute(XmlPullParser parser, String attrName) {
        // Only the Android framework namespace is checked, so an attribute that appears only under
        // another namespace counts as absent. An empty value still counts as present, because only
        // null means absent.
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
    }

    public static KTypeProjection wrapInvariant(KType typeface) {
        // An invariant projection is the plain type argument, with neither in nor out variance.
        return new KTypeProjection(KVariance.INVARIANT, typeface);
    }

    public abstract boolean shouldSlide(View view, float velocity);

    public abstract void applyMargins(ViewGroup.MarginLayoutParams params, int sideMarginPx, int bottomMarginPx);

    public abstract int getTopMargin(ViewGroup.MarginLayoutParams view);

    public abstract float getOffsetRatio(int top);

    public abstract boolean isHidden();

    public abstract void setFitToContents(boolean fitToContents);

    public abstract int getPeekHeight();

    public abstract int getMaxHeight();

    public abstract int getMinHeight();

    public abstract int getExpandedOffset();

    public abstract int getCollapsedOffset();

    public abstract void setExpanded(boolean expanded);

    public abstract int getChildHeight(View child);

    public abstract int getChildCount(CoordinatorLayout coordinatorLayout);

    public abstract int getState();

    public abstract void setPeekHeight(int intValue);

    public abstract Context getContext();

    public abstract boolean isDraggedEnough(float startY);

    public abstract boolean onKeyEvent(int keyCode, KeyEvent event);

    public abstract boolean isViewScrolled(View view);

    /**
     * By default the view reports that it is not expanded; subclasses may override this.
     */
    public boolean isDefaultExpanded() {
        return false;
    }
    public abstract void collapse();

    public abstract boolean isTouchInside(float mTouchX, float mTouchY);

    /**
     * Does nothing unless a subclass overrides it, so the flag is ignored by default.
     */
    public void setDraggable(boolean draggable) {

    }

    public void setHideable(boolean hideable) {

    }

    public abstract void setTitle(String mTitle);

    public abstract void setSubtitle(CharSequence subtitle);

    public void onEnter() {

    }

    public void onExit() {

    }

    /**
     * Reports every key event as unhandled unless a subclass overrides it.
     */
    public boolean handleKeyEvent(KeyEvent mKeyEvent) {
        return false;
    }

    public boolean isFitToContents() {
        return false;
    }

    public boolean isSkipCollapsed() {
        return false;
    }

    public static final Object sLock = new Object();

    public static final DefaultLogger sDefaultLogger = new DefaultLogger((byte) 17);

    /**
     * Gives no action mode unless a subclass overrides it, so callers must handle null.
     */
    public ActionModeBase createActionMode(ActionMode.Callback sceneWrapper) {
        return null;
    }
}
