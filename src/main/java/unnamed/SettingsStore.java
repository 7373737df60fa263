/*
 * Reads and writes the app's settings in one SharedPreferences file named after the package, and
 * each key it uses in that file starts with the package name. Typed getters each read one key and
 * fall back to a built-in default. The list getters split semicolon-joined strings into arrays.
 * putValue is the single write path and picks the editor method from the value's runtime type. The
 * premium flag is stored as encrypted JSON, decrypted on first read and then held in a static
 * cache shared by the process, which saveRkadl refreshes after each save.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import br.com.dalvelio.congasandbongosfree.Preferences;

/**
 * The only value cached outside SharedPreferences is the premium flag; every other getter reads
 * prefs on each call, so a value written with putValue is seen by the next read.
 */
public final class SettingsStore {

	// region Properties

	public static final AppSettings byteKey = new AppSettings((byte)10);
	// The same factory under the names its callers use.
	public static final AppSettings appSettings = byteKey, factory = byteKey, holder = byteKey, INSTANCE = byteKey,
			Companion = byteKey, reader = byteKey, settings = byteKey;

	/**
	 * The application context rather than the caller's, so keeping this object alive does not keep
	 * an activity alive; analytics and Preferences calls receive it too.
	 */
	public final Context context;
	/**
	 * Used both as the preferences file name and as the prefix of each key read or written here;
	 * getLastFilterManager's key carries it twice.
	 */
	public final String pkg;
	public final SharedPreferences prefs;
	/**
	 * Lesson ids, compared as decimal strings, that unlockLesson refuses to store and
	 * getUnlockedLessons leaves out. Being final and set to an empty array, it matches no lesson,
	 * so both checks currently let every lesson through.
	 */
	public final int[] excludedIds;

	/**
	 * Shared by every instance; null means the flag has not been read yet or the last read failed.
	 * getRkadl consults it only after confirming the encrypted entry exists, and saveRkadl sets it
	 * after writing.
	 */
	public static volatile Boolean cachedRkadl = null;

	public static volatile SettingsStore instance = null;

	// endregion

	public SettingsStore(Context context) {
		Context applicationContext = context.getApplicationContext();
		this.context = applicationContext;
		String packageName = this.context.getPackageName();
		this.pkg = packageName;
		Context applicationContext2 = context.getApplicationContext();
		// Mode 0 is private to the app. Because every instance opens the same file by package
		// name, all instances see the same stored values.
		SharedPreferences sharedPreferences = applicationContext2.getSharedPreferences(context.getApplicationContext().getPackageName(), 0);
		this.prefs = sharedPreferences;
		this.excludedIds = new int[0];
	}

	/**
	 * Returns whatever the AppSettings factory gives for this context; settingsFor does exactly
	 * the same.
	 */
	public static SettingsStore getInstance(Context context) {
		return byteKey.getInstance(context);
	}

	/** Static, so callers may reach it through the instance field even before it is set. */
	public static SettingsStore settingsFor(Context context) {
		return byteKey.getInstance(context);
	}

	// region Accessors

	/** The premium flag that billing stores; every premium check reads it. */
	public final boolean isPremium() {
		return getRkadl();
	}

	/** Whether the congas are shown (the bongos otherwise): the flag the flip stores in Preferences. */
	public final boolean isConga() {
		// Read from the separate Preferences class, not from prefs, so putValue here cannot change
		// it.
		return Preferences.getInstance(this.context).isConga();
	}

	public final int getVolumeLevel() {
		return getSongsVolume();
	}

	/**
	 * Whether the play menu hides its "resources" item; stored under ".hideresourcesmenu", shown
	 * (false) until set.
	 */
	public final boolean isResourcesMenuHidden() {
		// The matching write is putValue(".hideresourcesmenu", true), since putValue adds the
		// package prefix itself.
		return this.prefs.getBoolean(this.pkg + ".hideresourcesmenu", false);
	}

	public final boolean isRotationEnabled() {
		return getDeviceRotate();
	}

	public final boolean isDecreaseVolumeEnabled() {
		return getDecreaseVolumeOtherApps();
	}

	public final boolean isRecordBackgroundSongEnabled() {
		return getRecordingBackgroundMusic();
	}

	public final int getSidePadding() {
		return getSafeMargin();
	}

