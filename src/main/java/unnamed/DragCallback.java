/*
 * Groups unrelated static helpers with an abstract drag callback. Four static objects wire
 * parseKey, serializeKey, parseParameters and serializeParameters into the crypto library's
 * protobuf serialization for AES-GCM-SIV keys, all keyed by one type URL, with toProtoVariant and
 * fromProtoVariant translating output prefixes. sniff walks the leading atoms of an ISO media
 * file, consulting isCompatibleBrand and its brand table, and showLoopPickerDialog builds a
 * two-spinner picker from bundled assets. The rest are small ASCII, equality, coroutine and
 * key-building helpers, plus overridable drag hooks whose defaults keep the view vertically fixed
 * and report no record support.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SniffFailure;
import androidx.media3.extractor.mp4.AtomSizeTooSmallSniffFailure;
import androidx.media3.extractor.mp4.IncorrectFragmentationSniffFailure;
import androidx.media3.extractor.mp4.NoDeclaredBrandSniffFailure;
import androidx.media3.extractor.mp4.UnsupportedBrandsSniffFailure;

import com.google.common.base.Preconditions;
import com.google.common.primitives.ImmutableIntArray;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.proto.AesGcmSivKeyFormat;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.SecretBytes;

import java.io.IOException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.chromium.net.ApiVersion;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Subclasses must supply tryCapture, clampHorizontal, onPositionChanged and onReleased; every
 * other instance method has a default that can be overridden.
 */
public abstract class DragCallback {
  /**
   * Both parse methods reject a serialization whose type URL differs from this one, and the two
   * parser objects are registered under its ASCII bytes.
   */
  private static final String TYPE_URL = "type.googleapis.com/google.crypto.tink.AesGcmSivKey";

  /**
   * Registers serializeParameters as the way AesGcmSivParameters objects become
   * ProtoParametersSerialization.
   */
  public static final ParametersSerializer<AesGcmSivParameters, ProtoParametersSerialization> paramsSerializer =
      ParametersSerializer.create(DragCallback::serializeParameters, AesGcmSivParameters.class, ProtoParametersSerialization.class);

  /**
   * A ParametersParser, despite the field name: it routes parameter serializations carrying
   * TYPE_URL to parseParameters.
   */
  public static final ParametersParser<ProtoParametersSerialization> keyProtoParser =
      ParametersParser.create(DragCallback::parseParameters, Util.toBytesFromPrintableAscii(TYPE_URL), ProtoParametersSerialization.class);

  /**
   * Registers serializeKey as the way AesGcmSivKey objects become ProtoKeySerialization.
   */
  public static final KeySerializer<AesGcmSivKey, ProtoKeySerialization> keySerializer =
      KeySerializer.create(DragCallback::serializeKey, AesGcmSivKey.class, ProtoKeySerialization.class);

  /**
   * A KeyParser that routes key serializations carrying TYPE_URL to parseKey.
   */
  public static final KeyParser<ProtoKeySerialization> keyProtoSerializer =
      KeyParser.create(DragCallback::parseKey, Util.toBytesFromPrintableAscii(TYPE_URL), ProtoKeySerialization.class);

  /** File type brands that the sniffer accepts. */
  public static final int[] COMPATIBLE_BRANDS =
      new int[] {1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593,
          1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718,
          862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808,
          1297305174, 1684175153, 1769172332, 1885955686};

  public static final SelectorFunction defaultSelector = new SelectorFunction((byte) 3);

