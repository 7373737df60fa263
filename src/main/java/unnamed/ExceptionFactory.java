/*
 * Static helpers with no shared state. They give names for JSON token and precision codes, a FIPS
 * check picked by a selector, and JSON number reading under four strategies. They also map
 * category keys by ordinal, test state flags, add up protobuf sizes and build strings for logging.
 * For out-of-range codes, the switches return the literal string "null", call Unreachable.fail, or
 * throw.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAdListener;
import com.applovin.shadow.okio.Path;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.gson.JsonParseException;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

public abstract class ExceptionFactory {
    /**
     * Codes 0 and above 10 yield the four-character string "null", not a null reference.
     */
    public static String tokenTypeName(int i) {
        switch (i) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /**
     * Unmatched codes also return the string "null" rather than null.
     */
    public static String precisionName(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "ESTIMATED";
        }
        if (i == 3) {
            return "PUBLISHER_PROVIDED";
        }
        if (i != 4) {
            return "null";
        }
        return "PRECISE";
    }

    /**
     * Selector 1 is true when FIPS-only mode is off. Any other selector is true unless FIPS-only
     * mode is on and Conscrypt cannot confirm a BoringSSL FIPS build.
     */
    public static boolean isFipsCheckRequired(int i) {
        return i == 1 ? isNotFipsMode(i) : isFipsBoringSsl(i);
    }

    /**
     * Strategy 1 reads a double and strategy 2 keeps the text in a LazilyParsedNumber. Strategy 3
     * returns a Long for text without '.', or else a Double, and any other value parses a
     * BigDecimal. Under 3, "12" gives Long 12, while "1e3" fails Long parsing and becomes Double
     * 1000.0.
     */
    public static Number readNumber(int i, JsonReader jsonReader) throws IOException {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    String text = jsonReader.nextString();
                    try {
                        return RangeUtils.parseBigDecimal(text);
                    } catch (NumberFormatException e2) {
                        throw new JsonParseException("Cannot parse " + text + "; at path " + jsonReader.getPath(), e2);
                    }
                } else {
                    String text = jsonReader.nextString();
                    if (text.indexOf(46) >= 0) {
                        return parseDouble(text, jsonReader);
                    }
                    try {
                        return Long.valueOf(Long.parseLong(text));
                    } catch (NumberFormatException e) {
                        return parseDouble(text, jsonReader);
                    }
                }
            } else {
                return new LazilyParsedNumber(jsonReader.nextString());
            }
        } else {
            return jsonReader.nextDouble();
        }
    }

    public static final boolean isNotFipsMode(int i) {
        return !TinkFipsUtil.useOnlyFips();
    }

    /**
     * Reflection keeps Conscrypt optional: a missing class or method, or a throwing call, is
     * logged and yields false.
     */
    public static final boolean isFipsBoringSsl(int i) {
        Boolean bool;
        if (TinkFipsUtil.useOnlyFips()) {
            try {
                bool = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild", new Class[0]).invoke(null, new Object[0]);
            } catch (Exception e) {
                Logger.getLogger(TinkFipsUtil.class.getName()).info("Conscrypt is not available or does not support checking for FIPS build.");
                bool = false;
            }
            return bool.booleanValue();
        }
        return true;
    }

    /**
     * Parse failures become JsonParseException carrying the reader's path, so the error shows
     * where the bad number sits.
     */
    public static Double parseDouble(String str, JsonReader jsonReader) {
        try {
            double parseDouble = Double.parseDouble(str);
            // Double.parseDouble accepts "NaN" and "Infinity". Such values pass only when
            // the reader is lenient.
            if ((Double.isInfinite(parseDouble) || Double.isNaN(parseDouble)) && !jsonReader.isLenient()) {
                // MalformedJsonException is checked, so sneakyThrow lets it leave a method that
                // declares no checked exceptions.
                throw ExceptionFactory.<RuntimeException>sneakyThrow(new MalformedJsonException("JSON forbids NaN and infinities: " + parseDouble + "; at path " + jsonReader.getPath()));
            }
            return Double.valueOf(parseDouble);
        } catch (NumberFormatException e2) {
            throw new JsonParseException(new StringBuilder("Cannot parse ").append(str).append("; at path ").append(jsonReader.getPath()).toString(), e2);
        }
    }

    /**
     * Only ordinals 0 and 1 have keys. Any other ordinal goes to Unreachable.fail, and the null
     * return runs only if that call returns. getCategoryMtmlName uses the same ordinals and must
     * stay aligned with this method.
     */
    public static final String getCategoryKey(int i) {
        int index = KotlinHelpers.ordinalOf(i);
        if (index == 0) {
            return "integrity_detect";
        }
        if (index == 1) {
            return "app_event_pred";
        }
        Unreachable.fail();
        return null;
    }

    public static final String getCategoryMtmlName(int i) {
        int index = KotlinHelpers.ordinalOf(i);
        if (index == 0) {
            return "MTML_INTEGRITY_DETECT";
        }
        if (index == 1) {
            return "MTML_APP_EVENT_PRED";
        }
        Unreachable.fail();
        return null;
    }

    /**
     * Codes 1 to 3 give false and 4 to 5 give true. Anything else, including 6, throws
     * NullPointerException through throw null.
     */
    public static boolean isInnerStateFlag(int i) {
        if (i == 1 || i == 2 || i == 3) {
            return false;
        }
        if (i == 4 || i == 5) {
            return true;
        }
        throw null;
    }

    /**
     * Differs from isInnerStateFlag only in treating 6 as false. Codes outside 1 to 6 throw
     * NullPointerException.
     */
    public static boolean isLazyState(int i) {
        if (i == 1 || i == 2 || i == 3 || i == 6) {
            return false;
        }
        if (i == 4 || i == 5) {
            return true;
        }
        throw null;
    }

    public static int dpToPixels(float f2) {
        return com.mbridge.msdk.foundation.tools.v0.a(com.mbridge.msdk.foundation.controller.c.n().d(), f2);
    }

    /**
     * Adds the varint size of i to three sizes already computed. For example, i = 300 with 1, 2
     * and 3 gives 2 + 6 = 8. sumWithComputedSize does the same.
     */
    public static int computeSizeSum(int i, int i2, int i3, int i4) {
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3 + i4;
    }

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false. So i = 0, i2 = 31 and true give 1231 *
     * 31 = 38161.
     */
    public static int hashCombine(int i, int i2, boolean z) {
        return (Boolean.hashCode(z) + i) * i2;
    }

    public static com.mbridge.msdk.foundation.same.report.l createAdSession(String str) {
        return new com.mbridge.msdk.foundation.same.report.l.b(str).a();
    }

    /**
     * Works through side effects: get throws IndexOutOfBoundsException for a bad index, and
     * getClass throws NullPointerException for a null element. Otherwise it returns a new
     * ClassCastException for the caller to throw.
     */
    public static ClassCastException indexOutOfBounds(int i, ArrayList arrayList) {
        arrayList.get(i).getClass();
        return new ClassCastException();
    }

    public static String concatWithChar(char c2, String str, String str2) {
        return new StringBuilder(str).append(str2).append(c2).toString();
    }

    public static String concatPath(Path path, String str) {
        return new StringBuilder(str).append(path).toString();
    }

    public static String appendLongAndString(StringBuilder sb, long j, String str) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    public static String appendBooleanAndChar(StringBuilder sb, boolean z, char c2) {
        sb.append(z);
        sb.append(c2);
        return sb.toString();
    }

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderWith(String str, String str2) {
        return new StringBuilder(str).append(str2);
    }

    public static void reportIntMessage(int i, String str, String str2) {
        ForwardingFuture.warn(str2, new StringBuilder(str).append(i).toString());
    }

    /**
     * The rule's anchor view id is the hashCode of str from index i on. It resolves only if a
     * sibling view was given that same id.
     */
    public static void addRuleForSubstringHash(String str, int i, RelativeLayout.LayoutParams layoutParams, int i2) {
        layoutParams.addRule(i2, str.substring(i).hashCode());
    }

    public static void reportConcatenatedMessage(String str, String str2, String str3) {
        ForwardingFuture.warn(str3, new StringBuilder(str).append(str2).toString());
    }

    public static void appendListenerAndLog(StringBuilder sb, MaxAdListener maxAdListener, com.applovin.impl.sdk.p logger, String str) {
        sb.append(maxAdListener);
        logger.a(str, sb.toString());
    }

    public static void logError(Throwable th, StringBuilder sb, String str) {
        sb.append(th.getMessage());
        com.mbridge.msdk.foundation.tools.q0.b(str, sb.toString());
    }

    public static int sumWithComputedSize(int i, int i2, int i3, int i4) {
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3 + i4;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
