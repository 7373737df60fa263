package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.math.BigDecimal;
import java.security.GeneralSecurityException;

/**
 * Static helpers. The static block builds the AES-EAX parameter and key serializers and parsers.
 * They share one type URL string with serializeKey, parseKey, serializeParameters and
 * parseParameters, so all of them must use the same text.
 */
public abstract class RangeUtils implements KeySerializer {
    public static volatile boolean enabled = true;
    public static final ProtoParametersSerializer parametersSerializer;
    public static final ProtoParametersParser parametersParser;
    public static final ProtoKeySerializer keySerializer;
    public static final ProtoKeyParser keyParser;
    public static final SharedRegistry sharedRegistry;
    public static final TaggedAction taggedAction;

    static {
        Class<AesEaxParameters> parametersClass = AesEaxParameters.class;
        parametersSerializer = new ProtoParametersSerializer(parametersClass, new SerializationFunction((byte) 11));
        parametersParser = new ProtoParametersParser("type.googleapis.com/google.crypto.tink.AesEaxKey", new SerializationFunction((byte) 12));
        Class<AesEaxKey> keyClass = AesEaxKey.class;
        keySerializer = new ProtoKeySerializer(keyClass, new SerializationFunction((byte) 13));
        keyParser = new ProtoKeyParser("type.googleapis.com/google.crypto.tink.AesEaxKey", new SerializationFunction((byte) 14));
        sharedRegistry = new SharedRegistry();
        taggedAction = new TaggedAction((byte) 2);
    }

    /**
     * Keeps first and last and applies the step magnitude in the progression's own direction. For
     * example, 10 downTo 1 with step 3 gives IntRange(10, 1, -3). The sign check runs before
     * negation, so the error message shows the caller's value.
     */
    public static IntRange withStep(IntProgression progression, int step) {
        int positive = 1;
        if (step <= 0) {
            positive = 0;
        }
        if (positive != 0) {
            int first = progression.first;
            int last = progression.last;
            if (progression.step <= 0) {
                step = -step;
            }
            return new IntRange(first, last, step);
        }
        throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
    }

    /**
     * Reads a table made by newPowerOfTwoArray. Byte and short cells are masked to read unsigned,
     * so stored values up to 255 or 65535 come back intact.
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
     * The narrowing casts drop high bits without any error. Values must fit the cell width that
     * newPowerOfTwoArray chose.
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

    public static PrefixType toProtoOutputPrefix(PrefixType outputPrefixType) throws GeneralSecurityException {
        if (outputPrefixType.equals(PrefixType.TINK)) {
            return PrefixType.TINK_PROTO;
        }
        if (outputPrefixType == PrefixType.CRUNCHY) {
            return PrefixType.CRUNCHY_PROTO;
        }
        if (outputPrefixType == PrefixType.RAW) {
            return PrefixType.RAW_PROTO;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + outputPrefixType);
    }

    /**
     * Both CRUNCHY_PROTO and LEGACY_PROTO become CRUNCHY. A LEGACY key parsed here is written back
     * as CRUNCHY_PROTO by toProtoOutputPrefix.
     */
    public static PrefixType fromProtoOutputPrefix(PrefixType outputPrefixType) throws GeneralSecurityException {
        PrefixType prefixType = PrefixType.CRUNCHY;
        if (outputPrefixType == PrefixType.TINK_PROTO) {
            return PrefixType.TINK;
        }
        if (outputPrefixType == PrefixType.CRUNCHY_PROTO || outputPrefixType == PrefixType.LEGACY_PROTO) {
            return prefixType;
        }
        if (outputPrefixType == PrefixType.RAW_PROTO) {
            return PrefixType.RAW;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType);
    }

    public static IntProgression rangeUntil(int start, int endExclusive) {
        // Without this guard, MIN_VALUE - 1 would wrap to MAX_VALUE and produce a huge range
        // instead of an empty one.
        if (endExclusive <= Integer.MIN_VALUE) {
            return IntProgression.EMPTY;
        }
        return new IntProgression(start, endExclusive - 1, 1);
    }

