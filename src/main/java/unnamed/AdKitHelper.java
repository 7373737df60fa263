/*
 * Collects static helpers: bounds checks that throw IndexOutOfBoundsException with Guava-formatted
 * messages, unsigned decimal parsing that yields null on bad input, C-style byte escaping, a
 * salted SHA-1 prefix, GF(2^128) block doubling, percentage and log-scale conversions, and ad ID
 * checks that return an AdError. Only the sticker methods share state, the static fields of
 * KitCustomizerActivity and KitSelection. setSelectedKit must store stickerIndex before
 * findSelectedItem reads it, then resets every sticker through resetCustomView, frames the chosen
 * one and turns the panels back on through setViewsVisible.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdError;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.ralvaria.kolb_general.custom.KitCustomizerActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;

public abstract class AdKitHelper {
    public final static int NONE = 0;
    public static final Object LOCK = new Object();
    public static final DefaultLogger sha1Pool = new DefaultLogger((byte) 20);
    public static SharedState sharedState;

    /**
     * Signed bytes -128 to -65 are 0x80 to 0xBF, the UTF-8 continuation bytes, so this is true for
     * ASCII and lead bytes: 0xC3 (-61) passes, 0xA9 (-87) does not.
     */
    public static boolean isUtf8CharStart(byte b) {
        return b > -65;
    }

    /**
     * Feeds the digest the four bytes 00 00 00 10, then salt, then password; changing that order
     * changes the result. Only 32 bits of the 160-bit SHA-1 digest survive in the five-byte
     * output, and NoSuchAlgorithmException from getInstance goes to the caller.
     */
    @Nullable
    public static final byte[] sha1Truncated(@NonNull byte[] salt, @NonNull byte[] password) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        byte[] data = {0x00, 0x00, 0x00, 0x10};
        digest.update(data);
        digest.update(salt);
        digest.update(password);
        // Keep the first four digest bytes behind a leading zero byte
        byte[] buffer = digest.digest();
        if (buffer.length < 4) {
            return null;
        }
        data = new byte[]{0x00, buffer[0], buffer[1], buffer[2], buffer[3]};
        return data;
    }

    /**
     * First removes spans of the same class that cover exactly start to end with
     * SPAN_EXCLUSIVE_EXCLUSIVE flags, so calling this twice on one range leaves a single such
     * span; same-class spans with another range or other flags stay.
     */
    public static void setUniqueSpan(Spannable text, Object span, int start, int end) {
        Object[] spans = text.getSpans(start, end, span.getClass());
        for (Object o : spans) {
            if (text.getSpanStart(o) == start && text.getSpanEnd(o) == end && text.getSpanFlags(o) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
                text.removeSpan(o);
            }
        }
        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Builds the message for an index already known to be out of range: negative, or else above
     * size. A negative size throws IllegalArgumentException and no message is built.
     */
    public static String checkPositionMessage(int index, int size, String desc) {
        // Only called for a bad index. Example from checkRangeBounds(2, 7, 5): index 7 with size 5
        // gives "end index (7) must not be greater than size (5)".
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
        } else if (size >= 0) {
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
        } else {
            // checkArgument(false, ...) always throws IllegalArgumentException, so the null return
            // is never reached.
            Preconditions.checkArgument(false, "negative size: %s", size);
            return null;
        }
    }

    /**
     * Returns (lower, upper): mode 1 shrinks only for positive skew, mode 2 only for negative
     * skew, and each result is bounded to 0..1 and passed to logScaleToFraction. Example f = 0.5,
     * skew 20: lower input 0.5 × 0.8 = 0.4, upper stays 0.5, giving about (0.11, 0.15).
     */
    public static Pair<Float, Float> fromPercentages(double f, int skew) {
        int upperMode = 2;
        int lowerMode = 1;
        float c = RangeUtils.coerceInFloat((float) AdKitHelper.adjustByPercent(lowerMode, skew, f), 0.0F, 1.0F);
        return new Pair<>(AdKitHelper.logScaleToFraction(c), AdKitHelper.logScaleToFraction(RangeUtils.coerceInFloat((float) AdKitHelper.adjustByPercent(upperMode, skew, f), 0.0F, 1.0F)));
    }

    /**
     * Mode 0 throws NullPointerException. Mode 2 with negative skew, or mode 1 with positive skew,
     * multiplies d by 1 - |skew| / 100; any other case returns d unchanged but rounded to float.
     * Example: mode 2, skew -25, d 0.8 gives 0.6; skew 150 in mode 1 makes the factor -0.5.
     */
    public static double adjustByPercent(int mode, int skew, double d) {
        if (mode == 0) {
            throw new NullPointerException();
        }
        final int frequency = 1;
        float frameRate = (float) d;
        float fraction = skew / 100.0F;
        if (skew < 0 && mode == 2) {
            frameRate *= 1 - Math.abs(fraction);
        } else if (skew > 0 && mode == frequency) {
            frameRate *= 1 - Math.abs(fraction);
        }
        return frameRate;
    }

    /**
     * Valid indexes are 0 to size - 1. A negative size throws IllegalArgumentException instead
     * of raising IndexOutOfBoundsException.
     */
    public static void checkElementIndex(int index, int size) {
        // Example: index 5 with size 5 fails the second test and throws "index (5) must be less
        // than size (5)".
        if (index < 0 || index >= size) {
            String desc = "index";
            String message;
            if (index < 0) {
                message = Strings.lenientFormat("%s (%s) must not be negative", desc, index);
            } else if (size >= 0) {
                message = Strings.lenientFormat("%s (%s) must be less than size (%s)", desc, index, size);
            } else {
                Preconditions.checkArgument(false, "negative size: %s", size);
                return;
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Accepts 0 <= start <= end <= size. The message blames the start first, then end before
     * start, then the end. Example (3, 1, 5): start is fine and end lies within size, so it
     * reports "end index (1) must not be less than start index (3)". A negative size with a start
     * of 0 or more ends in IllegalArgumentException from checkPositionMessage.
     */
    public static void checkRangeBounds(int start, int end, int size) {
        String endIndex = "end index";
        String startIndex = "start index";
        if (start < 0 || end < start || end > size) {
            String message;
            if (start < 0 || start > size) {
                message = checkPositionMessage(start, size, startIndex);
            } else if (end >= 0 && end <= size) {
                message = Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start);
            } else {
                message = checkPositionMessage(end, size, endIndex);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Undoes the selection look: hides the color panel and seek bar, shows the sticker panel, puts
     * back the item's own drawable in place of the framed bitmap setSelectedKit draws, and removes
     * the first FrameLayout child. The parent must be a ConstraintLayout or the cast throws
     * ClassCastException; returning after the removal stops the loop before the shifted child
     * indexes matter.
     */
    public static void resetCustomView(@NonNull final KitOverlayItem materialSticker) {
        AdKitHelper.setViewsVisible(false);
        materialSticker.view.setImageDrawable(materialSticker.drawable);
        ConstraintLayout layout = (ConstraintLayout) materialSticker.view.getParent();
        int childs = layout.getChildCount();
        for (int index = 0; index < childs; index++) {
            View childAt = layout.getChildAt(index);
            if (childAt instanceof FrameLayout) {
                layout.removeView(childAt);
                return ;
            }
        }
    }

    /**
     * The 0.5 is added to dp before scaling, not to the pixel result, and the int cast truncates:
     * 10.2 dp at density 2 gives 10.7 × 2 = 21.4, then 21. Null resources give 0.
     */
    public static int dpToPx(Context context, float dp) {
        Resources r = context.getResources();
        if (r == null) {
            return 0;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp + 0.5F, r.getDisplayMetrics());
    }

    /** Doubles a 16-byte block in GF(2^128): shift left by one bit, reducing with 0x87. */
    @Nullable
    public static byte[] gfDouble(@NonNull byte[] num) {
        // Byte 0 is the most significant. Any other length throws IllegalArgumentException.
        if (num.length == 16) {
            byte[] ret = new byte[16];
            for (int i = 0; i < 16; i++) {
                // Shifts each byte left one bit; the & 0xfe keeps bit 0 clear for the carry taken
                // from the next byte.
                ret[i] = (byte) ((num[i] << 1) & 0xfe);
                if (i < 15) {
                    ret[i] |= ((num[i + 1] >> 7) & 1);
                }
            }
            // num[0] >> 7 sign-extends to 0 or -1, so the mask gives 0 or 0x87 and the reduction
            // applies only when the top bit shifted out. Example: 0x80 then fifteen zero bytes
            // doubles to fifteen zeros then 0x87.
            ret[15] ^= (num[0] >> 7) & 0x87;
            return ret;
        } else {
            Preconditions.checkArgument(false, "value must be a block.");
            return null;
        }
    }

    /**
     * Collects every sticker whose non-null tag equals stickerIndex and returns the last match, so
     * with duplicate tags the later list entry wins; an empty list or no match gives null.
     */
    @Nullable
    public static KitOverlayItem findSelectedItem() {
        if (!KitCustomizerActivity.stickers.isEmpty()) {
            ArrayList it = new ArrayList<>();
            for (Object element : (Iterable<?>) KitCustomizerActivity.stickers) {
                Integer tag = ((KitOverlayItem) element).tag;
                if (tag != null && tag == KitCustomizerActivity.stickerIndex) {
                    it.add(element);
                }
            }
            if (!it.isEmpty()) {
                return (KitOverlayItem) CollectionsKt.last(it);
            }
        }
        return null;
    }

    /**
     * True only for finite whole numbers and zeros: 52 - trailing zeros <= exponent asks whether
     * every set significand bit lies at or above the binary point. 3.0 (1.1 × 2^1 in binary) has
     * 51 trailing zeros, 1 <= 1, true; 2.5 (1.01 × 2^1) has 50, 2 <= 1, false. Infinity and NaN
     * have exponent 1024 and give false.
     */
    public static boolean isExactlyRepresentable(double value) {
        if (Math.getExponent(value) <= 1023) { // value is not infinite or NaN
            if (value == 0.0) {
                // zeros are representable
                return true;
            } else {
                Preconditions.checkArgument(Math.getExponent(value) <= 1023, "not a normal value");
                int exponent = Math.getExponent(value);

                // ensure that value is a multiple of eps
                long significand = Double.doubleToRawLongBits(value) & ((1L << 52) - 1);
                // Subnormals have no implicit leading 1 and are shifted one place instead; they
                // always give false, since 52 - trailing zeros cannot reach -1023.
                if (exponent == -1023) {
                    significand <<= 1;
                } else {
                    significand |= 1L << 52;
                }
                /*
                 * eps is 2^(getExponent(value) - 52), so multiplying by eps^-1 is equivalent to
                 * multiplying by 2^(52 - getExponent(value))
                 */
                return 52 - Long.numberOfTrailingZeros(significand) <= Math.getExponent(value);
            }
        } else {
            return false;
        }
    }

    /**
     * Stores the index first because findSelectedItem reads it; with no match it returns before
     * touching any view. Otherwise it saves the alpha as a truncated percentage (0.456 becomes
     * 45), resets all stickers, frames the chosen one and shows the panels. A view not yet laid
     * out has width or height 0, and Bitmap.createBitmap then throws IllegalArgumentException.
     */
    public static void setSelectedKit(int sticker, Context context) {
        KitCustomizerActivity.stickerIndex = sticker;
        KitOverlayItem val = findSelectedItem();
        if (val == null) {
            return;
        }
        KitCustomizerActivity.defaultAlpha = (int) (val.alpha * 100);
        KitSelection.selectedTag = 0;
        for (Iterator<?> it = KitCustomizerActivity.stickers.iterator(); it.hasNext(); ) {
            AdKitHelper.resetCustomView((KitOverlayItem)it.next());
        }
        KitOverlayItem materialSticker = findSelectedItem();
        if (materialSticker != null) {
            Integer num = materialSticker.tag;
            KitSelection.selectedTag = num;
            // Draw the item with a dashed frame and its action icons
            int width = materialSticker.view.getWidth();
            int height = materialSticker.view.getHeight();
            Bitmap bitmapFull = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapFull);
            // This is the item's own drawable, put back by the reset loop above, so the frame is
            // drawn over the plain image rather than over an earlier frame.
            Drawable drawable = materialSticker.view.getDrawable();
            drawable.setBounds(0, 0, materialSticker.view.getWidth(), materialSticker.view.getHeight());
            drawable.draw(canvas);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(5);
            paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
            canvas.drawRect(0, 0, materialSticker.view.getWidth(), materialSticker.view.getHeight(), paint);
            // Icons are 30 by 30 pixels. One is drawn 10 pixels in from the top-right corner, the
            // other at the top-left only on a television (DeviceHelper.isTelevision).
            float trashX = materialSticker.view.getWidth() - 30f;
            Resources resources2 = materialSticker.view.getContext().getResources();
            Bitmap bitmap2 = BitmapFactory.decodeResource(resources2, 2131231814);
            Bitmap copy2 = toWhiteMask(bitmap2);
            Bitmap scaleBitmap2 = Bitmap.createScaledBitmap(copy2, 30, 30, false);
            // Example: a 200 px wide view puts this icon at x 160 to 190 and y 10 to 40.
            canvas.drawBitmap(scaleBitmap2, trashX - 10f, 10f, null);
            if (DeviceHelper.isTelevision(context)) {
                Bitmap bitmap3 = BitmapFactory.decodeResource(resources2, 2131231295);
                Bitmap copy3 = toWhiteMask(bitmap3);
                Bitmap scaleBitmap3 = Bitmap.createScaledBitmap(copy3, 30, 30, false);
                canvas.drawBitmap(scaleBitmap3, 10f, 10f, null);
            }
            materialSticker.view.setImageDrawable(new BitmapDrawable(materialSticker.view.getContext().getResources(), bitmapFull));
        }
        AdKitHelper.setViewsVisible(true);
        // defaultAlpha is an int, so this only catches 0 or negative values, which become 0 before
        // they reach the seek bar.
        if (KitCustomizerActivity.defaultAlpha <= 0.1f) {
            KitCustomizerActivity.defaultAlpha = 0;
        }
        KitCustomizerActivity.alphaSeekBar.setProgress(KitCustomizerActivity.defaultAlpha);
    }

    /**
     * Visibility 0 is View.VISIBLE and 8 is View.GONE. true makes the color panel opaque, shows
     * the seek bar and hides the sticker panel; false does the reverse and also makes the seek bar
     * not clickable. A null colorPanel changes nothing, as the other views are handled only inside
     * that check.
     */
    public static void setViewsVisible(boolean flag) {
        if (flag) {
            View materialLayout = KitCustomizerActivity.colorPanel;
            if (materialLayout != null) {
                materialLayout.setAlpha(1.0F);
                View seekBar = KitCustomizerActivity.alphaSeekBar;
                if (seekBar != null) {
                    seekBar.setVisibility(0);
                }
                materialLayout = KitCustomizerActivity.stickerPanel;
                if (materialLayout != null) {
                    materialLayout.setVisibility(8);
                }
            }
        } else {
            View materialLayout = KitCustomizerActivity.colorPanel;
            if (materialLayout != null) {
                materialLayout.setAlpha(0.0F);
                View seekBar = KitCustomizerActivity.alphaSeekBar;
                if (seekBar != null) {
                    seekBar.setVisibility(8);
                }
                materialLayout = KitCustomizerActivity.stickerPanel;
                if (materialLayout != null) {
                    materialLayout.setVisibility(0);
                }
                seekBar = KitCustomizerActivity.alphaSeekBar;
                if (seekBar != null) {
                    seekBar.setClickable(false);
                }
            }
        }
    }

    public static void updateCardPadding(CardView cardView, float padding) {
        // CardView's own padding update (its background padding, then the shadow padding), reached
        // through its public API.
        cardView.setMaxCardElevation(padding);
    }

    /**
     * Draws the source through an SRC_IN filter of color -1, opaque white, so each pixel turns
     * white but keeps its alpha: the output is the source's shape in white, same size and config,
     * ARGB_8888 when the config is null.
     */
    public static Bitmap toWhiteMask(@NonNull Bitmap bitmap) {
        Bitmap bitmapFull = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmapFull);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN));
        c.drawBitmap(bitmap, 0f, 0f, paint);
        return bitmapFull;
    }

    /**
     * Maps f to 1 - ln(100 - 100f) / ln 100, bounding each step. f = 0 gives 0; f = 0.5 gives
     * about 0.15; f = 0.99 gives 1 - ln 1 / ln 100 = 1; above that the raw value exceeds 1 and is
     * bounded back to 1.
     */
    public static float logScaleToFraction(double f) {
        double c2 = (1 - Math.log(RangeUtils.coerceInDouble(100 - (RangeUtils.coerceInDouble(f, 0.0D, 0.999999D) * 100), 1.0E-6D, 100)) / Math.log(100));
        return RangeUtils.coerceInFloat((float) c2, 0.0F, 1.0F);
    }

    // Unsigned comparisons are done by flipping the sign bit of both operands.
    @Nullable
    public static final UnsignedInt parseIntOrNull(String str) {
        CharsKt.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            int result = 0;
            char first = str.charAt(0);
            int index;
            // A leading character below '0' is allowed only as '+' followed by more characters, so
            // "+7" parses but "-7" and "+" give null; any other non-digit fails in the loop.
            if (first < '0') {
                index = 1;
                if (length == 1 || first != '+') {
                    return null;
                }
            } else {
                index = 0;
            }
            // Before each multiply the loop compares result, unsigned, with a limit. Once result
            // passes this first limit it is checked against 429496729 (-1717986919 is that number
            // with its sign bit flipped) and the limit becomes 429496729; anything larger times
            // ten would exceed 4294967295.
            int limit = 119304647;
            for (; index < length; index++) {
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    return null;
                }
                int biased = result ^ 0x80000000;
                if (Integer.compare(biased, limit ^ 0x80000000) > 0) {
                    if (limit != 119304647 || Integer.compare(biased, -1717986919) > 0) {
                        return null;
                    }
                    limit = 429496729;
                }
                int times10 = result * 10;
                result = digit + times10;
                // Adding the digit can still wrap, seen as a sum below times10 unsigned. Example
                // "4294967296": 429496729 × 10 = 4294967290, plus 6 wraps to 0, so null;
                // "4294967295" parses to int bits -1.
                if (Integer.compare(result ^ 0x80000000, times10 ^ 0x80000000) < 0) {
                    return null;
                }
            }
            return new UnsignedInt(result);
        }
        return null;
    }

    /**
     * Same scheme as parseIntOrNull with 64-bit values: -7378697629483820647 is
     * 1844674407370955161 with the sign bit flipped. "18446744073709551615" parses;
     * "18446744073709551616" wraps to 0 at the last digit and gives null.
     */
    @Nullable
    public static final UnsignedLong parseLongOrNull(@NonNull String str) {
        CharsKt.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            int index = 0;
            char first = str.charAt(0);
            if (first < '0') {
                index = 1;
                if (length == 1 || first != '+') {
                    return null;
                }
            }
            long result = 0L;
            long limit = 512409557603043100L;
            for (; index < length; index++) {
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    return null;
                }
                long biased = result ^ 0x8000000000000000L;
                if (Long.compare(biased, limit ^ 0x8000000000000000L) > 0) {
                    if (limit != 512409557603043100L || Long.compare(biased, -7378697629483820647L) > 0) {
                        return null;
                    }
                    limit = 1844674407370955161L;
                }
                long times10 = result * 10L;
                result = (digit & 0xffffffffL) + times10;
                if (Long.compare(result ^ 0x8000000000000000L, times10 ^ 0x8000000000000000L) < 0) {
                    return null;
                }
            }
            return new UnsignedLong(result);
        }
        return null;
    }

    /**
     * Checks the ad unit ID before the placement ID and returns the first failure, both code 101
     * and logged as errors under tag "qk6"; TextUtils.isEmpty counts null and "" as missing, and
     * null means both are present.
     */
    @Nullable
    public static AdError validateAdUnitIds(String adUnitId, String placementId) {
        if (TextUtils.isEmpty(adUnitId)) {
            AdError error = AdErrorFactory.create(
                    101,
                    "Missing or invalid ad Unit ID configured for this ad source instance in the AdMob or Ad Manager UI.");
            Log.e("qk6", error.toString());
            return error;
        }

        if (TextUtils.isEmpty(placementId)) {
            AdError error = AdErrorFactory.create(
                    101,
                    "Missing or invalid Placement ID configured for this ad source instance in the AdMob or Ad Manager"
                            + " UI.");
            Log.e("qk6", error.toString());
            return error;
        }
        return null;
    }

    /** Validates the ad unit ID, placement ID and bidding signal, returns an AdError if not valid. */
    @Nullable
    public static AdError validateBiddingIds(
            String adUnitId, String placementId, String biddingSignal) {
        AdError error = validateAdUnitIds(adUnitId, placementId);
        if (error != null) {
            return error;
        }

        // Reached only when both IDs pass; a missing signal gives code 103, logged at warning
        // level rather than error.
        if (TextUtils.isEmpty(biddingSignal)) {
            error =
                    AdErrorFactory.create(
                            103,
                            "Missing or invalid Mintegral bidding signal in this ad request.");
            Log.w("qk6", error.toString());
            return error;
        }
        return null;
    }

    /**
     * Writes C-style escapes, one escape or character per byte. Example: bytes 'a', 0x0A, 0xE9
     * give a\n\351, since 0xE9 = 233 = 3 × 64 + 5 × 8 + 1.
     */
    public static String escapeBytes(byte[] buf) {
        StringBuilder builder = new StringBuilder(buf.length);

        for (byte b : buf) {
            switch (b) {

                // Java does not recognize \a or \v.
                case 0x07:
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case 0x0B:
                    builder.append("\\v");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\'':
                    builder.append("\\'");
                    break;
                case '"':
                    builder.append("\\\"");
                    break;
                default:
                    // Printable ASCII (0x20 to 0x7e) is copied; anything else becomes
                    // a three-digit octal escape.
                    if (b < 0x20 || b > 0x7e) {
                        builder.append('\\');
                        // b is sign-extended to int, so >>> 6 on a negative byte gives a large
                        // value; the 0x3 mask keeps just the byte's top two bits, so 0xFF becomes
                        // \377 and 0x01 becomes \001.
                        builder.append((char) ('0' + ((b >>> 6) & 0x3)));
                        builder.append((char) ('0' + ((b >>> 3) & 0x7)));
                        builder.append((char) ('0' + (b & 0x7)));
                    } else {
                        builder.append((char) b);
                    }
                    break;
            }
        }
        return builder.toString();
    }
}
