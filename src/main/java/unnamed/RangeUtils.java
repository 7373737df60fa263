/*
 * Gathers unrelated static helpers: clamping and stepping of Kotlin ranges, a compact hash table
 * whose bucket array widens from byte to short to int with its size, bounded BigDecimal parsing,
 * state names, a WorkManager cancel call and AES-EAX conversion between Tink objects and their
 * protos. On the AES-EAX path, serializeParameters and serializeKey go through toProtoParams and
 * toProtoOutputPrefix. parseParameters and parseKey come back through fromProtoOutputPrefix and
 * always set the tag size to 16. The hash helpers share one layout: newPowerOfTwoArray makes the
 * bucket table, getArrayElement and setArrayElement read and write it, and findInHashTable walks
 * and unlinks chains in it.
 */
package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import androidx.work.impl.WorkManagerImpl;

import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.proto.AesEaxKeyFormat;
import com.google.crypto.tink.proto.AesEaxParams;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.SecretBytes;

import java.math.BigDecimal;
import java.security.GeneralSecurityException;
import java.util.Objects;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.LongRange;

/**
 * Static helpers. The static block builds the AES-EAX parameter and key serializers and parsers.
 * They share one type URL string with serializeKey, parseKey, serializeParameters and
 * parseParameters, so all of them must use the same text.
 * The AES-EAX part is Tink's AesEaxProtoSerialization, written on tink-android's public
 * (internal-package) API: Tink's serializer/parser classes, its proto messages and its shaded
 * protobuf-lite. (The dump had this class implement Tink's KeySerializer, an abstract class with a
 * package-private constructor; the serializer is the keySerializer field below.)
 */
public abstract class RangeUtils {
    /**
     * Being volatile, a write to this flag on one thread is seen by reads on other threads.
     */
    public static volatile boolean enabled = true;
    public static final ParametersSerializer<AesEaxParameters, ProtoParametersSerialization> parametersSerializer;
    public static final ParametersParser<ProtoParametersSerialization> parametersParser;
    public static final KeySerializer<AesEaxKey, ProtoKeySerialization> keySerializer;
    public static final KeyParser<ProtoKeySerialization> keyParser;
    public static final SharedRegistry sharedRegistry;
    public static final TaggedAction taggedAction;

    static {
        Class<AesEaxParameters> parametersClass = AesEaxParameters.class;
        // Pairs serializeParameters with the AesEaxParameters class it accepts and the proto
        // serialization class it produces.
        parametersSerializer = ParametersSerializer.create(RangeUtils::serializeParameters, parametersClass, ProtoParametersSerialization.class);
        // The parser is keyed by the type URL converted to printable-ASCII bytes.
        parametersParser = ParametersParser.create(RangeUtils::parseParameters, Util.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.AesEaxKey"), ProtoParametersSerialization.class);
        Class<AesEaxKey> keyClass = AesEaxKey.class;
        keySerializer = KeySerializer.create(RangeUtils::serializeKey, keyClass, ProtoKeySerialization.class);
        keyParser = KeyParser.create(RangeUtils::parseKey, Util.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.AesEaxKey"), ProtoKeySerialization.class);
        sharedRegistry = new SharedRegistry();
        taggedAction = new TaggedAction((byte) 2);
    }

    /**
     * Keeps first, last and direction, and replaces only the step size; fromClosedRange then moves
     * last onto the new step. For example, 1..10 with step 3 gives 1, 4, 7, 10, and 10 downTo 1
     * with step 3 gives 10, 7, 4, 1.
     */
    public static IntProgression withStep(IntProgression progression, int step) {
        int positive = 1;
        if (step <= 0) {
            positive = 0;
        }
        if (positive != 0) {
            int first = progression.getFirst();
            int last = progression.getLast();
            // A descending progression has a negative step, so the positive argument is negated to
            // keep going down.
            if (progression.getStep() <= 0) {
                step = -step;
            }
            return IntProgression.Companion.fromClosedRange(first, last, step);
        }
        // Zero and negative steps fail here; the direction always comes from the progression, not
        // from the argument.
        throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
    }

    /**
     * Reads a bucket slot from whichever width newPowerOfTwoArray chose; byte and short values are
     * masked to read unsigned, so a stored byte -1 comes back as 255.
     */
    public static int getArrayElement(int index, Object table) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 255;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 65535;
        }
        return ((int[]) table)[index];
    }

    /**
     * The narrowing casts keep only the low 8 or 16 bits, so a value must fit the table's width to
     * read back unchanged.
     */
    public static void setArrayElement(int index, int value, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }

