package unnamed;

import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.chromium.net.ApiVersion;

import kotlin.jvm.functions.Function2;

/**
 * Holds the AES-GCM-SIV key and parameter converters and a set of static helpers. The instance
 * methods are drag-callback hooks: subclasses must implement the four abstract ones and may
 * override the defaults.
 */
public abstract class DragCallback {
  private static final String TYPE_URL = "type.googleapis.com/google.crypto.tink.AesGcmSivKey";

  /**
   * The parameter and key serializers are keyed by class. The proto parser and proto serializer
   * are keyed by TYPE_URL.
   */
  public static final ParamsSerializer paramsSerializer =
      new ParamsSerializer(AesGcmSivParameters.class, new SerializationLambda((byte) 21));

  public static final KeyProtoParser keyProtoParser =
      new KeyProtoParser(TYPE_URL, new SerializationLambda((byte) 22));

  public static final KeySerializer keySerializer =
      new KeySerializer(AesGcmSivKey.class, new SerializationLambda((byte) 23));

  public static final NamedValue keyProtoSerializer =
      new NamedValue(TYPE_URL, new SerializationLambda((byte) 24));

  /** File type brands that the sniffer accepts. */
  public static final int[] COMPATIBLE_BRANDS =
      new int[] {1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593,
          1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718,
          862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808,
          1297305174, 1684175153, 1769172332, 1885955686};

  public static final SelectorFunction defaultSelector = new SelectorFunction((byte) 3);

