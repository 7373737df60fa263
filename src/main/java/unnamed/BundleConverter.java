/*
 * Implements one Converter whose apply method runs one of many unrelated conversions, chosen by
 * the type byte fixed at construction. The largest pair are inverses: type 2 flattens a TextCue,
 * its spans and its bitmap into a Bundle, and type 1 rebuilds a TextCue from such a Bundle, using
 * defaults for missing keys. Other types read fields of time windows, track info or segments, wrap
 * or cast the input, or return a fixed result code, boolean or null whatever the input. Type 8
 * nests a type-10 converter to map each track group to its data.
 */
package unnamed;

import dramerex.AdRequestInfo;
import dramerex.AdResponse;
import dramerex.InvalidResponse;
import dramerex.NoopResult;
import dramerex.ResultCode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class BundleConverter implements Converter {
    // selects which conversion apply performs
    public final byte type;

    /**
     * Ignores the config: every instance built this way gets type 5, so apply only casts its input
     * to Payload.
     */
    public BundleConverter(ConverterConfig converterConfig) {
        this.type = (byte) 5;
    }

    @Override
    public final Object apply(Object obj) {
        // Types 11, 14 and 16 have no case and fall to default, as does any value above 22 or
        // below 0. Most cases cast obj to the class they expect, so input of another class throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                // Type 0 yields the simple class name of the resource's data, for example "String"
                // when the data is a String.
                return ((Resource) obj).getData().getClass().getSimpleName();
            case 1: {
                Bundle bundle = (Bundle) obj;
                // Without text, span handling is skipped and the cue gets null text. Spans are
                // reapplied only when a span list exists, and the text is copied into a
                // SpannableString so setSpan can be called on it.
                CharSequence charSequence = bundle.getCharSequence(TextCue.TEXT_KEY);
                if (charSequence != null) {
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(TextCue.SPANS_KEY);
                    if (parcelableArrayList != null) {
                        SpannableString spannableString = SpannableString.valueOf(charSequence);
                        Iterator it = parcelableArrayList.iterator();
                        charSequence = spannableString;
                        while (it.hasNext()) {
                            Bundle bundle2 = (Bundle) it.next();
                            int i2 = bundle2.getInt(SpanBundleHelper.SPAN_START_KEY);
                            int i3 = bundle2.getInt(SpanBundleHelper.SPAN_END_KEY);
                            int i4 = bundle2.getInt(SpanBundleHelper.SPAN_FLAGS_KEY);
                            // A span bundle without a type key reads as -1 and, like any type
                            // other than 1, 2 or 3, adds no span.
                            int i5 = bundle2.getInt(SpanBundleHelper.SPAN_TYPE_KEY, -1);
                            BaseBundle bundle3 = bundle2.getBundle(SpanBundleHelper.SPAN_DATA_KEY);
                            if (i5 != 1) {
                                if (i5 != 2) {
                                    if (i5 == 3) {
                                        spannableString.setSpan(new FlagSpan(), i2, i3, i4);
                                    }
                                } else {
                                    // Throws NullPointerException when a color span has no data
                                    // bundle, before any span object is built.
                                    bundle3.getClass();
                                    spannableString.setSpan(new ColorSpan(bundle3.getInt(ColorSpan.FONT_COLOR_KEY), bundle3.getInt(ColorSpan.BACKGROUND_COLOR_KEY), bundle3.getInt(ColorSpan.EDGE_COLOR_KEY)), i2, i3, i4);
                                }
                            } else {
                                // The ValueEntry span needs both its data bundle and its string,
                                // or getClass or requireNonNull throws.
                                bundle3.getClass();
                                spannableString.setSpan(new ValueEntry(Objects.requireNonNull(bundle3.getString(ValueEntry.ZERO_VALUE)), bundle3.getInt(ValueEntry.ONE_VALUE)), i2, i3, i4);
                            }
                        }
                    }
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(TextCue.TEXT_ALIGNMENT_KEY);
                if (alignment == null) {
                    alignment = null;
                }
                Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(TextCue.MULTI_ROW_ALIGNMENT_KEY);
                if (alignment2 == null) {
                    alignment2 = null;
                }
                // A bitmap stored as a Parcelable wins; otherwise encoded bytes under the bytes
                // key, the form type 2 writes, are decoded, and decodeByteArray gives null for
                // bytes it cannot decode.
                Bitmap bitmap2 = (Bitmap) bundle.getParcelable(TextCue.BITMAP_KEY);
                if (bitmap2 == null) {
                    byte[] byteArray = bundle.getByteArray(TextCue.BITMAP_BYTES_KEY);
                    bitmap2 = byteArray != null ? BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length) : null;
                }
                String str = TextCue.LINE_KEY;
                float f;
                int i;
                // Line position and line type are read only as a pair: if either key is missing,
                // both get the absent values -Float.MAX_VALUE and Integer.MIN_VALUE.
                if (bundle.containsKey(str)) {
                    String str2 = TextCue.LINE_TYPE_KEY;
                    if (bundle.containsKey(str2)) {
                        f = bundle.getFloat(str);
                        i = bundle.getInt(str2);
                    } else {
                        f = -3.4028235E38f;
                        i = Integer.MIN_VALUE;
                    }
                } else {
                    f = -3.4028235E38f;
                    i = Integer.MIN_VALUE;
                }
                String str3 = TextCue.LINE_ANCHOR_KEY;
                // Each single optional field uses the same absent values: Integer.MIN_VALUE for
                // ints and -Float.MAX_VALUE for floats.
                int i6 = bundle.containsKey(str3) ? bundle.getInt(str3) : Integer.MIN_VALUE;
                String str4 = TextCue.POSITION_KEY;
                float f3 = bundle.containsKey(str4) ? bundle.getFloat(str4) : -3.4028235E38f;
                String str5 = TextCue.POSITION_ANCHOR_KEY;
                int i7 = bundle.containsKey(str5) ? bundle.getInt(str5) : Integer.MIN_VALUE;
                String str6 = TextCue.TEXT_SIZE_KEY;
                float textSize;
                int textSizeType;
                // Text size and its type follow the same pair rule as line and line type.
                if (bundle.containsKey(str6)) {
                    String str7 = TextCue.TEXT_SIZE_TYPE_KEY;
                    if (bundle.containsKey(str7)) {
                        textSize = bundle.getFloat(str6);
                        textSizeType = bundle.getInt(str7);
                    } else {
                        textSize = -3.4028235E38f;
                        textSizeType = Integer.MIN_VALUE;
                    }
                } else {
                    textSize = -3.4028235E38f;
                    textSizeType = Integer.MIN_VALUE;
                }
                String widthKey = TextCue.WIDTH_KEY;
                float f4 = bundle.containsKey(widthKey) ? bundle.getFloat(widthKey) : -3.4028235E38f;
                String heightKey = TextCue.HEIGHT_KEY;
                float f5 = bundle.containsKey(heightKey) ? bundle.getFloat(heightKey) : -3.4028235E38f;
                String str8 = TextCue.FILL_COLOR_KEY;
                // z records whether a fill color key was present; without one the fill color
                // becomes -16777216 and z is false.
                boolean z = true;
                int fillColor;
                if (bundle.containsKey(str8)) {
                    fillColor = bundle.getInt(str8);
                } else {
                    fillColor = -16777216;
                    z = false;
                }
                // The window-color flag counts only when a fill color key was also present: a
                // bundle with the flag true but no fill color key yields false.
                boolean z2 = bundle.getBoolean(TextCue.WINDOW_COLOR_SET_KEY, false) && z;
                String str9 = TextCue.WINDOW_COLOR_KEY;
                int windowColor = bundle.containsKey(str9) ? bundle.getInt(str9) : Integer.MIN_VALUE;
                String str10 = TextCue.SHEAR_DEGREES_KEY;
                // Shear defaults to 0 rather than to the float absent value.
                float shearDegrees = bundle.containsKey(str10) ? bundle.getFloat(str10) : 0.0f;
                return new TextCue(charSequence, alignment, alignment2, bitmap2, f, i, i6, f3, i7, textSizeType, textSize, f4, f5, z2, fillColor, windowColor, shearDegrees);
            }
            case 2: {
                // Type 2 writes every scalar field unconditionally, so its Bundle always holds the
                // keys type 1 checks for and carries the cue's actual values, absent values
                // included.
                TextCue cue = (TextCue) obj;
                Bitmap bitmap = cue.bitmap;
                Bundle bundle4 = new Bundle();
                CharSequence text = cue.text;
                if (text != null) {
                    bundle4.putCharSequence(TextCue.TEXT_KEY, text);
                    // Spans are recorded only for Spanned text; plain text is stored without a
                    // span list.
                    if (text instanceof Spanned) {
                        Spanned spanned2 = (Spanned) text;
                        String startKey = SpanBundleHelper.SPAN_START_KEY;
                        ArrayList arrayList = new ArrayList();
                        // Spans are gathered by class in the order ValueEntry, ColorSpan,
                        // FlagSpan, each passed with the type number 1, 2 or 3 that type 1
                        // dispatches on; FlagSpan gets no data bundle.
                        for (ValueEntry valueEntry : spanned2.getSpans(0, spanned2.length(), ValueEntry.class)) {
                            valueEntry.getClass();
                            Bundle bundle2 = new Bundle();
                            bundle2.putString(ValueEntry.ZERO_VALUE, valueEntry.value);
                            bundle2.putInt(ValueEntry.ONE_VALUE, valueEntry.index);
                            arrayList.add(SpanBundleHelper.createSpanBundle(spanned2, valueEntry, 1, bundle2));
                        }
                        for (ColorSpan colorSpan : spanned2.getSpans(0, spanned2.length(), ColorSpan.class)) {
                            colorSpan.getClass();
                            Bundle bundle5 = new Bundle();
                            bundle5.putInt(ColorSpan.FONT_COLOR_KEY, colorSpan.fontColor);
                            bundle5.putInt(ColorSpan.BACKGROUND_COLOR_KEY, colorSpan.backgroundColor);
                            bundle5.putInt(ColorSpan.EDGE_COLOR_KEY, colorSpan.edgeColor);
                            arrayList.add(SpanBundleHelper.createSpanBundle(spanned2, colorSpan, 2, bundle5));
                        }
                        FlagSpan[] flagSpanArr = spanned2.getSpans(0, spanned2.length(), FlagSpan.class);
                        for (FlagSpan flagSpan : flagSpanArr) {
                            arrayList.add(SpanBundleHelper.createSpanBundle(spanned2, flagSpan, 3, null));
                        }
                        // An empty span list is left out, so type 1 then finds no list and keeps
                        // the text as read.
                        if (!arrayList.isEmpty()) {
                            bundle4.putParcelableArrayList(TextCue.SPANS_KEY, arrayList);
                        }
                    }
                }
                bundle4.putSerializable(TextCue.TEXT_ALIGNMENT_KEY, cue.textAlignment);
                bundle4.putSerializable(TextCue.MULTI_ROW_ALIGNMENT_KEY, cue.multiRowAlignment);
                bundle4.putFloat(TextCue.LINE_KEY, cue.line);
                bundle4.putInt(TextCue.LINE_TYPE_KEY, cue.lineType);
                bundle4.putInt(TextCue.LINE_ANCHOR_KEY, cue.lineAnchor);
                bundle4.putFloat(TextCue.POSITION_KEY, cue.position);
                bundle4.putInt(TextCue.POSITION_ANCHOR_KEY, cue.positionAnchor);
                bundle4.putInt(TextCue.TEXT_SIZE_TYPE_KEY, cue.textSizeType);
                bundle4.putFloat(TextCue.TEXT_SIZE_KEY, cue.textSize);
                bundle4.putFloat(TextCue.WIDTH_KEY, cue.width);
                bundle4.putFloat(TextCue.HEIGHT_KEY, cue.height);
                bundle4.putBoolean(TextCue.WINDOW_COLOR_SET_KEY, cue.windowColorSet);
                bundle4.putInt(TextCue.FILL_COLOR_KEY, cue.fillColor);
                bundle4.putInt(TextCue.WINDOW_COLOR_KEY, cue.windowColor);
                bundle4.putFloat(TextCue.SHEAR_DEGREES_KEY, cue.shearDegrees);
                // The bitmap is written only as PNG bytes, never as a Parcelable; PNG is lossless,
                // so the quality argument 0 is ignored, and the compress result goes to
                // Checks.checkTrue.
                if (bitmap != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    Checks.checkTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
                    bundle4.putByteArray(TextCue.BITMAP_BYTES_KEY, byteArrayOutputStream.toByteArray());
                }
                return bundle4;
            }
            case 3: {
                long startTime = ((TimeWindow) obj).startTime;
                // Type 3 returns the start time, except that -9223372036854775807 comes back as 0;
                // type 6 returns the start time without that mapping.
                return startTime == -9223372036854775807L ? 0L : startTime;
            }
            case 4:
                // Type 4 builds a new ValueWrapper around the holder on every call.
                return new ValueWrapper((ValueHolder) obj);
            case 5:
            case 9:
                // Types 5 and 9 only cast, returning the same object; a non-null input that is not
                // a Payload throws ClassCastException.
                return (Payload) obj;
            case 6:
                return Long.valueOf(((TimeWindow) obj).startTime);
            case 7:
                return Long.valueOf(((TimeWindow) obj).duration);
            case 8: {
                TrackGroupList groups = ((TrackInfo) obj).getTrackGroups().groups;
                // The type-10 converter returns each segment's data; the mapped list is copied
                // with ListUtil.copyOf, using TransformedList for non-null groups and
                // SequentialTransformedList otherwise.
                BundleConverter converter = new BundleConverter((byte) 10);
                return ListUtil.copyOf(groups != null ? new TransformedList(groups, converter) : new SequentialTransformedList(groups, converter));
            }
            case 10:
                return ((Segment) obj).data;
            // Types 12 and 15 ignore their input and return null.
            case 12: {
                List list = (List) obj;
                return null;
            }
            case 13: {
                AdRequestInfo adRequestInfo = (AdRequestInfo) obj;
                // Type 13 ignores the request and always builds a response with status 5.
                AdResponseBuilder newBuilder = AdResponse.newBuilder();
                newBuilder.setStatus(5);
                return (AdResponse) newBuilder.build();
            }
            case 15: {
                Boolean bool = (Boolean) obj;
                return null;
            }
            // Types 17 and 19 map any throwable to false, and type 18 maps it to RESULT_UNKNOWN.
            case 17: {
                Throwable th = (Throwable) obj;
                return Boolean.valueOf(false);
            }
            case 18: {
                Throwable th = (Throwable) obj;
                return ResultCode.RESULT_UNKNOWN;
            }
            case 19: {
                Throwable th = (Throwable) obj;
                return Boolean.valueOf(false);
            }
            case 20:
                // Type 20 returns RESULT_UPDATED without reading or casting its input.
                return ResultCode.RESULT_UPDATED;
            case 21: {
                InvalidResponse invalidResponse = (InvalidResponse) obj;
                return ResultCode.RESULT_FAILURE_INVALID_RESPONSE;
            }
            case 22: {
                NoopResult noopResult = (NoopResult) obj;
                return ResultCode.RESULT_NOOP_NO_NEW_PROGRAM;
            }
            // Returns null but still casts obj to Throwable, so a non-null input of another class
            // throws ClassCastException.
            default: {
                Throwable th = (Throwable) obj;
                return null;
            }
        }
    }

    /**
     * Used for all other types, including the type-10 converter inside type 8; the byte is stored
     * as given with no range check.
     */
    public BundleConverter(byte type) {
        this.type = type;
    }
}