    /**
     * NO_PREFIX maps to proto RAW; any other variant fails with GeneralSecurityException.
     */
    public static OutputPrefixType toProtoOutputPrefix(AesEaxParameters.Variant outputPrefixType) throws GeneralSecurityException {
        if (outputPrefixType.equals(AesEaxParameters.Variant.TINK)) {
            return OutputPrefixType.TINK;
        }
        if (outputPrefixType == AesEaxParameters.Variant.CRUNCHY) {
            return OutputPrefixType.CRUNCHY;
        }
        if (outputPrefixType == AesEaxParameters.Variant.NO_PREFIX) {
            return OutputPrefixType.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + outputPrefixType);
    }

    /**
     * Both proto CRUNCHY and LEGACY become the CRUNCHY variant. A LEGACY key parsed here is written
     * back as proto CRUNCHY by toProtoOutputPrefix.
     */
    public static AesEaxParameters.Variant fromProtoOutputPrefix(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        AesEaxParameters.Variant prefixType = AesEaxParameters.Variant.CRUNCHY;
        if (outputPrefixType == OutputPrefixType.TINK) {
            return AesEaxParameters.Variant.TINK;
        }
        if (outputPrefixType == OutputPrefixType.CRUNCHY || outputPrefixType == OutputPrefixType.LEGACY) {
            return prefixType;
        }
        if (outputPrefixType == OutputPrefixType.RAW) {
            return AesEaxParameters.Variant.NO_PREFIX;
        }
        // Any proto value besides TINK, CRUNCHY, LEGACY and RAW is rejected.
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType);
    }

    /**
     * Builds the half-open range as the closed range start..endExclusive-1: (0, 5) gives 0..4, and
     * (3, 3) gives 3..2, which is empty.
     */
    public static IntProgression rangeUntil(int start, int endExclusive) {
        // Decrementing Integer.MIN_VALUE would wrap to MAX_VALUE, so that end returns the empty
        // range instead.
        if (endExclusive <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(start, endExclusive - 1);
    }

    /**
     * index must lie inside input, since charAt is called while the message is built.
     */
    public static final void throwUnexpectedChar(int index, String input, String expected) {
        throw new IllegalArgumentException(new StringBuilder("Expected ").append(expected).append(" at index ").append(index).append(", but was '")
                .append(input.charAt(index)).append('\'').toString());
    }

    /**
     * Maps codes 0 to 8 to names; any other code is passed to Checks2.fail with the value in the
     * message, after which null is returned.
     */
    public static String stateName(int state) {
        if (state == 0) {
            return "NOT_STARTED";
        }
        if (state == 1) {
            return "STARTED";
        }
        if (state == 2) {
            return "REDIRECT_RECEIVED";
        }
        if (state == 3) {
            return "AWAITING_FOLLOW_REDIRECT";
        }
        if (state == 4) {
            return "AWAITING_READ";
        }
        if (state == 5) {
            return "READING";
        }
        if (state == 6) {
            return "ERROR";
        }
        if (state == 7) {
            return "COMPLETE";
        }
        if (state == 8) {
            return "CANCELLED";
        }
        Checks2.fail("Unknown state " + state);
        return null;
    }

    public static final void cancelWorkByName(final MainActivity mainActivity, final String name) {
        // getInstance takes the activity as its Context and returns the process-wide WorkManager.
        WorkManagerImpl instance = WorkManagerImpl.getInstance(mainActivity);
        // WorkManager's cancel-by-name operation (the dump's launchOperation(tracer,
        // "CancelWorkByName_" + name, serial executor, BackgroundTask kind 3) is WorkManager 2.10's
        // inlined body): the served 2.9.1 runs the same cancel on its serial executor through
        // this public call (cancel the unique work of that name).
        instance.cancelUniqueWork(name);
    }

    /**
     * Strings longer than 10000 characters are rejected before parsing; the message quotes only
     * the first 30 characters, which surely exist at that length.
     */
    public static void checkNumberLength(String number) {
        if (number.length() > 10000) {
            StringBuilder message = new StringBuilder().append("Number string too large: ");
            String substring = number.substring(0, 30);
            throw new NumberFormatException(message.append(substring).append("...").toString());
        }
    }

    /**
     * Zero and negative levels go to Checks2.illegalArgument; 1 and above pass with no effect.
     */
    public static final void checkParallelismLevel(int parallelism) {
        if (parallelism < 1) {
            Checks2.illegalArgument("Expected positive parallelism level, but got " + parallelism);
        }
    }

    /**
     * Clamps into [minimum, maximum]: 12.5 in [0, 10] gives 10 and -1 gives 0. An inverted range
     * throws rather than being swapped, and a NaN value fails both comparisons and comes back
     * unchanged.
     */
    public static double coerceInDouble(double value, double minimum, double maximum) {
        if (minimum > maximum) {
            StringBuilder message = new StringBuilder().append("Cannot coerce value to an empty range: maximum ");
            StringBuilder tail = new StringBuilder().append(maximum).append(" is less than minimum ");
            throw new IllegalArgumentException(message.append(tail.append(minimum).append('.').toString()).toString());
        } else if (value < minimum) {
            return minimum;
        } else {
            return value > maximum ? maximum : value;
        }
    }

    /**
     * Same clamping for floats, including a NaN value returned unchanged.
     */
    public static float coerceInFloat(float value, float minimum, float maximum) {
        if (minimum > maximum) {
            StringBuilder message = new StringBuilder().append("Cannot coerce value to an empty range: maximum ");
            StringBuilder tail = new StringBuilder().append(maximum).append(" is less than minimum ");
            throw new IllegalArgumentException(message.append(tail.append(minimum).append('.').toString()).toString());
        } else if (value < minimum) {
            return minimum;
        } else {
            return value > maximum ? maximum : value;
        }
    }

    /**
     * Same clamping for ints; with minimum 5 and maximum 3 the message reads "maximum 3 is less
     * than minimum 5.".
     */
    public static int coerceInInt(int value, int minimum, int maximum) {
        if (minimum > maximum) {
            StringBuilder message = new StringBuilder().append("Cannot coerce value to an empty range: maximum ");
            StringBuilder tail = new StringBuilder().append(maximum).append(" is less than minimum ");
            throw new IllegalArgumentException(message.append(tail.append(minimum).append('.').toString()).toString());
        } else if (value < minimum) {
            return minimum;
        } else {
            return value > maximum ? maximum : value;
        }
    }

    /**
     * Here an inverted range is passed to Checks2.fail instead of throwing directly.
     */
    public static long coerceInLong(long value, long minimum, long maximum) {
        if (minimum <= maximum) {
            return value < minimum ? minimum : value > maximum ? maximum : value;
        }
        Checks2.fail("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + '.');
        return 0;
    }

    /**
     * The range's first and last are the bounds; an empty range such as 5..4 throws, with the
     * range's text in the message.
     */
    public static long coerceInLongRange(long value, LongRange longRange) {
        if (!longRange.isEmpty()) {
            return value < Long.valueOf(longRange.getFirst()).longValue() ? Long.valueOf(longRange.getFirst()).longValue() : value > Long.valueOf(longRange.getLast()).longValue() ? Long.valueOf(longRange.getLast()).longValue() : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: " + longRange + ".");
    }

    /**
     * toIndex equal to size is allowed as an exclusive end; only larger values are reported.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            ErrorReporter.report("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Picks the narrowest element type for a table of the given size: up to 256 slots use byte[],
     * up to 65536 use short[], and larger sizes use int[].
     */
    public static Object newPowerOfTwoArray(int size) {
        // highestOneBit(size) equals size only for powers of two, so 48, whose highest bit is 32,
        // is rejected.
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            Checks2.fail("must be power of 2 between 2^1 and 2^30: " + size);
            return null;
        } else if (size <= 256) {
            return new byte[size];
        } else {
            return size <= 65536 ? new short[size] : new int[size];
        }
    }

    // Writes the selected bytes of the value, most significant first, as two table-encoded bytes each.
    public static final void writeLongAsShorts(long value, byte[] out, int offset, int startByte, int endByte) {
        // Byte 0 is the most significant, while byteIndex counts 8-bit groups from the low end.
        // For example, startByte 6 and endByte 8 give byteIndex 1 and lastIndex 0, which writes
        // bits 8-15 and then bits 0-7 into out[offset] to out[offset+3].
        int byteIndex = 7 - startByte;
        int lastIndex = 8 - endByte;
        // When endByte is not past startByte, lastIndex exceeds byteIndex and nothing is written.
        if (lastIndex <= byteIndex) {
            while (true) {
                int position = offset;
                // (byteIndex << 3) & 63 is the shift in bits; the table entry's high byte is
                // stored first, its low byte next.
                out[offset] = (byte) (ShortTables.encodingTable[(int) ((value >> ((byteIndex << 3) & 63)) & 255)] >> 8);
                out[position + 1] = (byte) ShortTables.encodingTable[(int) ((value >> ((byteIndex << 3) & 63)) & 255)];
                if (byteIndex != lastIndex) {
                    byteIndex--;
                    offset = position + 2;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Only the IV size goes into the proto, so a tag size other than 16 fails here; the parsers
     * always restore the tag size as 16.
     */
    public static AesEaxParams toProtoParams(AesEaxParameters parameters) throws GeneralSecurityException {
        if (parameters.getTagSizeBytes() != 16) {
            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d. Currently Tink only supports aes eax keys with tag size equal to 16 bytes.", Integer.valueOf(parameters.getTagSizeBytes())));
        }
        AesEaxParams.Builder newBuilder = AesEaxParams.newBuilder();
        int ivSize = parameters.getIvSizeBytes();
        newBuilder.setIvSize(ivSize);
        return newBuilder.build();
    }

    /**
     * Takes the bits under mask from bits and the rest from value: value 0xF0F0, bits 0x000A and
     * mask 0x000F give 0xF0FA.
     */
    public static int mergeBits(int value, int bits, int mask) {
        return value & ~mask | bits & mask;
    }

    /**
     * Both the text length and the scale are held under 10000; "1e-20000" is only 8 characters but
     * has scale 20000, so it is rejected.
     */
    public static BigDecimal parseBigDecimal(String number) {
        checkNumberLength(number);
        BigDecimal bigDecimal = new BigDecimal(number);
        // Widening to long before abs stops a scale of Integer.MIN_VALUE from staying negative and
        // passing the limit.
        if (Math.abs((long) bigDecimal.scale()) < 10000L) {
            return bigDecimal;
        }
        throw new NumberFormatException("Number has unsupported scale: ".concat(number));
    }

    // Walks the bucket chain for the key; on a match unlinks the entry and returns its index, otherwise -1.
    public static int findInHashTable(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        // Guava's smeared hash (package-private in Guava): null hashes to 0.
        int hash = key == null ? 0 : (int) (0x1b873593L * Integer.rotateLeft((int) (key.hashCode() * 0xcc9e2d51L), 15));
        // Bits under mask pick the bucket and the bits above are kept in each entry word; with
        // mask 7, hash 0x2B uses bucket 3 and keeps 0x28 for comparison.
        int bucket = hash & mask;
        int next = getArrayElement(bucket, table);
        // Slot value 0 marks an empty bucket, so stored links are entry indexes plus one.
        if (next == 0) {
            return -1;
        }
        int hashMask = mask ^ -1;
        // The entry's high bits are compared with this prefix before the equals calls on key and
        // value.
        int hashPrefix = hash & hashMask;
        int previous = -1;
        while (true) {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            // When values is null only the key has to match; otherwise the value must be equal
            // too.
            if ((entry & hashMask) == hashPrefix && Objects.equals(key, keys[entryIndex]) && (values == null || Objects.equals(value, values[entryIndex]))) {
                int following = entry & mask;
                if (previous == -1) {
                    // Removing the chain's first entry points the bucket slot at its successor, or
                    // at 0 if it was the last.
                    setArrayElement(bucket, following, table);
                    return entryIndex;
                }
                // A later entry is unlinked by copying its successor link into the previous
                // entry's low bits, leaving that entry's hash bits as they were.
                entries[previous] = mergeBits(entries[previous], following, mask);
                return entryIndex;
            }
            int following = entry & mask;
            if (following == 0) {
                return -1;
            }
            // previous holds a 0-based entry index while next stays 1-based.
            previous = next - 1;
            next = following;
        }
    }

    /**
     * Wraps the proto key in a serialization with the type URL, SYMMETRIC material type, the
     * prefix from the variant and the key's ID requirement.
     */
    public static ProtoKeySerialization serializeKey(AesEaxKey aesEaxKey, SecretKeyAccess access) throws GeneralSecurityException {
        AesEaxParams protoParams = toProtoParams(aesEaxKey.getParameters());
        // The raw key bytes are copied into the proto's key value (reading them needs key access).
        byte[] byteArray = aesEaxKey.getKeyBytes().toByteArray(SecretKeyAccess.requireAccess(access));
        ByteString keyValue = ByteString.copyFrom(byteArray, 0, byteArray.length);
        com.google.crypto.tink.proto.AesEaxKey proto = com.google.crypto.tink.proto.AesEaxKey.newBuilder()
                .setParams(protoParams)
                .setKeyValue(keyValue)
                .build();
        return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.AesEaxKey", proto.toByteString(), KeyData.KeyMaterialType.SYMMETRIC, toProtoOutputPrefix(aesEaxKey.getParameters().getVariant()), aesEaxKey.getIdRequirementOrNull());
    }

    public static AesEaxKey parseKey(ProtoKeySerialization stateWrapper, SecretKeyAccess access) throws GeneralSecurityException {
        if (stateWrapper.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            try {
                com.google.crypto.tink.proto.AesEaxKey parseFrom = com.google.crypto.tink.proto.AesEaxKey.parseFrom(stateWrapper.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                // Only version 0 is read; the key size comes from the length of the stored key
                // bytes, so 32 bytes give a 32-byte key.
                if (parseFrom.getVersion() == 0) {
                    AesEaxParameters build = AesEaxParameters.builder()
                            .setKeySizeBytes(parseFrom.getKeyValue().size())
                            .setIvSizeBytes(parseFrom.getParams().getIvSize())
                            // The tag size is not in the proto: the builder gets Tink's 16.
                            .setTagSizeBytes(16)
                            .setVariant(fromProtoOutputPrefix(stateWrapper.getOutputPrefixType()))
                            .build();
                    byte[] byteArray = parseFrom.getKeyValue().toByteArray();
                    return AesEaxKey.builder()
                            .setParameters(build)
                            .setKeyBytes(SecretBytes.copyFrom(byteArray, SecretKeyAccess.requireAccess(access)))
                            .setIdRequirement(stateWrapper.getIdRequirementOrNull())
                            .build();
                }
                // A non-zero version throws here, and the handler below does not catch
                // GeneralSecurityException.
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            } catch (InvalidProtocolBufferException e) {
                // Malformed value bytes are passed to ErrorReporter.report and null is returned.
                ErrorReporter.report("Parsing AesEaxKey failed");
                return null;
            }
        } else {
            // A serialization with any other type URL goes to Checks2.fail.
            Checks2.fail("Wrong type URL in call to AesEaxProtoSerialization.parseKey");
            return null;
        }
    }

    /**
     * Either helper call throws for an unsupported variant or tag size before the format is built.
     */
    public static ProtoParametersSerialization serializeParameters(AesEaxParameters aesEaxParameters) throws GeneralSecurityException {
        OutputPrefixType outputPrefix = toProtoOutputPrefix(aesEaxParameters.getVariant());
        AesEaxParams protoParams = toProtoParams(aesEaxParameters);
        int keySize = aesEaxParameters.getKeySizeBytes();
        AesEaxKeyFormat format = AesEaxKeyFormat.newBuilder()
                .setParams(protoParams)
                .setKeySize(keySize)
                .build();
        return ProtoParametersSerialization.create("type.googleapis.com/google.crypto.tink.AesEaxKey", outputPrefix, format);
    }

    public static AesEaxParameters parseParameters(ProtoParametersSerialization meta) throws GeneralSecurityException {
        String typeUrl = meta.getKeyTemplate().getTypeUrl();
        if (typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            AesEaxKeyFormat aesEaxKeyFormatProto;
            try {
                // Decode errors become GeneralSecurityException with the cause kept.
                aesEaxKeyFormatProto = AesEaxKeyFormat.parseFrom(meta.getKeyTemplate().getValue(), ExtensionRegistryLite.getEmptyRegistry());
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Parsing AesEaxParameters failed: ", e);
            }
            // Here the key size comes from the format's field, whereas parseKey takes it from the
            // key bytes.
            return AesEaxParameters.builder()
                    .setKeySizeBytes(aesEaxKeyFormatProto.getKeySize())
                    .setIvSizeBytes(aesEaxKeyFormatProto.getParams().getIvSize())
                    // The tag size is not in the proto, so the builder gets Tink's default 16.
                    .setTagSizeBytes(16)
                    .setVariant(fromProtoOutputPrefix(meta.getKeyTemplate().getOutputPrefixType()))
                    .build();
        }
        Checks2.fail("Wrong type URL in call to AesEaxProtoSerialization.parseParameters: " + typeUrl);
        return null;
    }

    /**
     * Returns false only for exactly "GET" or "HEAD" (case-sensitive), so "get" and every other
     * method count as mutating.
     */
    public static final boolean isMutatingMethod(String method) {
        boolean notGet = !method.equals("GET");
        if (notGet) {
            return !method.equals("HEAD");
        }
        // Reached only for "GET", where notGet is false.
        return notGet;
    }

}