  /**
   * Rebuilds an AesGcmSivKey from its serialized form. A foreign type URL or an unparsable payload
   * goes to the failure helpers and yields null if they return. A nonzero version throws. The key
   * size comes from the stored bytes, so a 32-byte key value gives 32-byte parameters.
   */
  public static AesGcmSivKey parseKey(StateWrapper shieldContainer)
      throws GeneralSecurityException {
    if (!((String) shieldContainer.typeUrl).equals(TYPE_URL)) {
      ArgumentFailures.fail("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
      return null;
    }
    try {
      if (false) {
        throw (InvalidProtocolBufferException) null;
      }
      AesGcmSivKeyProto discWave =
          AesGcmSivKeyProto.parseFrom(
              (ProtoBytes) shieldContainer.value, ProtoExtensionRegistry.getEmpty());
      if (discWave.getVersion() != 0) {
        throw new GeneralSecurityException("Only version 0 keys are accepted");
      }
      Scene parameterBuilder = AesGcmSivParameters.builder();
      parameterBuilder.setKeySizeBytes(discWave.getKeyValue().size());
      // An unknown output prefix type throws GeneralSecurityException here.
      parameterBuilder.variant = fromProtoVariant((TinkOption) shieldContainer.outputPrefixType);

      AesGcmSivParameters parameters = parameterBuilder.build();
      CacheCallback keyBuilder = new CacheCallback(0);
      keyBuilder.keyBytes = null;
      keyBuilder.idRequirement = null;
      keyBuilder.parameters = parameters;

      byte[] keyValue = discWave.getKeyValue().toByteArray();
      keyBuilder.keyBytes = new ActivityScrollBridge(
          ByteStringSource.copyFrom(keyValue),
          false
      );

      // The id requirement is carried by the container, not by the key proto.
      keyBuilder.idRequirement = (Integer) shieldContainer.idRequirement;
      return keyBuilder.build();
    } catch (InvalidProtocolBufferException e) {
      SecurityFailures.fail("Parsing AesGcmSivKey failed");
      return null;
    }
  }

  /**
   * Only the key value goes into the proto. The key size follows from its length, and the variant
   * travels as the output prefix type. A variant with no prefix mapping throws before anything is
   * returned.
   */
  public static StateWrapper serializeKey(AesGcmSivKey key)
      throws GeneralSecurityException {
    ProtoBuilder builder = AesGcmSivKeyProto.newBuilder();
    byte[] keyBytes = ((ByteStringSource) key.keyBytes.secret).toByteArray();
    LiteralProtoBytes keyValue = ProtoBytes.copyFrom(0, keyBytes.length, keyBytes);
    // In protobuf lite, copyOnWrite must run before the setter so the builder never changes an
    // instance that may be shared.
    builder.copyOnWrite();
    ((AesGcmSivKeyProto) builder.instance).setKeyValue(keyValue);
    return StateWrapper.create(
        TYPE_URL,
        ((AesGcmSivKeyProto) builder.build()).toByteString(),
        TinkOption.SYMMETRIC,
        toProtoVariant(key.parameters.variant),
        key.idRequirement);
  }

  /**
   * Unlike parseKey, a malformed payload throws directly with its cause attached. A wrong type URL
   * or a nonzero version goes through the failure helpers instead.
   */
  public static AesGcmSivParameters parseParameters(PedalStore shieldContainer)
      throws GeneralSecurityException {
    String typeUrl = (String) shieldContainer.typeUrl;
    if (!typeUrl.equals(TYPE_URL)) {
      ArgumentFailures.fail(
          StringJoin.concat(
              "Wrong type URL in call to AesGcmSivProtoSerialization.parseParameters: ", typeUrl));
      return null;
    }
    AesGcmSivParametersProto lineIterator;
    try {
      if (false) {
        throw (InvalidProtocolBufferException) null;
      }
      lineIterator =
          AesGcmSivParametersProto.parseFrom(
              (ProtoBytes) shieldContainer.value, ProtoExtensionRegistry.getEmpty());
    } catch (InvalidProtocolBufferException e) {
      throw new GeneralSecurityException("Parsing AesGcmSivParameters failed: ", e);
    }
    if (lineIterator.getVersion() != 0) {
      SecurityFailures.fail("Only version 0 parameters are accepted");
      return null;
    }
    Scene parameterBuilder = AesGcmSivParameters.builder();
    parameterBuilder.setKeySizeBytes(lineIterator.getKeySize());
    parameterBuilder.variant = fromProtoVariant((TinkOption) shieldContainer.outputPrefixType);
    return parameterBuilder.build();
  }

  public static PedalStore serializeParameters(AesGcmSivParameters parameters)
      throws GeneralSecurityException {
    TinkOption variant = toProtoVariant(parameters.variant);
    ProtoBuilder builder = AesGcmSivParametersProto.newBuilder();
    int keySize = parameters.keySizeBytes;
    builder.copyOnWrite();
    ((AesGcmSivParametersProto) builder.instance).setKeySize(keySize);
    return PedalStore.create(
        TYPE_URL,
        variant,
        ((AesGcmSivParametersProto) builder.build()).toByteString());
  }

  /**
   * Maps each variant to exactly one prefix type. Any other variant throws.
   */
  public static TinkOption toProtoVariant(TinkOption variant)
      throws GeneralSecurityException {
    if (variant.equals(TinkOption.VARIANT_TINK)) {
      return TinkOption.PREFIX_TINK;
    }
    if (variant == TinkOption.VARIANT_CRUNCHY) {
      return TinkOption.PREFIX_CRUNCHY;
    }
    if (variant == TinkOption.VARIANT_NO_PREFIX) {
      return TinkOption.PREFIX_RAW;
    }
    throw new GeneralSecurityException("Unable to serialize variant: " + variant);
  }

  /**
   * Both CRUNCHY and LEGACY read as the CRUNCHY variant, and toProtoVariant writes that back as
   * CRUNCHY. A LEGACY prefix therefore does not survive a round trip.
   */
  public static TinkOption fromProtoVariant(TinkOption proto)
      throws GeneralSecurityException {
    if (proto == TinkOption.PREFIX_TINK) {
      return TinkOption.VARIANT_TINK;
    }
    if (proto == TinkOption.PREFIX_CRUNCHY || proto == TinkOption.PREFIX_LEGACY) {
      return TinkOption.VARIANT_CRUNCHY;
    }
    if (proto == TinkOption.PREFIX_RAW) {
      return TinkOption.VARIANT_NO_PREFIX;
    }
    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + proto);
  }