  /**
   * Rebuilds a key from its protobuf form: the key size comes from the length of the stored key
   * bytes, the variant from the output prefix type, and the id requirement from the serialization
   * itself.
   */
  public static AesGcmSivKey parseKey(ProtoKeySerialization shieldContainer, SecretKeyAccess access)
      throws GeneralSecurityException {
    // A mismatched URL makes Guava's checkArgument throw IllegalArgumentException before the
    // return.
    if (!shieldContainer.getTypeUrl().equals(TYPE_URL)) {
      Preconditions.checkArgument(false, "Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
      return null;
    }
    try {
      if (false) {
        throw (InvalidProtocolBufferException) null;
      }
      // Parses with the empty extension registry; malformed bytes surface as
      // InvalidProtocolBufferException and become a GeneralSecurityException in the catch below.
      com.google.crypto.tink.proto.AesGcmSivKey discWave =
          com.google.crypto.tink.proto.AesGcmSivKey.parseFrom(
              shieldContainer.getValue(), ExtensionRegistryLite.getEmptyRegistry());
      // Only version 0 is understood; any other version number is refused rather than interpreted.
      if (discWave.getVersion() != 0) {
        throw new GeneralSecurityException("Only version 0 keys are accepted");
      }
      AesGcmSivParameters.Builder parameterBuilder = AesGcmSivParameters.builder();
      // For example, a 32-byte stored key value yields parameters with keySizeBytes 32.
      parameterBuilder.setKeySizeBytes(discWave.getKeyValue().size());
      parameterBuilder.setVariant(fromProtoVariant(shieldContainer.getOutputPrefixType()));

      AesGcmSivParameters parameters = parameterBuilder.build();
      AesGcmSivKey.Builder keyBuilder = AesGcmSivKey.builder();
      keyBuilder.setKeyBytes(null);
      keyBuilder.setIdRequirement(null);
      keyBuilder.setParameters(parameters);

      // The secret bytes reach SecretBytes only through requireAccess, so the caller's
      // SecretKeyAccess gates reading the key material.
      byte[] keyValue = discWave.getKeyValue().toByteArray();
      keyBuilder.setKeyBytes(SecretBytes.copyFrom(
          keyValue,
          SecretKeyAccess.requireAccess(access)
      ));

      // The id requirement is copied from the serialization, keeping the key id that prefixed
      // variants carry.
      keyBuilder.setIdRequirement(shieldContainer.getIdRequirementOrNull());
      return keyBuilder.build();
    } catch (InvalidProtocolBufferException e) {
      throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
    }
  }

  /**
   * Writes only the key bytes into the proto; the variant and id requirement travel in the
   * ProtoKeySerialization wrapper, which marks the material as symmetric.
   */
  public static ProtoKeySerialization serializeKey(AesGcmSivKey key, SecretKeyAccess access)
      throws GeneralSecurityException {
    com.google.crypto.tink.proto.AesGcmSivKey.Builder builder = com.google.crypto.tink.proto.AesGcmSivKey.newBuilder();
    // Reading the raw key bytes also goes through requireAccess, mirroring parseKey.
    byte[] keyBytes = key.getKeyBytes().toByteArray(SecretKeyAccess.requireAccess(access));
    ByteString keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
    // In protobuf lite, copyOnWrite must run before the setter so the builder never changes an
    // instance that may be shared (the builder's public setter runs it).
    builder.setKeyValue(keyValue);
    return ProtoKeySerialization.create(
        TYPE_URL,
        ((com.google.crypto.tink.proto.AesGcmSivKey) builder.build()).toByteString(),
        KeyData.KeyMaterialType.SYMMETRIC,
        toProtoVariant(key.getParameters().getVariant()),
        key.getIdRequirementOrNull());
  }

  /**
   * Reads the key template's value as an AesGcmSivKeyFormat and turns its key size and the
   * template's output prefix type into parameters.
   */
  public static AesGcmSivParameters parseParameters(ProtoParametersSerialization shieldContainer)
      throws GeneralSecurityException {
    String typeUrl = shieldContainer.getKeyTemplate().getTypeUrl();
    if (!typeUrl.equals(TYPE_URL)) {
      Preconditions.checkArgument(false,
          String.join("",
              "Wrong type URL in call to AesGcmSivProtoSerialization.parseParameters: ", typeUrl));
      return null;
    }
    AesGcmSivKeyFormat lineIterator;
    try {
      if (false) {
        throw (InvalidProtocolBufferException) null;
      }
      lineIterator =
          AesGcmSivKeyFormat.parseFrom(
              shieldContainer.getKeyTemplate().getValue(), ExtensionRegistryLite.getEmptyRegistry());
    } catch (InvalidProtocolBufferException e) {
      throw new GeneralSecurityException("Parsing AesGcmSivParameters failed: ", e);
    }
    // Formats with a nonzero version are refused, matching the rule in parseKey.
    if (lineIterator.getVersion() != 0) {
      throw new GeneralSecurityException("Only version 0 parameters are accepted");
    }
    AesGcmSivParameters.Builder parameterBuilder = AesGcmSivParameters.builder();
    parameterBuilder.setKeySizeBytes(lineIterator.getKeySize());
    parameterBuilder.setVariant(fromProtoVariant(shieldContainer.getKeyTemplate().getOutputPrefixType()));
    return parameterBuilder.build();
  }

  /**
   * Stores only the key size; the version field keeps the protobuf default of 0, which
   * parseParameters accepts, so the two round-trip.
   */
  public static ProtoParametersSerialization serializeParameters(AesGcmSivParameters parameters)
      throws GeneralSecurityException {
    OutputPrefixType variant = toProtoVariant(parameters.getVariant());
    AesGcmSivKeyFormat.Builder builder = AesGcmSivKeyFormat.newBuilder();
    int keySize = parameters.getKeySizeBytes();
    builder.setKeySize(keySize);
    return ProtoParametersSerialization.create(
        TYPE_URL,
        variant,
        builder.build());
  }

  /**
   * Maps TINK, CRUNCHY and NO_PREFIX to the proto prefixes TINK, CRUNCHY and RAW; any other
   * variant throws.
   */
  public static OutputPrefixType toProtoVariant(AesGcmSivParameters.Variant variant)
      throws GeneralSecurityException {
    if (variant.equals(AesGcmSivParameters.Variant.TINK)) {
      return OutputPrefixType.TINK;
    }
    if (variant == AesGcmSivParameters.Variant.CRUNCHY) {
      return OutputPrefixType.CRUNCHY;
    }
    if (variant == AesGcmSivParameters.Variant.NO_PREFIX) {
      return OutputPrefixType.RAW;
    }
    throw new GeneralSecurityException("Unable to serialize variant: " + variant);
  }

  public static AesGcmSivParameters.Variant fromProtoVariant(OutputPrefixType proto)
      throws GeneralSecurityException {
    if (proto == OutputPrefixType.TINK) {
      return AesGcmSivParameters.Variant.TINK;
    }
    // LEGACY has no variant of its own and is read as CRUNCHY, so a LEGACY serialization comes
    // back out of toProtoVariant as CRUNCHY.
    if (proto == OutputPrefixType.CRUNCHY || proto == OutputPrefixType.LEGACY) {
      return AesGcmSivParameters.Variant.CRUNCHY;
    }
    if (proto == OutputPrefixType.RAW) {
      return AesGcmSivParameters.Variant.NO_PREFIX;
    }
    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + proto);
  }

