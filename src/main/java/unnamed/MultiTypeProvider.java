/*
 * Implements many unrelated library callback interfaces on one class, with a byte tag that only
 * zza_3 reads to choose its value; every other callback behaves the same for any tag. Static
 * helpers decode Base64 and hex text into okio ByteStrings and format input-remapping logs.
 * buildShareFileName produces the name that shareFile uses before it either opens a
 * create-document picker or copies the file into the cache and sends it through a share chooser.
 * The weak-key entry methods, the Glide and Retrofit factories, the scheduler config and the task
 * continuation are each called by their own library, not by one another. Checked exceptions leave
 * unchanged through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;
import com.facebook.appevents.codeless.CodelessMatcher;
import com.facebook.appevents.codeless.internal.EventBinding;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.internal.zzai;
import com.google.android.gms.games.internal.zzao;
import com.google.android.gms.internal.consent_sdk.zzqm;
import com.google.android.gms.internal.consent_sdk.zzqp;
import com.google.android.gms.internal.measurement.zzaio;
import com.google.android.gms.internal.measurement.zzajg;
import com.google.android.gms.internal.measurement.zzakq;
import com.google.android.gms.internal.measurement.zzakr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.play.games.inputmapping.InputRemappingListener;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputAction;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputControls;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputGroup;
import com.google.android.libraries.play.games.inputmapping.datamodel.InputMap;
import com.google.crypto.tink.subtle.EngineWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;
import okio.ByteString;

import unnamed.MapMakerParts.DummyValue;
import unnamed.MapMakerParts.EntryHelper;
import unnamed.MapMakerParts.InternalMap;
import unnamed.MapMakerParts.LinkedWeakKeyEntry;
import unnamed.MapMakerParts.MapEntry;
import unnamed.MapMakerParts.MapSegment;
import unnamed.MapMakerParts.ReferenceStrength;
import unnamed.MapMakerParts.WeakKeyEntry;
import unnamed.MapMakerParts.WeakKeySegment;

/**
 * One class behind many interfaces. zza_3 switches on typeTag, so each shared instance answers
 * according to its tag. Library roles, by the served API they implement: Guava MapMaker's weak-key
 * entry helper (stand-in types, MapMakerParts), datatransport's wall Clock and its default
 * SchedulerConfig provider (get), protobuf-lite and UMP message-info factories, Tink's Signature
 * EngineWrapper, Glide's String-to-InputStream StringLoader factory, Retrofit's Integer body
 * converter, Firebase Rpc's response continuation, a Play Games RemoteCall, Facebook codeless
 * logging, okio ByteString decoders. The app's own: the Input SDK remapping listener (tag 15) and
 * shareFile.
 */