  /**
   * Shows a dialog with a beats spinner and a loop spinner filled from the sequencer_loops assets.
   * onConfirm is handed to the confirm button's listener.
   */
  public static final void showLoopPickerDialog(FragmentActivity activity, Function2 onConfirm) {
    activity.getClass();
    View view = activity.getLayoutInflater().inflate(2131558477, null, false);
    Spinner beatsSpinner = (Spinner) view.findViewById(2131363040);
    Spinner loopSpinner = (Spinner) view.findViewById(2131363041);
    View confirmButton = (Button) view.findViewById(2131361988);
    List beatOptions = ListFactory.listOf(new IconOption[] {new IconOption(3, 2131231267),
        new IconOption(4, 2131231268), new IconOption(6, 2131231269), new IconOption(8, 2131231270)});
    beatsSpinner.setAdapter(new OptionSpinnerAdapter(activity, beatOptions, (byte) 1));
    // Index 1 of the options 3, 4, 6, 8 preselects 4.
    beatsSpinner.setSelection(1);
    int[] loopTable = LoopRepository.LOOP_TABLE;
    Iterable assetNames = EmptyIterable.INSTANCE;
    AssetManager assets = activity.getAssets();
    // A missing or unreadable asset folder leaves assetNames empty, so only the no-loop entry is
    // offered.
    try {
      String[] files = assets.list("sequencer_loops");
      Iterable listed;
      if (files != null) {
        listed = ArrayHelpers.asList(files);
      } else {
        listed = null;
      }
      if (listed != null) {
        assetNames = listed;
      }
    } catch (Exception e) {
      // Without readable loop assets the list stays empty.
    }
    ArrayList loopFiles = new ArrayList<>();
    for (Object item : assetNames) {
      String name = (String) item;
      name.getClass();
      if (LoopNameParser.parse(name) != null) {
        loopFiles.add(item);
      }
    }
    List sortedFiles = IterableHelpers.sortedWith(loopFiles, new ComparatorLambda((byte) 6));
    ArrayList loops = new ArrayList<>(sortedFiles.size());
    for (String file : (List<String>) sortedFiles) {
      file.getClass();
      // Files that fail to load are dropped, so the spinner may list fewer loops than sortedFiles
      // holds.
      LoopInfo loop = LoopRepository.load(activity, file);
      if (loop != null) {
        loops.add(loop);
      }
    }
    // The first entry stands for "no loop".
    ArrayList loopOptions = ListFactory.mutableListOf(
        new LoopOption[] {new LoopOption("-1", Objects.requireNonNull(activity.getString(2131951848)), null)});
    for (LoopInfo loop : (ArrayList<LoopInfo>) loops) {
      loopOptions.add(new LoopOption(loop.getId(), loop.getTitle(), Integer.valueOf(loop.getBeats())));
    }
    loopSpinner.setAdapter(new OptionSpinnerAdapter(activity, loopOptions, (byte) 3));
    // Starts on the no-loop entry, whose id is "-1".
    loopSpinner.setSelection(0);
    FlagRef beatsFlag = new FlagRef();
    FlagRef loopFlag = new FlagRef();
    // The two listeners share both flags, and each one gets the other spinner.
    beatsSpinner.setOnItemSelectedListener(new BeatsSelectionListener(beatsFlag, loopSpinner, loopFlag));
    loopSpinner.setOnItemSelectedListener(
        new LoopSelectionListener(loopFlag, loopOptions, beatOptions, beatsSpinner, beatsFlag));
    DialogBuilder builder = new DialogBuilder(activity);
    ((DialogParams) builder.params).view = view;
    AppDialog dialog = builder.create();
    Window window = dialog.getWindow();
    if (window != null) {
      // ColorDrawable(0) is fully transparent, so only the inflated view shows.
      window.setBackgroundDrawable(new ColorDrawable(0));
    }
    // The listener needs the created dialog, so it can only be attached after create().
    confirmButton.setOnClickListener(
        new ConfirmClickListener(beatsSpinner, loopSpinner, dialog, onConfirm, (byte) 4));
    SharedHelpers.showDialog(dialog, activity);
  }