  /**
   * Builds and shows a dialog with a beats spinner and a loop spinner; the choice is handed on by
   * ConfirmClickListener, which receives both spinners, the dialog and onConfirm.
   */
  public static final void showLoopPickerDialog(FragmentActivity activity, Function2 onConfirm) {
    // The getClass calls in this class only serve to throw NullPointerException early on a null
    // argument.
    activity.getClass();
    View view = activity.getLayoutInflater().inflate(2131558477, null, false);
    Spinner beatsSpinner = (Spinner) view.findViewById(2131363040);
    Spinner loopSpinner = (Spinner) view.findViewById(2131363041);
    View confirmButton = (Button) view.findViewById(2131361988);
    // Beat choices 3, 4, 6 and 8, each paired with an icon resource.
    List beatOptions = CollectionsKt.listOf(new IconOption[] {new IconOption(3, 2131231267),
        new IconOption(4, 2131231268), new IconOption(6, 2131231269), new IconOption(8, 2131231270)});
    beatsSpinner.setAdapter(new OptionSpinnerAdapter(activity, beatOptions, (byte) 1));
    // Index 1 makes 4 beats the starting choice.
    beatsSpinner.setSelection(1);
    int[] loopTable = SequencerLessonUtils.subdivisions;
    Iterable assetNames = CollectionsKt.emptyList();
    AssetManager assets = activity.getAssets();
    try {
      // A null listing or any exception leaves assetNames as the empty list, giving a picker with
      // only the no-loop entry.
      String[] files = assets.list("sequencer_loops");
      Iterable listed;
      if (files != null) {
        listed = ArraysKt.asList(files);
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
      // Only names that parse as integers are kept, so "12" stays and "readme" is dropped.
      if (StringsKt.toIntOrNull(name) != null) {
        loopFiles.add(item);
      }
    }
    List sortedFiles = CollectionsKt.sortedWith(loopFiles, new ComparatorLambda((byte) 6));
    ArrayList loops = new ArrayList<>(sortedFiles.size());
    for (String file : (List<String>) sortedFiles) {
      file.getClass();
      // Names whose sequencer fails to load come back null and are left out, so loops can be
      // shorter than sortedFiles.
      SequencerState loop = SequencerLessonUtils.loadBundledSequencer(activity, file);
      if (loop != null) {
        loops.add(loop);
      }
    }
    // The first entry stands for "no loop".
    ArrayList loopOptions = CollectionsKt.arrayListOf(
        new LoopOption[] {new LoopOption("-1", Objects.requireNonNull(activity.getString(2131951848)), null)});
    for (SequencerState loop : (ArrayList<SequencerState>) loops) {
      // Each loop option carries the loop's id, name and steps per beat; the no-loop entry carries
      // null in that place.
      loopOptions.add(new LoopOption(loop.getId(), loop.getName(), Integer.valueOf(loop.getStepsPerBeat())));
    }
    loopSpinner.setAdapter(new OptionSpinnerAdapter(activity, loopOptions, (byte) 3));
    // The picker opens on the no-loop entry at index 0.
    loopSpinner.setSelection(0);
    // Both flags are shared by the two selection listeners, and each listener is also given the
    // other spinner.
    Ref.BooleanRef beatsFlag = new Ref.BooleanRef();
    Ref.BooleanRef loopFlag = new Ref.BooleanRef();
    beatsSpinner.setOnItemSelectedListener(new BeatsSelectionListener(beatsFlag, loopSpinner, loopFlag));
    loopSpinner.setOnItemSelectedListener(
        new LoopSelectionListener(loopFlag, loopOptions, beatOptions, beatsSpinner, beatsFlag));
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setView(view);
    AlertDialog dialog = builder.create();
    Window window = dialog.getWindow();
    if (window != null) {
      // A fully transparent color lets the inflated layout supply the visible background.
      window.setBackgroundDrawable(new ColorDrawable(0));
    }
    confirmButton.setOnClickListener(
        new ConfirmClickListener(beatsSpinner, loopSpinner, dialog, onConfirm, (byte) 4));
    ViewUtils2.showDialogSafely(dialog, activity);
  }

  /** Looks through the leading atoms of an ISO base media file for its brands and fragmentation. */
  public static SniffFailure sniff(ExtractorInput input, boolean fragmented, boolean acceptHeic) throws IOException {
    // Returns null on success, otherwise a SniffFailure saying why: an atom smaller than its
    // header, a short or unsupported ftyp, no accepted brand at all, or fragmentation that
    // disagrees with the fragmented argument.
    long inputLength = input.getLength();
    // A length of -1 means unknown and gives lengthCompare 0; a known length gives 1.
    int lengthCompare = inputLength < -1L ? -1 : inputLength == -1L ? 0 : 1;
    // Searches the whole input when its known length is at most 4096 bytes, otherwise the first
    // 4096; a 1000-byte file gives 1000, an unknown length gives 4096.
    int bytesToSearch = (int) (lengthCompare != 0 && inputLength <= 4096L ? inputLength : 4096L);
    // The later reset calls reallocate the backing array when an ftyp body exceeds 64 bytes.
    ParsableByteArray buffer = new ParsableByteArray(64);
    int bytesSearched = 0;
    int foundGoodFileType = 0;
    boolean isFragmented;
    while (true) {
      if (bytesSearched < bytesToSearch) {
        buffer.reset(8);
        byte[] data = buffer.getData();
        int compatible = 1;
        // With allowEndOfInput true, a clean end of input returns false instead of throwing,
        // ending the scan as not fragmented.
        if (input.peekFully(data, 0, 8, true)) {
          long atomSize = buffer.readUnsignedInt();
          int atomType = buffer.readInt();
          int headerSize;
          if (atomSize == 1L) {
            // 64-bit extended size
            input.peekFully(buffer.getData(), 8, 8);
            // A size field of 1 means the real size follows as a 64-bit value, so the header grows
            // to 16 bytes.
            headerSize = 16;
            buffer.setLimit(16);
            atomSize = buffer.readUnsignedLongToLong();
          } else {
            if (atomSize == 0L) {
              // The atom runs to the end of the input
              long endPosition = input.getLength();
              if (endPosition != -1L) {
                // The peek position already sits past the 8-byte header, so adding 8 restores it:
                // a header at byte 100 of a 500-byte input gives 500 - 108 + 8 = 400. With an
                // unknown length the size stays 0 and fails the check below.
                atomSize = endPosition - input.getPeekPosition() + 8L;
              }
            }
            headerSize = 8;
          }
          long headerLength = headerSize;
          // A size smaller than its header, such as 4 with an 8-byte header, cannot describe an
          // atom and ends sniffing.
          if (atomSize < headerLength) {
            return new AtomSizeTooSmallSniffFailure(atomType, atomSize, headerSize);
          }
          bytesSearched += headerSize;
          // moov
          if (atomType == 1836019574) {
            // The body is not skipped, so its child atoms are read next, and the search window
            // grows by the atom's size, capped at the input length when known.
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
              foundGoodFileType = 1;
            }
            // bytesSearched already counts the header, so this asks whether the body reaches the
            // end of the window; if so, scanning stops as unfragmented. An mdat is recorded just
            // before, so a large mdat still counts.
            if (bytesSearched + atomSize - headerLength >= bytesToSearch) {
              isFragmented = false;
              break;
            }
            int atomDataSize = (int) (atomSize - headerLength);
            bytesSearched += atomDataSize;
            // ftyp
            if (atomType == 1718909296) {
              // An ftyp body needs at least 8 bytes: the major brand and the 4 bytes skipped after
              // it.
              if (atomDataSize < 8) {
                return new AtomSizeTooSmallSniffFailure(atomType, atomDataSize, 8);
              }
              buffer.reset(atomDataSize);
              input.peekFully(buffer.getData(), 0, atomDataSize);
              int majorBrand = buffer.readInt();
              if (isCompatibleBrand(majorBrand, acceptHeic)) {
                foundGoodFileType = 1;
              }
              buffer.skipBytes(4);
              // The remaining bytes are compatible brands of 4 bytes each; a 16-byte body gives
              // (16 - 8) / 4 = 2.
              int brandCount = buffer.bytesLeft() / 4;
              int[] brands;
              scanBrands: {
                // The list is scanned only when nothing has yet qualified the file; compatible
                // starts at 1, so breaking out on a match leaves it at 1.
                if (foundGoodFileType == 0 && brandCount > 0) {
                  brands = new int[brandCount];
                  for (int index = 0; index < brandCount; index++) {
                    if (isCompatibleBrand(brands[index] = buffer.readInt(), acceptHeic)) {
                      break scanBrands;
                    }
                  }
                  // No listed brand matched, so compatible takes foundGoodFileType, which is 0
                  // here.
                  compatible = foundGoodFileType;
                } else {
                  // Either the file already qualified or there are no compatible brands; brands
                  // stays null and compatible copies foundGoodFileType.
                  compatible = foundGoodFileType;
                  brands = null;
                }
              }
              // The failure carries the major brand and, when the list was scanned, every
              // compatible brand read.
              if (compatible == 0) {
                UnsupportedBrandsSniffFailure failure = new UnsupportedBrandsSniffFailure(majorBrand, brands);
                if (brands != null) {
                  ImmutableIntArray emptyList = ImmutableIntArray.of();
                  if (brands.length == 0) {
                    return failure;
                  }
                  ImmutableIntArray.copyOf(Arrays.copyOf(brands, brands.length));
                  return failure;
                }
                ImmutableIntArray emptyList = ImmutableIntArray.of();
                return failure;
              }
              foundGoodFileType = compatible;
            } else if (atomDataSize != 0) {
              // Other atoms' bodies are skipped by moving the peek position, so the next pass
              // reads the following header.
              input.advancePeekPosition(atomDataSize);
            }
            continue;
          }
          // A moof or mvex atom stops the scan at once.
          isFragmented = true;
          break;
        }
      }
      // Reached when the search window is used up or the input ends.
      isFragmented = false;
      break;
    }
    // Without an accepted major or compatible brand, or an mdat, the input is not recognized.
    if (foundGoodFileType == 0) {
      return NoDeclaredBrandSniffFailure.INSTANCE;
    }
    // Fragmentation must match the caller's expectation; fragmented true with no moof or mvex seen
    // gives FILE_NOT_FRAGMENTED.
    if (fragmented != isFragmented) {
      if (isFragmented) {
        return IncorrectFragmentationSniffFailure.FILE_FRAGMENTED;
      }
      return IncorrectFragmentationSniffFailure.FILE_NOT_FRAGMENTED;
    }
    return null;
  }