    public static final void throwUnexpectedChar(int index, String input, String expected) {
        // input.charAt(index) throws StringIndexOutOfBoundsException first when index is past the
        // end.
        throw new IllegalArgumentException(MessageFormatter.indexMessageBuilder("Expected ", index, expected, " at index ", ", but was '")
                .append(input.charAt(index)).append('\'').toString());
    }

    /**
     * Codes outside 0..8 are passed to Checks2.fail.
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
        Checks2.fail(MessageFormatter.concatInt(state, "Unknown state "));
        return null;
    }

    public static final void cancelWorkByName(final MainActivity mainActivity, final String name) {
        SdkInstance instance = SdkInstance.getInstance(mainActivity);
        OperationHelper helper = (OperationHelper) instance.components.helper;
        // The operation name carries the work name.
        String operationName = "CancelWorkByName_".concat(name);
        BackgroundExecutor executor = (BackgroundExecutor) instance.executors.backgroundExecutor;
        OperationLauncher.launch(helper, operationName, executor, new BackgroundTask(name, instance, (byte) 3));
    }

    public static void checkNumberLength(String number) {
        // Strings longer than 10000 chars are rejected before parsing. Such a string always has at
        // least 30 chars for the excerpt.
        if (number.length() > 10000) {
            StringBuilder message = new StringBuilder().append("Number string too large: ");
            String substring = number.substring(0, 30);
            throw new NumberFormatException(message.append(substring).append("...").toString());
        }
    }

    public static final void checkParallelismLevel(int parallelism) {
        if (parallelism < 1) {
            Checks2.failArgument(MessageFormatter.concatInt(parallelism, "Expected positive parallelism level, but got "));
        }
    }

    /**
     * Equal bounds return that bound. A NaN value fails both comparisons and comes back unchanged.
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

    public static long coerceInLong(long value, long minimum, long maximum) {
        if (minimum <= maximum) {
            return value < minimum ? minimum : value > maximum ? maximum : value;
        }
        Checks2.fail(StringConcat.appendLongAndChar(HashCombiner.concatLong(maximum, "Cannot coerce value to an empty range: maximum ", " is less than minimum "), minimum, '.'));
        return 0;
    }

    public static long coerceInLongRange(long value, LongRange longRange) {
        if (!longRange.isEmpty()) {
            // first and last are both inclusive.
            return value < Long.valueOf(longRange.first).longValue() ? Long.valueOf(longRange.first).longValue() : value > Long.valueOf(longRange.last).longValue() ? Long.valueOf(longRange.last).longValue() : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: " + longRange + ".");
    }

    public static final void checkToIndex(int toIndex, int size) {
        // toIndex equal to size is allowed as an exclusive end.
        if (toIndex > size) {
            ErrorReporter.report(MessageFormatter.concatTwoInts("toIndex (", toIndex, ") is greater than size (", size, ")."));
        }
    }

    /**
     * Picks the narrowest cell type: byte up to 256, short up to 65536, otherwise int.
     * highestOneBit rejects non-powers; for example, 96 gives 64.
     */
    public static Object newPowerOfTwoArray(int size) {
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            Checks2.fail(MessageFormatter.concatInt(size, "must be power of 2 between 2^1 and 2^30: "));
            return null;
        } else if (size <= 256) {
            return new byte[size];
        } else {
            return size <= 65536 ? new short[size] : new int[size];
        }
    }

    // Writes the selected bytes of the value, most significant first, as two table-encoded bytes each.
    public static final void writeLongAsShorts(long value, byte[] out, int offset, int startByte, int endByte) {
        // Indexes count from the most significant byte, and endByte is exclusive. startByte 6 and
        // endByte 8 write bytes 1 then 0 into 4 output bytes. When endByte <= startByte, nothing
        // is written.
        int byteIndex = 7 - startByte;
        int lastIndex = 8 - endByte;
        if (lastIndex <= byteIndex) {
            while (true) {
                int position = offset;
                // The high byte of the table entry goes first, then the low byte.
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

    public static AesEaxParams toProtoParams(AesEaxParameters parameters) throws GeneralSecurityException {
        // The proto built here carries only the IV size. The parse methods fill the tag size from
        // builder defaults, so only 16 can round-trip.
        if (parameters.tagSizeBytes != 16) {
            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d. Currently Tink only supports aes eax keys with tag size equal to 16 bytes.", Integer.valueOf(parameters.tagSizeBytes)));
        }
        AbstractBuilder newBuilder = AesEaxParams.newBuilder();
        int ivSize = parameters.ivSizeBytes;
        newBuilder.clear();
        ((AesEaxParams) newBuilder.message).setIvSize(ivSize);
        return (AesEaxParams) newBuilder.build();
    }

    /**
     * Takes the mask bits from bits and the rest from value. Value 0b1010, bits 0b0101 and mask
     * 0b0011 give 0b1001.
     */
    public static int mergeBits(int value, int bits, int mask) {
        return value & ~mask | bits & mask;
    }

    public static BigDecimal parseBigDecimal(String number) {
        // The length check runs before the BigDecimal constructor, so oversized strings are never
        // parsed.
        checkNumberLength(number);
        BigDecimal bigDecimal = new BigDecimal(number);
        // Widening to long before abs means a scale of Integer.MIN_VALUE stays positive and is
        // rejected. "1E-20000" has scale 20000 and fails.
        if (Math.abs((long) bigDecimal.scale()) < 10000L) {
            return bigDecimal;
        }
        throw new NumberFormatException("Number has unsupported scale: ".concat(number));
    }

    // Walks the bucket chain for the key; on a match unlinks the entry and returns its index, otherwise -1.
    public static int findInHashTable(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int hash = HashUtils.hashOf(key);
        // The low bits pick the bucket. Each entry packs its next link under mask and the high
        // hash bits above it. Links hold index+1, so 0 ends a chain.
        int bucket = hash & mask;
        int next = getArrayElement(bucket, table);
        if (next == 0) {
            return -1;
        }
        int hashMask = mask ^ -1;
        int hashPrefix = hash & hashMask;
        int previous = -1;
        while (true) {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            // The cheap hash-prefix test runs first. A null values array matches on the key alone.
            if ((entry & hashMask) == hashPrefix && Equality.equalsNullable(key, keys[entryIndex]) && (values == null || Equality.equalsNullable(value, values[entryIndex]))) {
                int following = entry & mask;
                // A head entry is removed by rewriting the bucket. Otherwise the predecessor's
                // link is spliced and its hash bits are kept. The removed entry's own slots are
                // left untouched.
                if (previous == -1) {
                    setArrayElement(bucket, following, table);
                    return entryIndex;
                }
                entries[previous] = mergeBits(entries[previous], following, mask);
                return entryIndex;
            }
            int following = entry & mask;
            if (following == 0) {
                return -1;
            }
            previous = next - 1;
            next = following;
        }
    }

    public static StateWrapper serializeKey(AesEaxKey aesEaxKey) throws GeneralSecurityException {
        AbstractBuilder newBuilder = AesEaxKeyProto.newBuilder();
        AesEaxParams protoParams = toProtoParams(aesEaxKey.parameters);
        newBuilder.clear();
        ((AesEaxKeyProto) newBuilder.message).setParams(protoParams);
        // The raw key bytes are copied into the proto's key value.
        byte[] byteArray = ((SecretBytes) aesEaxKey.keyBytes.secret).toByteArray();
        ArrayByteString keyValue = ByteString.copyFrom(0, byteArray.length, byteArray);
        newBuilder.clear();
        ((AesEaxKeyProto) newBuilder.message).setKeyValue(keyValue);
        return StateWrapper.create("type.googleapis.com/google.crypto.tink.AesEaxKey", ((AesEaxKeyProto) newBuilder.build()).toByteString(), PrefixType.SYMMETRIC, toProtoOutputPrefix(aesEaxKey.parameters.variant), aesEaxKey.idRequirement);
    }

    public static AesEaxKey parseKey(StateWrapper stateWrapper) throws GeneralSecurityException {
        // The key size comes from the stored key length and the variant from the wrapper's prefix.
        // Only version 0 is accepted. A malformed proto goes to ErrorReporter instead of throwing,
        // unlike parseParameters.
        if (((String) stateWrapper.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            try {
                AesEaxKeyProto parseFrom = AesEaxKeyProto.parseFrom((ByteString) stateWrapper.value, ExtensionRegistryLite.getEmptyRegistry());
                if (parseFrom.getVersion() == 0) {
                    CallbackSet newBuilder = AesEaxParameters.newBuilder();
                    newBuilder.setKeySize(parseFrom.getKeyValue().size());
                    newBuilder.setIvSize(parseFrom.getParams().getIvSize());
                    newBuilder.setDefaults();
                    newBuilder.variant = fromProtoOutputPrefix((PrefixType) stateWrapper.outputPrefixType);
                    AesEaxParameters build = newBuilder.build();
                    CacheCallback cacheCallback = new CacheCallback(0);
                    cacheCallback.keyBytes = null;
                    cacheCallback.idRequirement = null;
                    cacheCallback.parameters = build;
                    byte[] byteArray = parseFrom.getKeyValue().toByteArray();
                    cacheCallback.keyBytes = new ActivityScrollBridge(SecretBytes.of(byteArray), false);
                    cacheCallback.idRequirement = (Integer) stateWrapper.idRequirement;
                    return cacheCallback.build();
                }
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            } catch (InvalidProtocolBufferException e) {
                ErrorReporter.reportParse("Parsing AesEaxKey failed");
                return null;
            }
        } else {
            Checks2.fail("Wrong type URL in call to AesEaxProtoSerialization.parseKey");
            return null;
        }
    }

    public static PedalStore serializeParameters(AesEaxParameters aesEaxParameters) throws GeneralSecurityException {
        // An unsupported variant throws here before any proto is built.
        PrefixType outputPrefix = toProtoOutputPrefix(aesEaxParameters.variant);
        AbstractBuilder newBuilder = AesEaxKeyFormatProto.newBuilder();
        AesEaxParams protoParams = toProtoParams(aesEaxParameters);
        newBuilder.clear();
        ((AesEaxKeyFormatProto) newBuilder.message).setParams(protoParams);
        int keySize = aesEaxParameters.keySizeBytes;
        newBuilder.clear();
        ((AesEaxKeyFormatProto) newBuilder.message).setKeySize(keySize);
        return PedalStore.fromPrintableKey("type.googleapis.com/google.crypto.tink.AesEaxKey", outputPrefix, ((AesEaxKeyFormatProto) newBuilder.build()).toByteString());
    }

    public static AesEaxParameters parseParameters(PedalStore meta) throws GeneralSecurityException {
        String typeUrl = (String) meta.second;
        if (typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            AesEaxKeyFormatProto aesEaxKeyFormatProto;
            try {
                aesEaxKeyFormatProto = AesEaxKeyFormatProto.parseFrom((ByteString) meta.first, ExtensionRegistryLite.getEmptyRegistry());
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Parsing AesEaxParameters failed: ", e);
            }
            CallbackSet newBuilder = AesEaxParameters.newBuilder();
            newBuilder.setKeySize(aesEaxKeyFormatProto.getKeySize());
            newBuilder.setIvSize(aesEaxKeyFormatProto.getParams().getIvSize());
            // The tag size is not in the proto, so the builder defaults supply it.
            newBuilder.setDefaults();
            newBuilder.variant = fromProtoOutputPrefix((PrefixType) meta.third);
            return newBuilder.build();
        }
        Checks2.fail(HashCombiner.concatMessage("Wrong type URL in call to AesEaxProtoSerialization.parseParameters: ", typeUrl));
        return null;
    }

    public static final boolean isMutatingMethod(String method) {
        // Every method except exact "GET" and "HEAD" counts as mutating. The match is
        // case-sensitive, so "get" returns true.
        boolean notGet = !method.equals("GET");
        if (notGet) {
            return !method.equals("HEAD");
        }
        return notGet;
    }

}