  /** Looks through the leading atoms of an ISO base media file for its brands and fragmentation. */
  public static SniffResult sniff(PeekableInput input, boolean fragmented, boolean acceptHeic) {
    long inputLength = input.getLength();
    // This is 0 only when the length is unknown (-1). Any other value means a known length.
    int lengthCompare = inputLength < -1L ? -1 : inputLength == -1L ? 0 : 1;
    // Searches at most 4096 bytes, or the whole input when it is known and shorter. For example, a
    // 1000-byte input searches 1000 bytes.
    int bytesToSearch = (int) (lengthCompare != 0 && inputLength <= 4096L ? inputLength : 4096L);
    ParsableBytes buffer = new ParsableBytes(64);
    int bytesSearched = 0;
    int foundGoodFileType = 0;
    boolean isFragmented;
    while (true) {
      if (bytesSearched < bytesToSearch) {
        buffer.reset(8);
        byte[] data = buffer.data;
        int compatible = 1;
        // With the end of input allowed, peekFully returns false there. The scan then ends as not
        // fragmented.
        if (input.peekFully(data, 0, 8, true)) {
          long atomSize = buffer.readUnsignedInt();
          int atomType = buffer.readInt();
          int headerSize;
          if (atomSize == 1L) {
            // 64-bit extended size
            input.peekFully(buffer.data, 8, 8);
            headerSize = 16;
            buffer.setLimit(16);
            atomSize = buffer.readUnsignedLongToLong();
          } else {
            if (atomSize == 0L) {
              // The atom runs to the end of the input
              long endPosition = input.getLength();
              if (endPosition != -1L) {
                // For example, with length 1000 and peek position 108, the size is 1000 - 108 + 8
                // = 900. The 8 adds back the header that was already peeked.
                atomSize = endPosition - input.getPeekPosition() + 8L;
              }
            }
            headerSize = 8;
          }
          long headerLength = headerSize;
          // An atom smaller than its own header is malformed.
          if (atomSize < headerLength) {
            return new AtomSizeFailure((byte) 8);
          }
          bytesSearched += headerSize;
          // moov
          if (atomType == 1836019574) {
            // moov is entered rather than skipped, so its child atoms are read next. The window
            // grows by its size but never past a known input length.
            bytesToSearch += (int) atomSize;
            if (lengthCompare != 0 && bytesToSearch > inputLength) {
              bytesToSearch = (int) inputLength;
            }
            continue;
          }
          // moof and mvex mark a fragmented file
          if (atomType != 1836019558 && atomType != 1836475768) {
            // mdat
            if (atomType == 1835295092) {
              // mdat counts as a good file type, so media data can pass the brand check without
              // ftyp.
              foundGoodFileType = 1;
            }
            // An atom that reaches past the window ends the scan as not fragmented.
            if (bytesSearched + atomSize - headerLength >= bytesToSearch) {
              isFragmented = false;
              break;
            }
            int atomDataSize = (int) (atomSize - headerLength);
            bytesSearched += atomDataSize;
            // ftyp
            if (atomType == 1718909296) {
              // ftyp must hold at least the major brand and the minor version, 4 bytes each.
              if (atomDataSize < 8) {
                return new AtomSizeFailure((byte) 8);
              }
              buffer.reset(atomDataSize);
              input.peekFully(buffer.data, 0, atomDataSize);
              if (isCompatibleBrand(buffer.readInt(), acceptHeic)) {
                foundGoodFileType = 1;
              }
              // Skips the minor version. Every remaining 4 bytes is one compatible brand, so 20
              // data bytes give 3 brands.
              buffer.skipBytes(4);
              int brandCount = buffer.bytesLeft() / 4;
              int[] brands;
              scanBrands: {
                // The compatible brands are checked only when the major brand was rejected. The
                // first accepted brand stops the loop and leaves compatible at 1.
                if (foundGoodFileType == 0 && brandCount > 0) {
                  brands = new int[brandCount];
                  for (int index = 0; index < brandCount; index++) {
                    if (isCompatibleBrand(brands[index] = buffer.readInt(), acceptHeic)) {
                      break scanBrands;
                    }
                  }
                  compatible = foundGoodFileType;
                } else {
                  compatible = foundGoodFileType;
                  brands = null;
                }
              }
              if (compatible == 0) {
                UnsupportedBrandFailure failure = new UnsupportedBrandFailure((byte) 20);
                if (brands != null) {
                  IntList emptyList = IntList.EMPTY;
                  if (brands.length == 0) {
                    return failure;
                  }
                  new IntList(Arrays.copyOf(brands, brands.length));
                  return failure;
                }
                IntList emptyList = IntList.EMPTY;
                return failure;
              }
              foundGoodFileType = compatible;
            } else if (atomDataSize != 0) {
              input.advancePeekPosition(atomDataSize);
            }
            continue;
          }
          // moof or mvex anywhere in the window marks the file as fragmented.
          isFragmented = true;
          break;
        }
      }
      isFragmented = false;
      break;
    }
    if (foundGoodFileType == 0) {
      return SniffFailures.NO_DECLARED_BRAND;
    }
    // Null means the brand check passed and the fragmentation matches what was requested.
    if (fragmented != isFragmented) {
      if (isFragmented) {
        return FragmentationFailure.FILE_FRAGMENTED;
      }
      return FragmentationFailure.FILE_NOT_FRAGMENTED;
    }
    return null;
  }