public class MultiTypeProvider implements EntryHelper, Clock, zzqp, MessageInfoFactory, ConsentMessageInfoFactory,
		EngineWrapper<Signature>, ActivityListener, InputRemappingListener, StackTraceTransformer, ValueProvider,
		ModelLoaderFactory<String, InputStream>, retrofit2.Converter<ResponseBody, Integer>, Continuation, TextMatcher, RemoteCall<Api.AnyClient, TaskCompletionSource> {

	/**
	 * Stores the tag that only zza_3 reads, so a tag outside zza_3's cases falls to its default
	 * branch.
	 */
	public MultiTypeProvider(byte t) {
		typeTag = t;
	}

	/**
	 * Shared instances, one per tag. logEventFromViews borrows typeZero to run sanitizeValueToSum,
	 * whose CrashShield check is keyed on that instance.
	 */
	public static final MultiTypeProvider typeZero = new MultiTypeProvider((byte) 0);
	public static final MultiTypeProvider typeThree = new MultiTypeProvider((byte) 3);
	public static final MultiTypeProvider typeFour = new MultiTypeProvider((byte) 4);
	public static final MultiTypeProvider typeFive = new MultiTypeProvider((byte) 5);
	public static final MultiTypeProvider typeSix = new MultiTypeProvider((byte) 6);
	public static final MultiTypeProvider typeSeven = new MultiTypeProvider((byte) 7);
	public static final MultiTypeProvider typeEight = new MultiTypeProvider((byte) 8);
	public static final MultiTypeProvider typeTwentyFour = new MultiTypeProvider((byte) 24);
	public static final MultiTypeProvider typeTwentyFive = new MultiTypeProvider((byte) 25);
	public static final MultiTypeProvider typeTwentySix = new MultiTypeProvider((byte) 26);
	public static final MultiTypeProvider typeTwentySeven = new MultiTypeProvider((byte) 27);
	public static final MultiTypeProvider typeTwentyEight = new MultiTypeProvider((byte) 28);
	public static final MultiTypeProvider typeTwentyNine = new MultiTypeProvider((byte) 29);

	public final byte typeTag;

	public static String annualSku = "new-annual";
	public static String annualDaysFreeSku = "new-annual-daysfree";

	public static volatile MultiTypeProvider instance;

	/**
	 * Reports every text as not sensitive, whatever its content or length.
	 */
	public boolean isSensitiveText(CharSequence text) {
		return false;
	}

	/**
	 * Decodes standard or URL-safe Base64: + or - give 62, and / or _ keep the default 63. Any
	 * other unexpected character, or an impossible length, returns null. Trailing padding and
	 * whitespace are stripped first, and the output array is sized from the remaining count at 6
	 * bits per character, so 8 characters give 6 bytes.
	 */
	public static ByteString decodeBase64(String base64) {
		// Throws NullPointerException on null input before any work.
		base64.getClass();
		int limit = base64.length();
		while (limit > 0) {
			char c = base64.charAt(limit - 1);
			if (c == '=' || c == '\n' || c == '\r' || c == ' ' || c == '\t') {
				limit--;
			} else {
				break;
			}
		}
		// out accumulates six bits per character and bitCount counts accepted characters, so every
		// fourth one completes 24 bits that are flushed as three bytes.
		int outIx = 0;
		int out = 0;
		int bitCount = 0;
		byte[] outArray = new byte[(int) (((long) limit) * 6 / 8)];
		for (int inCount = 0; inCount < limit; inCount++) {
			char c2 = base64.charAt(inCount);
			int bits2sixBits = 63;
			if ('A' <= c2 && c2 < '[') {
				bits2sixBits = c2 - 'A';
			} else if ('a' <= c2 && c2 < '{') {
				// 'a' (97) minus 'G' (71) gives 26, so lower case follows the 26 upper-case
				// values.
				bits2sixBits = c2 - 'G';
			} else if ('0' <= c2 && c2 < ':') {
				// Digits follow the 52 letters: '0' (48) plus 4 gives 52, and '9' gives 61.
				bits2sixBits = c2 + 4;
			} else if (!(c2 == '+' || c2 == '-')) {
				if (!(c2 == '/' || c2 == '_')) {
					if (!(c2 == 10 || c2 == 13 || c2 == ' ' || c2 == 9)) {
						return null;
					}
					// whitespace is skipped
					continue;
				}
			} else {
				bits2sixBits = 62;
			}
			out = (out << 6) | bits2sixBits;
			bitCount++;
			if (bitCount % 4 == 0) {
				int outIx2 = outIx + 1;
				outArray[outIx] = (byte) (out >> 16);
				int outIx3 = outIx2 + 1;
				outArray[outIx2] = (byte) (out >> 8);
				outIx = outIx3 + 1;
				outArray[outIx3] = (byte) out;
			}
		}
		// Characters left after the last full group: one carries only 6 bits and cannot form a
		// byte, so the input is rejected; two give one byte and three give two. For "TWE=", the
		// padding is stripped and T=19, W=22, E=4 leave out = 0x13584 with three left over;
		// shifting by 6 gives 0x4D6100, which yields 0x4D and 0x61, the bytes of "Ma".
		switch (bitCount % 4) {
			case 1:
				return null;
			case 2:
				// (out << 12) >> 16 keeps the top 8 of the last 12 bits; the low 4 bits are
				// padding and are dropped.
				outArray[outIx] = (byte) ((out << 12) >> 16);
				outIx++;
				break;
			case 3:
				int outIx4 = out << 6;
				int outIx5 = outIx + 1;
				outArray[outIx] = (byte) (outIx4 >> 16);
				outIx = outIx5 + 1;
				outArray[outIx5] = (byte) (outIx4 >> 8);
				break;
		}
		// Trims the array when whitespace inside the text made it larger than the bytes actually
		// written.
		if (outIx != outArray.length) {
			outArray = Arrays.copyOf(outArray, outIx);
		}
		if (outArray != null) {
			return ByteString.of(outArray);
		}
		return null;
	}

	/**
	 * Decodes pairs of hex digits, high nibble first: "4d" gives (4 << 4) + 13, which is 77. Odd
	 * lengths go to Checks2.illegalArgument, and null is returned if that call comes back. A
	 * non-hex digit throws IllegalArgumentException from hexDigitValue.
	 */
	public static ByteString decodeHex(String hex) {
		if (hex.length() % 2 != 0) {
			Checks2.illegalArgument("Unexpected hex string: ".concat(hex));
			return null;
		}
		byte[] result = new byte[(hex.length() / 2)];
		int length = result.length;
		for (int i = 0; i < length; i++) {
			int i2 = i << 1;
			result[i] = (byte) (hexDigitValue(hex.charAt(i2 + 1)) + (hexDigitValue(hex
					.charAt(i2)) << 4));
		}
		return ByteString.of(result);
	}

	/** okio's hex digit reader: 0-9, a-f and A-F; any other character is rejected. */
	private static int hexDigitValue(char c) {
		if ('0' <= c && c <= '9') {
			return c - '0';
		}
		if ('a' <= c && c <= 'f') {
			return c - 'a' + 10;
		}
		if ('A' <= c && c <= 'F') {
			return c - 'A' + 10;
		}
		throw new IllegalArgumentException("Unexpected hex digit: " + c);
	}

	public static ByteString fromString(String text) {
		text.getClass();
		// okio's encodeUtf8: the UTF-8 bytes, with the source text kept alongside them.
		return ByteString.encodeUtf8(text);
	}

	/**
	 * Formats numbers as "(a + b)": [29, 62] gives "(29 + 62)" and an empty list gives "()",
	 * because the separator is added only once the builder holds a value. An element that is not a
	 * Number throws ClassCastException.
	 */
	public static String joinWithPlus(List list) {
		StringBuilder sb = new StringBuilder();
		for (Number item : (List<? extends Number>) list) {
			int keycode = item.intValue();
			if (sb.toString().length() != 0) {
				sb.append(" + ");
			}
			sb.append(keycode);
		}
		return String.format("(%s)", Arrays.copyOf(new Object[] {
				sb
		}, 1));
	}

	/**
	 * Only logs; the app's input map is never changed. Skips the whole map, a group or an action
	 * whose remapping option is 2. For each remaining action it looks up the action with the same
	 * id and logs its default and remapped keycodes.
	 */
	@Override
	public void onInputMapChanged(InputMap receivedInputMap) {
		receivedInputMap.getClass();
		Log.i("InputSDKRemappingListener", "Received update on input map changed.");

		if (receivedInputMap.inputRemappingOption() == 2) {
			return;
		}

		for (InputGroup inputGroup : receivedInputMap.inputGroups()) {
			if (inputGroup.inputRemappingOption() == 2) {
				continue;
			}

			for (InputAction remappedAction : inputGroup.inputActions()) {
				if (remappedAction.inputRemappingOption() == 2) {
					continue;
				}

				InputControls remappedActionControls = remappedAction.remappedInputControls();
				remappedActionControls.getClass();
				List remappedKeycodes = remappedActionControls.keycodes();
				remappedKeycodes.getClass();

				// Only checked for null; mouse actions are not logged.
				remappedActionControls.mouseActions().getClass();

				String inputMapVersion = remappedAction.inputActionId().versionString();
				inputMapVersion.getClass();
				Long inputMapUid = Long.valueOf(remappedAction.inputActionId().uniqueId());
				// An empty version or "1.0.0" searches the current map by id alone. Any other
				// version goes to findInputActionByIdAndVersion, which always returns empty, so
				// such actions always end in the error log.
				Optional originalAction = (inputMapVersion.length() == 0 || inputMapVersion.equals("1.0.0"))
						? findInputActionById(inputMapUid)
						: findInputActionByIdAndVersion(inputMapUid, inputMapVersion);
				if (!originalAction.isPresent()) {
					if (inputMapVersion.length() == 0) {
						inputMapVersion = "UNKNOWN";
					}
					Log.e("InputSDKRemappingListener", String.format(
							"can't find remapped input action with id %d and version %s",
							inputMapUid, inputMapVersion));
				} else {
					InputControls originalActionControls = ((InputAction) originalAction.get()).inputControls();
					originalActionControls.getClass();
					List defaultKeycodes = originalActionControls.keycodes();
					defaultKeycodes.getClass();

					Log.i("InputSDKRemappingListener", String.format(
							"Found input action with id %d remapped from key %s to key %s",
							inputMapUid, joinWithPlus(defaultKeycodes), joinWithPlus(remappedKeycodes)));
				}
			}
		}
	}

	/**
	 * Scans the map from GameInputMappingProvider.INSTANCE group by group and returns the first
	 * action whose unique id matches, so a duplicate id later in the map is never reached.
	 */
	private Optional findInputActionById(Long inputActionId) {
		for (InputGroup inputGroup : GameInputMappingProvider.INSTANCE.onProvideInputMap().inputGroups()) {
			for (InputAction inputAction : inputGroup.inputActions()) {
				if (inputAction.inputActionId().uniqueId() == inputActionId.longValue()) {
					Optional of = Optional.of(inputAction);
					of.getClass();
					return of;
				}
			}
		}
		Optional empty = Optional.empty();
		empty.getClass();
		return empty;
	}

	/**
	 * Supports only subclasses of zzqm, taking the info from zzqm.j(...).g(3); any exception there
	 * is wrapped in a RuntimeException that names the class. Other classes go to
	 * Checks2.illegalArgument and get null if that call returns.
	 */
	@Override
	public ConsentMessageInfo consentMessageInfoFor(Class cls) {
		if (zzqm.class.isAssignableFrom(cls)) {
			Class asSubclass = cls.asSubclass(zzqm.class);
			try {
				return (ConsentMessageInfo) zzqm.j(asSubclass).g(3);
			} catch (Exception e) {
				throw new RuntimeException("Unable to get message info for ".concat(asSubclass.getName()), e);
			}
		} else {
			Checks2.illegalArgument("Unsupported message type: ".concat(cls.getName()));
			return null;
		}
	}

	/**
	 * Applies the same type test that consentMessageInfoFor applies before building info.
	 */
	@Override
	public boolean isConsentMessageSupported(Class cls) {
		return zzqm.class.isAssignableFrom(cls);
	}

	/**
	 * Mirrors the type test at the top of messageInfoFor, so a true answer means the class passes
	 * that test.
	 */
	@Override
	public boolean isSupported(Class cls) {
		return Continuation2.class.isAssignableFrom(cls);
	}

	/**
	 * For Continuation2 subclasses, the info is the default instance's dynamicMethod(3, null)
	 * result, and failures are wrapped with the class name. Other classes go to
	 * Checks2.illegalArgument.
	 */
	@Override
	public ProtoRawInfo messageInfoFor(Class cls) {
		if (Continuation2.class.isAssignableFrom(cls)) {
			Class asSubclass = cls.asSubclass(Continuation2.class);
			try {
				return (ProtoRawInfo) Continuation2.getDefaultInstance(asSubclass).dynamicMethod(3, null);
			} catch (Exception e) {
				throw new RuntimeException("Unable to get message info for ".concat(asSubclass.getName()), e);
			}
		} else {
			Checks2.illegalArgument("Unsupported message type: ".concat(cls.getName()));
			return null;
		}
	}

	/**
	 * Holds no earlier input maps: it logs the attempt and the miss, then always returns empty.
	 */
	private Optional findInputActionByIdAndVersion(Long inputActionId, String version) {
		Log.i("InputSDKRemappingListener", "Detected version of user-saved input action defers from current version");
		Log.i("InputSDKRemappingListener",
				"Attempting to find InputAction with id " + inputActionId + " from version " + version);

		Log.e("InputSDKRemappingListener", "Previous InputMap version " + version + " not found.");
		Optional empty = Optional.empty();
		empty.getClass();
		return empty;
	}

	@Override
	public void onActivity(Activity activity) {
	}

	/**
	 * A null provider uses the platform's provider lookup instead of passing null to
	 * Signature.getInstance.
	 */
	@Override
	public Signature getInstance(String str, Provider provider) throws NoSuchAlgorithmException {
		if (provider == null) {
			return Signature.getInstance(str);
		}
		return Signature.getInstance(str, provider);
	}

	/**
	 * Wall-clock time in milliseconds, so it can jump when the device clock is changed.
	 */
	@Override
	public long getTime() {
		return System.currentTimeMillis();
	}

	/**
	 * Builds a file name for sharing. The extension is the text after the last dot of the file's
	 * name, kept only if it is 1 to 16 ASCII letters or digits. The base is requestedFilename, or
	 * the file's name when that is blank. Reserved path characters and control characters become
	 * '_', then the base is trimmed, stripped of trailing dots and cut to 180 characters, with
	 * "export" used if nothing remains. For example, file "a.csv" with "Q1: sales." gives "Q1_
	 * sales.csv".
	 */
	public static String buildShareFileName(File file, String requestedFilename) {
		String ext = file.getName();
		ext.getClass();
		int lastDot = ext.lastIndexOf('.');
		String ext2 = lastDot == -1 ? "" : ext.substring(lastDot + 1, ext.length());
		Pattern compile = Pattern.compile("[A-Za-z0-9]{1,16}");
		compile.getClass();
		if (!compile.matcher(ext2).matches()) {
			ext2 = null;
		}
		if (ext2 == null) {
			ext2 = "";
		}
		String baseName = StringsKt
				.isBlank(requestedFilename) ? file.getName() : requestedFilename;
		baseName.getClass();
		Pattern compile2 = Pattern.compile("[\\\\/:*?\"<>|\\p{Cntrl}]");
		compile2.getClass();
		String replaceAll = compile2.matcher(baseName).replaceAll("_");
		replaceAll.getClass();
		String safeBaseName = StringsKt.trim((CharSequence) replaceAll).toString();
		String safeBaseName2 = StringsKt.trimEnd(safeBaseName, '.');
		String shortName = StringsKt.take(safeBaseName2, 180);
		if (StringsKt.isBlank(shortName)) {
			shortName = "export";
		}
		// The extension is not added again when the base already ends with it in any case, so a
		// blank request on "report.csv" returns "report.csv", not "report.csv.csv".
		if (StringsKt.isBlank(ext2) || StringsKt.endsWith(shortName, "." + ext2, true)) {
			return shortName;
		}
		return shortName + "." + ext2;
	}

	/**
	 * On Google Play Games for PC (the HPE feature, which MainActivity also checks for its key
	 * mapping) there is no share sheet to send to, so the file is saved as a document instead.
	 */
	private static boolean prefersDocumentSave(Context context) {
		return context.getPackageManager().hasSystemFeature("com.google.android.play.feature.HPE_EXPERIENCE");
	}

	/**
	 * Shares a file under a sanitized name. A null name throws before anything else, while a null
	 * context or a missing file returns silently. Any failure, including an IOException from the
	 * copy, is rethrown unchanged through rethrow.
	 */
	public static void shareFile(Context context, File file, String filenameForSharing) {
		try {
			File file2;
			filenameForSharing.getClass();

			if (context == null || !file.exists()) {
				return;
			}

			String safeFilename = buildShareFileName(file, filenameForSharing);

			// On a ComponentActivity, the user picks a save location through a create-document
			// contract. The registration key carries a random UUID, so repeated calls register
			// separately. Other contexts fall through to the share sheet.
			if (prefersDocumentSave(context)) {
				ComponentActivity activity = context instanceof ComponentActivity ? (ComponentActivity) context : null;
				if (activity != null) {
					ActivityResultRegistry registry = activity.getActivityResultRegistry();
					String key = "file_share_" + UUID.randomUUID();
					String filenameToUse = buildShareFileName(file, filenameForSharing);
					// callback is handed to ShareResultCallback before the launcher exists, and is
					// filled in right after register returns.
					Ref.ObjectRef callback = new Ref.ObjectRef();
					ActivityResultLauncher launcher = registry.register(key,
							new ActivityResultContracts.CreateDocument("*/*"), new ShareResultCallback(activity, callback, file, (byte) 2));
					callback.element = launcher;
					launcher.launch(filenameToUse, null);
					return;
				}
			}

			// When the file already has the safe name, it is shared in place. Otherwise a copy
			// under that name is written to cache/shared_files, replacing any earlier copy of the
			// same name, and both streams are closed on success or failure.
			if (Intrinsics.areEqual(file.getName(), safeFilename)) {
				file2 = file;
			} else {
				File dir = new File(context.getCacheDir(), "shared_files");
				dir.mkdirs();
				file2 = new File(dir, safeFilename);
				FileInputStream input = new FileInputStream(file);
				try {
					FileOutputStream output = new FileOutputStream(file2);
					try {
						ByteStreamsKt.copyTo((InputStream) input, output, (int) 8192);
					} catch (Throwable th) {
						CloseableKt.closeFinally(output, th);
						throw th;
					}
					output.close();
				} catch (Throwable th3) {
					CloseableKt.closeFinally(input, th3);
					throw th3;
				}
				input.close();
			}

			// The authority must match a FileProvider the app declares, and the file's location
			// must be one that provider exposes, or getUriForFile throws IllegalArgumentException.
			Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file2);
			uri.getClass();
			Intent shareIntent = new Intent("android.intent.action.SEND");
			shareIntent.setType("*/*");
			shareIntent.putExtra("android.intent.extra.STREAM", uri);
			shareIntent.addFlags(1);
			// Every activity that can take the intent gets an explicit read grant, so whichever
			// one is picked from the chooser can read the uri.
			List<ResolveInfo> receivers = context.getPackageManager().queryIntentActivities(shareIntent,
					PackageManager.MATCH_DEFAULT_ONLY);
			receivers.getClass();
			for (ResolveInfo resolveInfo : receivers) {
				// 1 grants read to each matching receiver, in addition to the read flag
				// set on the intent.
				context.grantUriPermission(resolveInfo.activityInfo.packageName, uri,
						1);
			}
			context.startActivity(Intent.createChooser(shareIntent, null));
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * Together with keyStrength, describes entries whose keys are held weakly and whose values are
	 * held strongly.
	 */
	@Override
	public ReferenceStrength valueStrength() {
		return ReferenceStrength.STRONG;
	}

	/**
	 * Returns at once when CrashShield.shieldedObjects holds this class. Otherwise it fills the
	 * event's parameters from the matched views, normalizes _valueToSum through typeZero and
	 * passes a DispatchTask with tag 16 to execute. Anything thrown goes to
	 * CrashShield.catchAndReport instead of reaching the caller.
	 */
	public static final void logEventFromViews(
			EventBinding eventSubstitution, View newRoot, View adClickTargetRoot) {
		if (CrashShield.shieldedObjects.contains(MultiTypeProvider.class)) {
			return;
		}
		try {
			eventSubstitution.getClass();
			String eventName = eventSubstitution.eventName;
			Bundle parameters = CodelessMatcher.Companion.getParameters(eventSubstitution, newRoot, adClickTargetRoot);
			typeZero.sanitizeValueToSum(parameters);
			com.facebook.w.c().execute(
					new DispatchTask(eventName, parameters, (byte) 16));
		} catch (Throwable throwable) {
			CrashShield.catchAndReport(MultiTypeProvider.class, throwable);
		}
	}

	/**
	 * Copies the bytes element by element into a fresh array, so later writes to the caller's
	 * array do not reach the result.
	 */
	public static ByteString fromBytes(byte[] bytes) {
		ByteString empty = ByteString.EMPTY;
		byte[] result = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i += 1) {

			result[i] = bytes[i];
		}

		return ByteString.of(result);
	}

	/**
	 * Builds the scheduler config with a new tag-21 instance as its clock, which reads wall time
	 * like every instance. DEFAULT gets a delta of 30000 ms (30 s), HIGHEST 1000 ms, and VERY_LOW
	 * 86400000 ms (one day) plus the DEVICE_IDLE flag; each allows at most one day of delay.
	 */
	@Override
	public Object get() {
		MultiTypeProvider clock = new MultiTypeProvider((byte) 21);
		// datatransport's SchedulerConfig.getDefault(clock), through its public builders: the
		// builders check the flags for null and that every Priority value has an entry.
		SchedulerConfig.Builder newEnumMap = SchedulerConfig.builder().setClock(clock);

		Set unmodifiableSet = Collections.EMPTY_SET;
		newEnumMap.addConfig(Priority.DEFAULT, SchedulerConfig.ConfigValue.builder()
				.setDelta(30000L).setMaxAllowedDelay(86400000L).setFlags(unmodifiableSet).build());

		newEnumMap.addConfig(Priority.HIGHEST, SchedulerConfig.ConfigValue.builder()
				.setDelta(1000L).setMaxAllowedDelay(86400000L).setFlags(unmodifiableSet).build());

		Set unmodifiableSet2 = Collections.unmodifiableSet(new HashSet(Arrays.asList(
                SchedulerConfig.Flag.DEVICE_IDLE)));
		newEnumMap.addConfig(Priority.VERY_LOW, SchedulerConfig.ConfigValue.builder()
				.setDelta(86400000L).setMaxAllowedDelay(86400000L).setFlags(unmodifiableSet2).build());

		// Every Priority value needs an entry here, or build throws.
		return newEnumMap.build();
	}

	/**
	 * Calls the games service through the client, which must be a zzai. A SecurityException passes
	 * the source to GamesStatusUtils.a instead of setting a result. trySetResult leaves an already
	 * completed source unchanged.
	 */
	@Override
	public void accept(Api.AnyClient client, TaskCompletionSource source) {
		try {
			BaseGmsClient gamesClient = (zzai) client;
			try {
				source.trySetResult(((zzao) gamesClient.getService()).c());
			} catch (SecurityException e) {
				GamesStatusUtils.a(source);
			}
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * Creates the entry for impl using the segment's queueForKeys. A null next makes a single
	 * WeakKeyEntry; otherwise a LinkedWeakKeyEntry is linked to next.
	 */
	@Override
	public MapEntry newEntry(
			MapSegment owner, Object impl, int valueHashCode, MapEntry next) {
		WeakKeySegment manager = (WeakKeySegment) owner;
		WeakKeyEntry chainNext = (WeakKeyEntry) next;
		return chainNext == null
				? new WeakKeyEntry(
				manager.queueForKeys, impl, valueHashCode)
				: new LinkedWeakKeyEntry(manager.queueForKeys, impl,
				valueHashCode, chainNext);
	}

	@Override
	public void setValue(MapSegment owner, MapEntry element, Object value) {
		WeakKeySegment manager = (WeakKeySegment) owner;
		WeakKeyEntry tuple = (WeakKeyEntry) element;
		DummyValue tv = (DummyValue) value;

	}

	/**
	 * Parses the whole body text as a decimal int, so surrounding whitespace or a non-numeric body
	 * throws NumberFormatException. An IOException from reading the body is rethrown unchanged.
	 */
	@Override
	public Integer convert(ResponseBody body) {
		try {
			return Integer.valueOf(((ResponseBody) body).string());
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * Caps a trace at 1024 frames: 3000 frames keep indices 0-511 and 2488-2999 and drop the
	 * middle.
	 */
	@Override
	public StackTraceElement[] transform(StackTraceElement[] stackTraceElements) {
		if (stackTraceElements.length <= 1024)
			return stackTraceElements;
		// keep the first and the last 512 frames
		StackTraceElement[] newStackTrace = new StackTraceElement[1024];
		System.arraycopy(stackTraceElements, 0, newStackTrace, 0, 512);
		System.arraycopy(
				stackTraceElements,
				stackTraceElements.length - 512,
				newStackTrace,
				512,
				512);
		return newStackTrace;
	}
	/**
	 * Rebuilds an entry for a new chain. If the old entry's referent has been cleared, null is
	 * returned in place of a copy. Otherwise the copy keeps the old hash and links to next when
	 * next is not null.
	 */
	@Override
	public MapEntry copy(
			MapSegment owner,
			MapEntry oldChain,
			MapEntry next) {
		WeakKeySegment manager = (WeakKeySegment) owner;
		WeakKeyEntry oldTuple = (WeakKeyEntry) oldChain;
		WeakKeyEntry nextTuple = (WeakKeyEntry) next;

		Object value = oldTuple.get();
		if (value == null) {
			return null;
		}

		return nextTuple == null
				? new WeakKeyEntry(manager.queueForKeys,
				value,
				oldTuple.hash)
				: new LinkedWeakKeyEntry(manager.queueForKeys, value,
				oldTuple.hash,
				nextTuple);
	}

	/**
	 * Every segment is a WeakKeySegment, which matches the casts in newEntry, setValue and copy.
	 */
	@Override
	public MapSegment newSegment(InternalMap map, int initialCapacity) {
		return new WeakKeySegment(map, initialCapacity);
	}

	@Override
	public ReferenceStrength keyStrength() {
		return ReferenceStrength.WEAK;
	}

	/**
	 * Strings are turned into Uris and loaded through whatever Uri-to-InputStream loader the cache
	 * builds.
	 */
	@Override
	public ModelLoader build(MultiModelLoaderFactory cache) {
		return new StringLoader(cache.build(Uri.class, InputStream.class));
	}

	@Override
	public void teardown() {
		// Nothing to release (Glide's StringLoader.StreamFactory).
	}

	/**
	 * Returns a successful task's result as a Bundle. On failure it logs at debug level (3) when
	 * the Rpc tag allows it, then throws IOException "SERVICE_NOT_AVAILABLE" with the task's
	 * exception as cause, which is null for a cancelled task.
	 */
	@Override
	public Object then(Task task) throws IOException {
		if (task.isSuccessful()) {
			return (Bundle) task.getResult();
		}
		if (Log.isLoggable("Rpc", 3)) {
			Log.d("Rpc", "Error making request: ".concat(String.valueOf(task.getException())));
		}
		throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
	}

	/**
	 * Replaces the string _valueToSum with a double. The first run of digits, with an optional
	 * sign and separators, is parsed with the app's locale, falling back to the default locale.
	 * 0.0 is stored when nothing matches or parsing fails; "Total: 1,234.50" in an English locale
	 * gives 1234.5. _is_fb_codeless is set to "1" whether or not the key was present.
	 */
	public final void sanitizeValueToSum(Bundle bundle) {
		if (CrashShield.shieldedObjects.contains(this)) {
			return;
		}
		try {
			String valueToSum = bundle.getString("_valueToSum");
			if (valueToSum != null) {
				Locale locale = null;
				double number = 0.0d;
				Matcher matcher = Pattern.compile(
								"[-+]*\\d+([.,]\\d+)*([.,]\\d+)?", 8)
						.matcher(valueToSum);
				if (matcher.find()) {
					String numberString = matcher.group(0);
					numberString.getClass();
					try {
						// Any failure reading the app's locale leaves locale null, so the default
						// locale is used below.
						locale = com.facebook.w.a().getResources().getConfiguration().locale;
					} catch (Exception ignored) {
					}
					try {
						if (locale == null) {
							locale = Locale.getDefault();
							locale.getClass();
						}
						Number parse = NumberFormat.getNumberInstance(locale).parse(numberString);
						parse.getClass();
						number = parse.doubleValue();
					} catch (ParseException ignored) {
					}
				}
				bundle.putDouble("_valueToSum", number);
			}
			bundle.putString("_is_fb_codeless", "1");
		} catch (Throwable th) {
			CrashShield.catchAndReport(this, th);
		}
	}

	/**
	 * The only method that depends on the tag. Tags 25 and 26 box the L and y results of
	 * zzajg.b.get(), and tag 28 returns zzaio.b.get().w0(). Every other tag, including 27 and 29,
	 * takes the zzakr path.
	 */
	@Override
	public Object zza_3() {
		switch (this.typeTag) {
			case 25:
				return new Boolean(zzajg.b.get()
						.L());
			case 26:
				return new Boolean(zzajg.b.get()
						.y());
			case 28: {
				// (The dump first read measurement's zzgo.a, a class-loading step of the library,
				// package-private in the served measurement: dropped.)
				return zzaio.b.get()
						.w0();
			}
			default: {
				return ((zzakr) zzakq.b.a.a)
						.K();
			}
		}
	}

	/**
	 * Throws th as it is, checked or not: the cast to T is erased, so the compiler needs no throws
	 * clause. It never returns normally; the return type only lets callers write throw
	 * rethrow(th).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
		throw (T) th;
	}
}