  /** Lower-cases only the ASCII letters. */
  public static String toLowerCase(String string) {
    // Returns the same instance when no ASCII capital appears; otherwise copies once and converts
    // from the first capital onward.
    int length = string.length();
    for (int i = 0; i < length; i++) {
      if (isUpperCase(string.charAt(i))) {
        char[] chars = string.toCharArray();
        for (; i < length; i++) {
          char c = chars[i];
          if (isUpperCase(c)) {
            // XOR with 0x20 flips the case bit: 'B' (0x42) becomes 'b' (0x62). Non-ASCII letters
            // are left as they are.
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
    // Mirrors toLowerCase: no copy unless a letter from a to z appears, and only those letters
    // change.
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

  public static int cronetVersionDependentValue() {
    // Takes the major version before the first dot: "58.0.1" gives 58 and returns 3, while 59 and
    // above return 49. A non-numeric major version throws NumberFormatException.
    if (Integer.parseInt(ApiVersion.getCronetVersion().split("\\.")[0]) < 59) {
      return 3;
    }
    return 49;
  }

  public static final CompletableDeferred completedValue(Object value) {
    // The deferred has no parent job and is completed at once, so awaiting it returns value
    // immediately.
    CompletableDeferred result = CompletableDeferredKt.CompletableDeferred((Job) null);
    result.complete(value);
    return result;
  }

  public static final dramerex.r21 noFillError(dramerex.ek3 result) {
    dramerex.gu error;
    // Uses the toString of result.b.g when it is set, otherwise "No fill."; the second argument is
    // always 2.
    return new dramerex.r21((error = result.b.g) != null ? error.toString() : "No fill.", 2);
  }

  public static Integer intOrDefault(dramerex.iz0 source, String key, int defaultValue) {
    source.getClass();
    return defaultValue;
  }

  public static final String buildKey(long timestamp, dramerex.l2 format, int type, List parts) {
    parts.getClass();
    format.getClass();
    // A type of 0 is rejected: throw null raises NullPointerException.
    if (type == 0) {
      throw null;
    }
    // plus returns a new list, leaving parts unchanged; parts ["a", "b"] with segment "s" give
    // "a_b_s", with no prefix, suffix or length limit.
    return CollectionsKt.joinToString(
        CollectionsKt.plus(parts, AdKeys.segment(format, type, timestamp, null)), "_", "", "", -1, "...", null);
  }

  public static final EnumEntries enumEntries(Enum[] entries) {
    entries.getClass();
    return EnumEntriesKt.enumEntries(entries);
  }

  public static boolean equal(Object first, Object second) {
    // Null-safe equality: two nulls are equal, a null and a non-null are not.
    return first == second || first != null && first.equals(second);
  }

  /** Compares two strings, ignoring the case of ASCII letters only. */
  public static boolean equalsIgnoreCase(String first, String second) {
    // first must not be null, since its length is read before the identity check.
    int length = first.length();
    if (first != second) {
      if (length == second.length()) {
        for (int i = 0; i < length; i++) {
          char firstChar = first.charAt(i);
          char secondChar = second.charAt(i);
          if (firstChar != secondChar) {
            // OR with 0x20 maps 'A'..'Z' onto 'a'..'z'; subtracting 97 gives 0 to 25 for letters,
            // and as a char any other result lands at 26 or above. 'A' and 'a' both give 0 and
            // match, while '@' (64) gives 96 - 97, which wraps to 0xFFFF and fails.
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

  public static boolean hasPositiveValue(PropertyBag properties) {
    // A missing key gives false; a stored value that is not a Long makes the cast throw
    // ClassCastException.
    Long value = (Long) properties.get(PropertyKeys.THRESHOLD);
    return value != null && value > 0L;
  }

  /** Accepts any "3gp" brand, "heic" when asked to, and the listed brands. */
  public static boolean isCompatibleBrand(int brand, boolean acceptHeic) {
    // brand >>> 8 compares only the top three bytes, so any low byte is accepted for that family.
    if (brand >>> 8 != 3368816 && (brand != 1751476579 || !acceptHeic)) {
      // The bound 29 equals the length of COMPATIBLE_BRANDS and must change with it.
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
    // Only two manufacturer strings, compared without case, are limited; every other device
    // returns true.
    String manufacturer = Build.MANUFACTURER;
    if (!"HUAWEI".equalsIgnoreCase(manufacturer) && !"HONOR".equalsIgnoreCase(manufacturer)) {
      return true;
    }
    // The check is inclusive, so a file of exactly 536870912 bytes passes.
    return descriptor.getStatSize() <= 536870912L;
  }

  public static boolean isUpperCase(char c) {
    return c >= 'A' && c <= 'Z';
  }

  public static Job launch(CoroutineScope scope, Function2 block) {
    // The task runs in the scope's own context, since EmptyCoroutineContext adds nothing to it.
    scope.getClass();
    // Always starts the task with CoroutineStart.DEFAULT.
    return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
  }

  public int clampVertical(int position, View view) {
    // Returning the current top keeps the view where it is vertically.
    return view.getTop();
  }

  public Method getAccessor(Class raw, Field field) {
    // The three record accessors all throw; callers are expected to consult isRecord first, which
    // returns false in this class.
    throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
  }

  public Constructor getCanonicalConstructor(Class raw) {
    throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
  }

  public String[] getComponentNames(Class raw) {
    throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
  }

  /**
   * Both drag ranges default to 0.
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

  /**
   * The capture and drag-state callbacks do nothing unless overridden.
   */
  public void onCaptured(int pointerId, View view) {}

  public void onDragStateChanged(int state) {}

  public abstract boolean tryCapture(int pointerId, View view);

  public abstract int clampHorizontal(int position, View view);

  public abstract void onPositionChanged(View view, int left, int top);

  public abstract void onReleased(View view, float xVelocity, float yVelocity);
}