  /** Lower-cases only the ASCII letters. */
  public static String toLowerCase(String string) {
    int length = string.length();
    for (int i = 0; i < length; i++) {
      if (isUpperCase(string.charAt(i))) {
        char[] chars = string.toCharArray();
        for (; i < length; i++) {
          char c = chars[i];
          if (isUpperCase(c)) {
            chars[i] = (char) (c ^ 0x20);
          }
        }
        return String.valueOf(chars);
      }
    }
    return string;
  }

  /** Upper-cases only the ASCII letters. */
  public static String toUpperCase(String string) {
    int length = string.length();
    for (int i = 0; i < length; i++) {
      char current = string.charAt(i);
      if (current >= 'a' && current <= 'z') {
        char[] chars = string.toCharArray();
        for (; i < length; i++) {
          char c = chars[i];
          if (c >= 'a' && c <= 'z') {
            chars[i] = (char) (c ^ 0x20);
          }
        }
        return String.valueOf(chars);
      }
    }
    return string;
  }

  /**
   * Compares only the major Cronet version: "58.1.0" gives 3, "59.0.0" gives 49.
   */
  public static int cronetVersionDependentValue() {
    if (Integer.parseInt(ApiVersion.getCronetVersion().split("\\.")[0]) < 59) {
      return 3;
    }
    return 49;
  }

  public static final CompletableValue completedValue(Object value) {
    CompletableValue result = new CompletableValue();
    result.complete(value);
    return result;
  }

  public static final dramerex.r21 noFillError(dramerex.ek3 result) {
    dramerex.gu error;
    // Uses the error's text when there is one, otherwise "No fill.".
    return new dramerex.r21((error = result.b.g) != null ? error.toString() : "No fill.", 2);
  }

  public static Integer intOrDefault(dramerex.iz0 source, String key, int defaultValue) {
    source.getClass();
    return defaultValue;
  }

  /**
   * Joins parts and the segment for format, type and timestamp with underscores. A type of 0
   * throws NullPointerException.
   */
  public static final String buildKey(long timestamp, dramerex.l2 format, int type, List parts) {
    parts.getClass();
    format.getClass();
    if (type == 0) {
      throw null;
    }
    return IterableHelpers.joinToString(
        IterableHelpers.plus(parts, AdKeys.segment(format, type, timestamp, null)), "_", null, null, 0, null, 62);
  }