	public final boolean isAllChannelsEnabled() {
		return getEnableAllMidiChannels();
	}

	public final boolean isMidiInEnabled() {
		return getEnableMidiIn();
	}

	public final boolean isMidiOutEnabled() {
		return getEnableMidiOut();
	}

	/** Whether songs (MP3 and WAV) play through the Oboe audio core; on unless saved as false. */
	public final boolean isOboeEnabled() {
		// getBoolean returns the stored value, so a non-boolean saved under this key would make
		// SharedPreferences throw ClassCastException instead of returning the default.
		return this.prefs.getBoolean(this.pkg.concat(".oboeenabled"), true);
	}

	/**
	 * The key has no leading dot, so putValue writes pkg + "metronomebpm", the exact key
	 * getMetronomeBpm reads. No range check is done; any int is stored.
	 */
	public final void setMetronomeBpm(int bpm) {
		putValue("metronomebpm", bpm);
	}

	/**
	 * Wraps the flag as {"rkadl": flag}, has CryptoHelper prepare the package's key and encrypt
	 * the JSON text, then Base64-encodes the two byte arrays returned under "a" and "b" into a
	 * second JSON object. That object is stored under ".rkadlxxx", which putValue turns into the
	 * key getRkadl reads. Any exception is printed and swallowed, so a failure before putValue
	 * leaves both the stored entry and cachedRkadl as they were.
	 */
	public final void saveRkadl(boolean updateRkadl) {
		try {
			CryptoHelper.prepareKey(this.pkg);
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("rkadl", updateRkadl);
			HashMap map = CryptoHelper.encrypt(this.pkg, jsonObject.toString());
			JSONObject jsonObj = new JSONObject();
			// A missing array leaves its field out of the stored JSON; getRkadl then fails on
			// getString and reads the flag as false.
			if (map.get("a") != null) {
				jsonObj.put("a", Base64.encodeToString((byte[]) map.get("a"), Base64.DEFAULT));
			}
			if (map.get("b") != null) {
				jsonObj.put("b", Base64.encodeToString((byte[]) map.get("b"), Base64.DEFAULT));
			}

			this.putValue(".rkadlxxx", jsonObj.toString());
			// Set only after the write is queued, so the next getRkadl returns the new flag
			// without decrypting.
			cachedRkadl = updateRkadl;
			// Passes a FirebaseAnalytics instance only while Analytics.sessionActive is true, and
			// null otherwise.
			Analytics.updatePremiumProperty(this.context,
					Analytics.sessionActive ? FirebaseAnalytics.getInstance(this.context) : null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends the name plus ";" to the stored list unless it is an excluded id or already listed.
	 * Example: stored "3;" and lessonName "5" gives "3;5;"; calling again with "5" changes
	 * nothing.
	 */
	public final void unlockLesson(String lessonName) {
		int[] ids = this.excludedIds;
		int count = ids.length;

		for (int i = 0; i < count; i++) {
			int id = ids[i];
			// Compares text, so an id 7 would not block "07".
			if (Intrinsics.areEqual(String.valueOf(id), lessonName)) {
				return;
			}
		}

		// The presence test runs on the split, blank-free array, so matching is exact string
		// equality per entry.
		if (!ArraysKt.contains(this.getUnlockedLessons(), lessonName)) {
			// Appends to the raw stored string, so existing separators and spacing are kept. Each
			// append ends with ";", which makes the next split see the new name as its own entry.
			String str = this.getUnlockedLessonsString();
			putValue(
				".lessonsunlocked", new StringBuilder(str).append(lessonName).append(";").toString()
			);
		}
	}

	/**
	 * Reads ".enableallmidichannels", true when absent. Kotlin class references for Boolean and
	 * boolean compare equal, so the first branch does the read and the rest of the chain is not
	 * reached. The same holds for the Integer/int getters below, where the int branch does the
	 * read.
	 */
	public final boolean getEnableAllMidiChannels() {
		Object defaultValue = Boolean.TRUE;
		String concatKey = this.pkg.concat(".enableallmidichannels");
		KClass type = Reflection.getOrCreateKotlinClass(Boolean.class);
		if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
			return this.prefs.getBoolean(concatKey, true);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
			return (Boolean) (Object) PrefsReader.getInt((Integer) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
			return (Boolean) (Object) PrefsReader.getFloat((Float) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
			return (Boolean) (Object) PrefsReader.getLong((Long) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
			String value = this.prefs.getString(concatKey, null);
			return (Boolean) (value != null ? value : defaultValue);
		} else {
			ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Boolean.class), "Unsupported type "));
			return false;
		}
	}

	/**
	 * Returns the device name saved by saveLastFilterManager for this name, or null when nothing
	 * is saved. The tested type is String, so only the String branch runs.
	 */
	public final String getLastFilterManager(String name) {
		String nameKey = name.concat(".lastfiltermanager");
		// The package prefix appears twice, matching saveLastFilterManager, whose putValue adds it once more
		String key = this.pkg.concat(this.pkg.concat(nameKey));
		KClass type = Reflection.getOrCreateKotlinClass(String.class);
		if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
			throw new NullPointerException();
		} else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
			throw new NullPointerException();
		} else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
			throw new NullPointerException();
		} else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
			throw new NullPointerException();
		} else if (type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
			String value = this.prefs.getString(key, null);
			if (value == null) {
				return null;
			}
			return value;
		} else {
			ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(String.class), "Unsupported type "));
			return null;
		}
	}

	/**
	 * Trims the ends of the ".lessonsplayed" string, splits it on ";" and drops blank pieces.
	 * Example: "  1;2;;3; " trims to "1;2;;3;", splits into "1","2","","3","" and returns
	 * ["1","2","3"]. Inner spaces stay: "1; 2" gives "1" and " 2".
	 */
	public final String[] getLessonsPlayed() {
		String trimmed = StringsKt.trim((CharSequence) getLessonsPlayedString()).toString();
		// This returns early with an empty array; otherwise the split would yield a single blank
		// piece that the filter drops anyway.
		if (trimmed.length() == 0) {
			return new String[0];
		} else {
			Iterable parts = StringsKt.split(trimmed, new String[] { ";" }, false, 0);
			ArrayList destination = new ArrayList();
			for (Object element : parts) {
				if (!StringsKt.isBlank((String) element)) {
					destination.add(element);
				}
			}

			return (String[]) destination.toArray(new String[0]);
		}
	}

	/**
	 * Returns "" when the key is absent, and a null result is also turned into "", so callers can
	 * trim it without a null check.
	 */
	public final String getLessonsPlayedString() {
		String concatKey = this.pkg.concat(".lessonsplayed");
		KClass type = Reflection.getOrCreateKotlinClass(String.class);
		if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
			return (String) (Object) PrefsReader.getBoolean((Boolean) (Object) "", this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
			return (String) (Object) PrefsReader.getInt((Integer) (Object) "", this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
			return (String) (Object) PrefsReader.getFloat((Float) (Object) "", this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
			return (String) (Object) PrefsReader.getLong((Long) (Object) "", this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
			String value = this.prefs.getString(concatKey, "");
			if (value == null) {
				value = "";
			}

			return value;
		} else {
			ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(String.class), "Unsupported type "));
			return null;
		}
	}

	/**
	 * Uses the same trim, split and blank filter as getLessonsPlayed, then also removes entries
	 * equal to an excluded id. Example: "4;7;" gives ["4","7"].
	 */
	public final String[] getUnlockedLessons() {
		String trimmed = StringsKt.trim((CharSequence) getUnlockedLessonsString()).toString();
		if (trimmed.length() == 0) {
			return new String[0];
		} else {
			Iterable parts = StringsKt.split(trimmed, new String[] { ";" }, false, 0);
			ArrayList destination = new ArrayList();
			// Skips blank entries and lessons listed in excludedIds
			nextLesson:
			for (Object element : parts) {
				String lesson = (String) element;
				if (!StringsKt.isBlank(lesson)) {
					int[] ids = this.excludedIds;
					for (int id : ids) {
						if (Intrinsics.areEqual(String.valueOf(id), lesson)) {
							// The labelled continue skips to the next stored lesson as soon as one
							// excluded id matches, so that lesson is never added.
							continue nextLesson;
						}
					}
					destination.add(element);
				}
			}

			return (String[]) destination.toArray(new String[0]);
		}
	}

	/**
	 * Raw ";"-terminated list that unlockLesson appends to; "" when absent.
	 */
	public final String getUnlockedLessonsString() {
		String concatKey = this.pkg.concat(".lessonsunlocked");
		KClass type = Reflection.getOrCreateKotlinClass(String.class);
		if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
			return (String) (Object) PrefsReader.getBoolean((Boolean) (Object) "", this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
			return (String) (Object) PrefsReader.getInt((Integer) (Object) "", this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
			return (String) (Object) PrefsReader.getFloat((Float) (Object) "", this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
			return (String) (Object) PrefsReader.getLong((Long) (Object) "", this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
			String value = this.prefs.getString(concatKey, "");
			if (value == null) {
				value = "";
			}

			return value;
		} else {
			ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(String.class), "Unsupported type "));
			return null;
		}
	}

	/**
	 * Parses ".loopsunlocked" the same way as getLessonsPlayed; no exclusion list applies to
	 * loops.
	 */
	public final String[] getLoopsUnlocked() {
		String trimmed = StringsKt.trim((CharSequence) getLoopsUnlockedString()).toString();
		if (trimmed.length() == 0) {
			return new String[0];
		} else {
			Iterable parts = StringsKt.split(trimmed, new String[] { ";" }, false, 0);
			ArrayList destination = new ArrayList();
			for (Object element : parts) {
				if (!StringsKt.isBlank((String) element)) {
					destination.add(element);
				}
			}

			return (String[]) destination.toArray(new String[0]);
		}
	}

	public final String getLoopsUnlockedString() {
		String concatKey = this.pkg.concat(".loopsunlocked");
		KClass type = Reflection.getOrCreateKotlinClass(String.class);
		if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
			return (String) (Object) PrefsReader.getBoolean((Boolean) (Object) "", this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
			return (String) (Object) PrefsReader.getInt((Integer) (Object) "", this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
			return (String) (Object) PrefsReader.getFloat((Float) (Object) "", this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
			return (String) (Object) PrefsReader.getLong((Long) (Object) "", this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
			String value = this.prefs.getString(concatKey, "");
			if (value == null) {
				value = "";
			}

			return value;
		} else {
			ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(String.class), "Unsupported type "));
			return null;
		}
	}

	/**
	 * Defaults to 4 beats when absent.
	 */
	public final int getMetronomeBeats() {
		Object defaultValue = 4;
		String concatKey = this.pkg.concat(".metronomebeats");
		KClass type = Reflection.getOrCreateKotlinClass(Integer.class);
		if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
			return (Integer) (Object) PrefsReader.getBoolean((Boolean) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
			return this.prefs.getInt(concatKey, 4);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
			return (Integer) (Object) PrefsReader.getFloat((Float) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
			return (Integer) (Object) PrefsReader.getLong((Long) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
			String value = this.prefs.getString(concatKey, null);
			return (Integer) (value != null ? value : defaultValue);
		} else {
			ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
			return 0;
		}
	}

	/**
	 * Defaults to 120 when absent. The key is read without a dot to match setMetronomeBpm; adding
	 * a dot on one side only would make the saved tempo unreadable and always yield 120.
	 */
	public final int getMetronomeBpm() {
		Object defaultValue = 120;
		String concatKey = this.pkg.concat("metronomebpm");
		KClass type = Reflection.getOrCreateKotlinClass(Integer.class);
		if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
			return (Integer) (Object) PrefsReader.getBoolean((Boolean) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
			return this.prefs.getInt(concatKey, 120);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
			return (Integer) (Object) PrefsReader.getFloat((Float) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
			return (Integer) (Object) PrefsReader.getLong((Long) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
			String value = this.prefs.getString(concatKey, null);
			return (Integer) (value != null ? value : defaultValue);
		} else {
			ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
			return 0;
		}
	}

	/**
	 * Defaults to true, so MIDI input counts as on until saved otherwise.
	 */
	public final boolean getEnableMidiIn() {
		Object defaultValue = Boolean.TRUE;
		String concatKey = this.pkg.concat(".enablemidiin");
		KClass type = Reflection.getOrCreateKotlinClass(Boolean.class);
		if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
			return this.prefs.getBoolean(concatKey, true);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
			return (Boolean) (Object) PrefsReader.getInt((Integer) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
			return (Boolean) (Object) PrefsReader.getFloat((Float) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
			return (Boolean) (Object) PrefsReader.getLong((Long) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
			String value = this.prefs.getString(concatKey, null);
			return (Boolean) (value != null ? value : defaultValue);
		} else {
			ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Boolean.class), "Unsupported type "));
			return false;
		}
	}

	/**
	 * Defaults to false, unlike MIDI input.
	 */
	public final boolean getEnableMidiOut() {
		Object defaultValue = Boolean.FALSE;
		String concatKey = this.pkg.concat(".enablemidiout");
		KClass type = Reflection.getOrCreateKotlinClass(Boolean.class);
		if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
			return this.prefs.getBoolean(concatKey, false);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
			return (Boolean) (Object) PrefsReader.getInt((Integer) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
			return (Boolean) (Object) PrefsReader.getFloat((Float) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
			return (Boolean) (Object) PrefsReader.getLong((Long) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
			String value = this.prefs.getString(concatKey, null);
			return (Boolean) (value != null ? value : defaultValue);
		} else {
			ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Boolean.class), "Unsupported type "));
			return false;
		}
	}

	/**
	 * Returns false when no encrypted entry exists, even if cachedRkadl holds a value. Otherwise
	 * it returns the cache, or decrypts once to fill it. To decrypt, it parses the stored JSON,
	 * Base64-decodes fields "a" and "b" into a map, passes the map and the package to
	 * CryptoHelper.decrypt, and reads the "rkadl" boolean from the resulting JSON.
	 */
	public final boolean getRkadl() {
		String concatKey = this.pkg.concat(".rkadlxxx");
		KClass type = Reflection.getOrCreateKotlinClass(String.class);
		if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
			throw new NullPointerException();
		} else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
			throw new NullPointerException();
		} else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
			throw new NullPointerException();
		} else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
			throw new NullPointerException();
		} else if (type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
			String stored = this.prefs.getString(concatKey, null);
			// Checked before the cache, so removing the stored entry turns the flag off even when
			// a cached true remains.
			if (stored == null) {
				return false;
			} else {
				if (cachedRkadl != null) {
					Boolean cached = cachedRkadl;
					return cached;
				} else {
					try {
						JSONObject jsonObj = new JSONObject(stored);
						HashMap keyObj = new HashMap();
						String encoded = jsonObj.getString("a");
						keyObj.put("a", encoded == null ? null : Base64.decode(encoded, Base64.DEFAULT));
						encoded = jsonObj.getString("b");
						keyObj.put("b", encoded == null ? null : Base64.decode(encoded, Base64.DEFAULT));
						String jsonStr = CryptoHelper.decrypt(this.pkg, keyObj);
						cachedRkadl = (new JSONObject(jsonStr)).getBoolean("rkadl");
						Boolean result = cachedRkadl;
						return result;
					} catch (Exception e) {
						e.printStackTrace();
						return false;
					}
				}
			}
		} else {
			ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(String.class), "Unsupported type "));
			return false;
		}
	}

	/**
	 * Defaults to 0; getSidePadding returns this value unchanged.
	 */
	public final int getSafeMargin() {
		Object defaultValue = 0;
		String concatKey = this.pkg.concat(".safemargin");
		KClass type = Reflection.getOrCreateKotlinClass(Integer.class);
		if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
			return (Integer) (Object) PrefsReader.getBoolean((Boolean) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
			return this.prefs.getInt(concatKey, 0);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
			return (Integer) (Object) PrefsReader.getFloat((Float) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
			return (Integer) (Object) PrefsReader.getLong((Long) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
			String value = this.prefs.getString(concatKey, null);
			return (Integer) (value != null ? value : defaultValue);
		} else {
			ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
			return 0;
		}
	}

	/**
	 * Defaults to 6 when absent.
	 */
	public final int getSelectedBpmDivision() {
		Object defaultValue = 6;
		String concatKey = this.pkg.concat(".selectedbpmdivision");
		KClass type = Reflection.getOrCreateKotlinClass(Integer.class);
		if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
			return (Integer) (Object) PrefsReader.getBoolean((Boolean) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
			return this.prefs.getInt(concatKey, 6);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
			return (Integer) (Object) PrefsReader.getFloat((Float) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
			return (Integer) (Object) PrefsReader.getLong((Long) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
			String value = this.prefs.getString(concatKey, null);
			return (Integer) (value != null ? value : defaultValue);
		} else {
			ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
			return 0;
		}
	}

	/**
	 * The gain falls as volume falls. For 80: 100-90=10, log10=1, halved=0.5, so gain 0.5. For 0:
	 * log10(90)≈1.954, halved≈0.977, so gain ≈0.023. At 89 the log is 0 and gain is 1. At 90 the
	 * log is -infinity and min() caps the result at 1; above 90 the headroom is taken as 0, so the
	 * gain is capped at 1 too.
	 */
	public final float getSongsVolumeGain() {
		float volume = getSongsVolume();
		// Half the base-10 logarithm of the remaining headroom
		float attenuation = (float)(Math.log(Math.max(0.0F, 100.0F - (volume + 10.0F))) / 2.302585092994046 / 2.0);
		// Below a volume of -10 the gain drops under zero. At -10 the headroom is 100, the
		// attenuation is 1 and the gain is 0; at -20 the headroom is 110 and the gain is about
		// -0.02. getSongsVolume does not clamp the stored value.
		return Math.min(1.0f - attenuation, 1.0f);
	}

	/**
	 * Defaults to 80, which getSongsVolumeGain turns into a gain of 0.5. getVolumeLevel returns
	 * the raw number.
	 */
	public final int getSongsVolume() {
		Object defaultValue = 80;
		String concatKey = this.pkg.concat(".songsvolume");
		KClass type = Reflection.getOrCreateKotlinClass(Integer.class);
		if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
			return (Integer) (Object) PrefsReader.getBoolean((Boolean) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
			return this.prefs.getInt(concatKey, 80);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
			return (Integer) (Object) PrefsReader.getFloat((Float) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
			return (Integer) (Object) PrefsReader.getLong((Long) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
			String value = this.prefs.getString(concatKey, null);
			return (Integer) (value != null ? value : defaultValue);
		} else {
			ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
			return 0;
		}
	}

	/**
	 * Defaults to false; isDecreaseVolumeEnabled returns it.
	 */
	public final boolean getDecreaseVolumeOtherApps() {
		Object defaultValue = Boolean.FALSE;
		String concatKey = this.pkg.concat(".decreasevolumeotherapps");
		KClass type = Reflection.getOrCreateKotlinClass(Boolean.class);
		if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
			return this.prefs.getBoolean(concatKey, false);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
			return (Boolean) (Object) PrefsReader.getInt((Integer) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
			return (Boolean) (Object) PrefsReader.getFloat((Float) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
			return (Boolean) (Object) PrefsReader.getLong((Long) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
			String value = this.prefs.getString(concatKey, null);
			return (Boolean) (value != null ? value : defaultValue);
		} else {
			ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Boolean.class), "Unsupported type "));
			return false;
		}
	}

	/**
	 * Defaults to true; isRotationEnabled returns it.
	 */
	public final boolean getDeviceRotate() {
		Object defaultValue = Boolean.TRUE;
		String concatKey = this.pkg.concat(".devicerotate");
		KClass type = Reflection.getOrCreateKotlinClass(Boolean.class);
		if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
			return this.prefs.getBoolean(concatKey, true);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
			return (Boolean) (Object) PrefsReader.getInt((Integer) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
			return (Boolean) (Object) PrefsReader.getFloat((Float) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
			return (Boolean) (Object) PrefsReader.getLong((Long) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
			String value = this.prefs.getString(concatKey, null);
			return (Boolean) (value != null ? value : defaultValue);
		} else {
			ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Boolean.class), "Unsupported type "));
			return false;
		}
	}

	/**
	 * Defaults to true when absent.
	 */
	public final boolean getEnableBpmSync() {
		Object defaultValue = Boolean.TRUE;
		String concatKey = this.pkg.concat(".enablebpmsync");
		KClass type = Reflection.getOrCreateKotlinClass(Boolean.class);
		if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
			return this.prefs.getBoolean(concatKey, true);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
			return (Boolean) (Object) PrefsReader.getInt((Integer) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
			return (Boolean) (Object) PrefsReader.getFloat((Float) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
			return (Boolean) (Object) PrefsReader.getLong((Long) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
			String value = this.prefs.getString(concatKey, null);
			return (Boolean) (value != null ? value : defaultValue);
		} else {
			ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Boolean.class), "Unsupported type "));
			return false;
		}
	}

	/**
	 * Reads an int mode from the key spelled exactly ".enabledailylessondialogg" and enables the
	 * dialog only for 0 or 2. An absent key reads as 0, so the dialog starts enabled. Example: a
	 * stored 1 gives false, 2 gives true, and 3 or -1 give false.
	 */
	public final boolean isDailyLessonDialogEnabled() {
		Object defaultValue = 0;
		String concatKey = this.pkg.concat(".enabledailylessondialogg");
		KClass type = Reflection.getOrCreateKotlinClass(Integer.class);
		Number number;
		if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
			number = (Integer) (Object) PrefsReader.getBoolean((Boolean) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
			number = this.prefs.getInt(concatKey, 0);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
			number = (Integer) (Object) PrefsReader.getFloat((Float) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
			number = (Integer) (Object) PrefsReader.getLong((Long) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
			String value = this.prefs.getString(concatKey, null);
			number = (Integer) (value != null ? value : defaultValue);
		} else {
			ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
			return false;
		}

		int mode = number.intValue();
		return mode == 0 || mode == 2;
	}

	/**
	 * Defaults to true; isRecordBackgroundSongEnabled returns it.
	 */
	public final boolean getRecordingBackgroundMusic() {
		Object defaultValue = Boolean.TRUE;
		String concatKey = this.pkg.concat(".recordingbackgroundmusic");
		KClass type = Reflection.getOrCreateKotlinClass(Boolean.class);
		if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
			return this.prefs.getBoolean(concatKey, true);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
			return (Boolean) (Object) PrefsReader.getInt((Integer) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
			return (Boolean) (Object) PrefsReader.getFloat((Float) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
			return (Boolean) (Object) PrefsReader.getLong((Long) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
			String value = this.prefs.getString(concatKey, null);
			return (Boolean) (value != null ? value : defaultValue);
		} else {
			ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Boolean.class), "Unsupported type "));
			return false;
		}
	}

	/**
	 * Defaults to true, so the tip shows until false is saved.
	 */
	public final boolean getShowStartupTip() {
		Object defaultValue = Boolean.TRUE;
		String concatKey = this.pkg.concat(".showstartuptip");
		KClass type = Reflection.getOrCreateKotlinClass(Boolean.class);
		if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
			return this.prefs.getBoolean(concatKey, true);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
			return (Boolean) (Object) PrefsReader.getInt((Integer) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
			return (Boolean) (Object) PrefsReader.getFloat((Float) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
			return (Boolean) (Object) PrefsReader.getLong((Long) defaultValue, this.prefs, concatKey);
		} else if (type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
			String value = this.prefs.getString(concatKey, null);
			return (Boolean) (value != null ? value : defaultValue);
		} else {
			ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Boolean.class), "Unsupported type "));
			return false;
		}
	}

	// endregion

	public final void putValue(String key, Object value) {
		String fullKey = this.pkg.concat(key);
		SharedPreferences.Editor editor = this.prefs.edit();
		if (value instanceof Boolean) {
			editor.putBoolean(fullKey, (Boolean)value);
		} else if (value instanceof Integer) {
			editor.putInt(fullKey, ((Number)value).intValue());
		} else if (value instanceof Float) {
			editor.putFloat(fullKey, ((Number)value).floatValue());
		} else if (value instanceof Long) {
			editor.putLong(fullKey, ((Number)value).longValue());
		} else if (value instanceof String) {
			editor.putString(fullKey, (String)value);
		} else {
			Class valueClass = value.getClass();
			ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(valueClass), "Unsupported type "));
			return;
		}

		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so a getter called right after sees the new value.
		editor.apply();
	}

	/**
	 * Builds name + ".lastfiltermanager", adds the package prefix, and then putValue adds it
	 * again. Example: package "p" and name "X" store under "ppX.lastfiltermanager". A null device
	 * name reaches putValue's null case.
	 */
	public final void saveLastFilterManager(String name, String bluetootMidiDeviceName) {
		String nameKey = name.concat(".lastfiltermanager");
		putValue(this.pkg.concat(nameKey), bluetootMidiDeviceName);
	}

}