  public static final EnumEntryList enumEntries(Enum[] entries) {
    entries.getClass();
    return new EnumEntryList(entries);
  }

  /**
   * Two nulls are equal, and null never equals a non-null.
   */
  public static boolean equal(Object first, Object second) {
    return first == second || first != null && first.equals(second);
  }

  /** Compares two strings, ignoring the case of ASCII letters only. */
  public static boolean equalsIgnoreCase(String first, String second) {
    int length = first.length();
    if (first != second) {
      if (length == second.length()) {
        for (int i = 0; i < length; i++) {
          char firstChar = first.charAt(i);
          char secondChar = second.charAt(i);
          if (firstChar != secondChar) {
            // OR-ing 0x20 folds ASCII capitals to lower case, and subtracting 'a' gives 0-25 only
            // for letters. '[' and '{' both fold to index 26, so they still count as different.
            char alphaIndex = (char) ((firstChar | 0x20) - 97);
            if (alphaIndex >= '\u001a' || alphaIndex != (char) ((secondChar | 0x20) - 97)) {
              return false;
            }
          }
        }
        return true;
      }
      return false;
    }
    return true;
  }

  /**
   * An absent value or one at or below zero gives false.
   */
  public static boolean hasPositiveValue(PropertyBag properties) {
    Long value = (Long) properties.get(PropertyKeys.THRESHOLD);
    return value != null && value > 0L;
  }

  /** Accepts any "3gp" brand, "heic" when asked to, and the listed brands. */
  public static boolean isCompatibleBrand(int brand, boolean acceptHeic) {
    // brand >>> 8 compares only the top three bytes, so every last byte under that prefix is
    // accepted.
    if (brand >>> 8 != 3368816 && (brand != 1751476579 || !acceptHeic)) {
      // 29 is the length of COMPATIBLE_BRANDS, so the two must change together.
      for (int index = 0; index < 29; index++) {
        if (COMPATIBLE_BRANDS[index] == brand) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  /** On Huawei and Honor devices, files larger than 512 MiB are not supported. */
  public static boolean isFileSizeSupported(ParcelFileDescriptor descriptor) {
    String manufacturer = Build.MANUFACTURER;
    if (!"HUAWEI".equalsIgnoreCase(manufacturer) && !"HONOR".equalsIgnoreCase(manufacturer)) {
      return true;
    }
    return descriptor.getStatSize() <= 536870912L;
  }

  public static boolean isUpperCase(char c) {
    return c >= 'A' && c <= 'Z';
  }

  public static TaskHandle launch(TaskScope scope, Function2 block) {
    scope.getClass();
    // Always starts the task with StartMode.DEFAULT.
    return SharedHelpers.start(new LaunchedTask(scope, StartMode.DEFAULT, block, (byte) 5));
  }

  /**
   * By default the view keeps its current top, so vertical drags do not move it.
   */
  public int clampVertical(int position, View view) {
    return view.getTop();
  }

  /**
   * These three always throw. Callers must check isRecord first, which here always returns false.
   */
  public Method getAccessor(Class raw, Field field) {
    throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
  }

  public Constructor getCanonicalConstructor(Class raw) {
    throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
  }

  public String[] getComponentNames(Class raw) {
    throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
  }

  /**
   * A drag range of 0 is returned unless a subclass overrides it.
   */
  public int horizontalDragRange(View view) {
    return 0;
  }

  public int verticalDragRange() {
    return 0;
  }

  public boolean isRecord(Class raw) {
    return false;
  }

  public void onCaptured(int pointerId, View view) {}

  public void onDragStateChanged(int state) {}

  public abstract boolean tryCapture(int pointerId, View view);

  public abstract int clampHorizontal(int position, View view);

  public abstract void onPositionChanged(View view, int left, int top);

  public abstract void onReleased(View view, float xVelocity, float yVelocity);
}
