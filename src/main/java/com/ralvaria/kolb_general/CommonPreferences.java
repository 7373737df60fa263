/*
 * Persists user settings and unlock state in one SharedPreferences file named after the package,
 * through a lazily created shared instance. getInstance must run first with a Context, because it
 * fills packageName and sharedPreferences, which every other method reads. Later calls return the
 * same object and ignore their argument. Nearly all keys are the package name followed by a
 * constant suffix, and each setter writes with apply(). The rkadl flag is the one value stored
 * encrypted through CryptoHelper, and its decrypted result is cached in memory.
 */
package com.ralvaria.kolb_general;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.util.Base64Utils;
import com.ralvaria.kolb_general.api.dto.loops.LoopDTO;
import com.ralvaria.kolb_general.api.dto.music.MusicDTO;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import unnamed.CryptoHelper;

public class CommonPreferences {

    /**
     * These are suffixes appended to packageName to form the stored keys. METRONOME_BPM has no
     * leading dot, so its key is the package name joined directly to "metronomebpm".
     */
    public static final String INSTRUMENT_VOLUME_PREF = ".instrumentvolume";
    public static final String SONGS_VOLUME_PREF = ".songsvolume";
    public static final String SHOW_STARTUP_TIP = ".showstartuptip";
    public static final String DECREASE_OTHER_APPS_VOLUME = ".decreasevolumeotherapps";
    private static final String DOWNLOADED_LOOPS = ".downloadedloops";
    public static final String LESSONS_UNLOCKED = ".lessonsunlocked";
    public static final String LOOPS_UNLOCKED = ".loopsunlocked";
    public static final String METRONOME_BEATS = ".metronomebeats";
    public static final String LITE_VERSION = ".liteversion";
    public static final String LITE_VERSION_CHECKED = ".liteversionchecked";
    public static final String SAFE_MARGIN_PREF = ".safemargin";
    public static final String RECORDING_BACKGROUND_MUSIC = ".recordingbackgroundmusic";
    public static final String MUSIC_PLAYALONG_DOWNLOADED = ".musicplayalongdownloaded";
    public static final String RKADL_PREF = ".rkadlxxx";
    /**
     * setKitAlreadyDownloaded writes this constant as the whole key, with no package prefix.
     */
    private static final String KIT_ALREADY_DOWNLOADED_KEY = ".kitalreadydownloaded";
    public static final String LAST_RECORD_TAB_PREF = ".lastrecordtab";
    public static final String METRONOME_BPM = "metronomebpm";
    public static final String DEVICE_ROTATE = ".devicerotate";
    private static final String PREMIUM_VERSION_NOTIFICATION_SHOWED = ".premiumversionnotificationshowed";
    private static final String PREMIUM_VERSION_NOTIFICATION_LAST_DATE = ".premiumversionnotificationlastdate";
    private static final String GDPR_TYPE = "gdpr_type_consent";

    /**
     * Created once by getInstance and kept for the life of the process.
     */
    private static CommonPreferences instance;
    /**
     * Stays null until isRkadl decrypts successfully or setRkadl succeeds. Once set, isRkadl
     * returns it without decrypting again, as long as the stored string still exists.
     */
    private Boolean isRkadlCache;

    public SharedPreferences sharedPreferences;
    public String packageName;

    private CommonPreferences() {

    }

    public static <T extends Context> CommonPreferences getInstance(T context) {

        // Only the first call builds the instance. packageName must be assigned before
        // getSharedPreferences uses it, and isRkadl runs last because it reads both. isRkadlCache
        // is still null at that point, so that call decrypts the stored value if one exists.
        if (null == instance) {
            instance = new CommonPreferences();
            instance.packageName = context.getPackageName();
            instance.sharedPreferences = context.getSharedPreferences(instance.packageName, Context.MODE_PRIVATE);
            instance.isRkadlCache = instance.isRkadl();
        }

        return instance;
    }

    public int getSafeMargin() {
        return sharedPreferences.getInt(packageName + SAFE_MARGIN_PREF, 0);
    }

    public void setSafeMargin(int i) {
        sharedPreferences.edit().putInt(packageName + SAFE_MARGIN_PREF, i).apply();
    }

    public boolean isRkadl() {

        // A missing stored string yields false before the cache is consulted, so a cached true is
        // no longer returned once the preference has been removed.
        String rkadl = sharedPreferences.getString(packageName + RKADL_PREF , null);
        if (rkadl == null) {
            return false;
        }

        if (isRkadlCache != null) {
            return isRkadlCache;
        }

        try {
            JSONObject jsonObject = new JSONObject(rkadl);

            Map<String, Object> map = new HashMap<>();
            // The stored JSON holds two Base64 fields, "a" and "b", which are handed back to
            // CryptoHelper.decrypt as raw bytes under the same names. The layout must match what
            // setRkadl writes.
            map.put("a", Base64Utils.decode(jsonObject.getString("a")));
            map.put("b", Base64Utils.decode(jsonObject.getString("b")));

            String decrypt = CryptoHelper.decrypt(packageName, map);

            JSONObject rkadlObject = new JSONObject(decrypt);
            isRkadlCache = rkadlObject.getBoolean("rkadl");

            return isRkadlCache;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void setKitAlreadyDownloaded(boolean isAlready) {
        sharedPreferences.edit().putBoolean(KIT_ALREADY_DOWNLOADED_KEY, isAlready).apply();
    }

    public void setRkadl(boolean isRkadl) {

        try {

            // The key is prepared before encrypting. If anything in this block throws, nothing is
            // written and the cached value stays as it was.
            CryptoHelper.prepareKey(packageName);

            JSONObject rkadljson = new JSONObject();
            rkadljson.put("rkadl", isRkadl);

            Map<String, Object> encryption = CryptoHelper.encrypt(packageName, rkadljson.toString());

            JSONObject jsonObject = new JSONObject();
            // requireNonNull turns a missing "a" or "b" entry into an exception, which the catch
            // below absorbs, so a partial record is never stored.
            jsonObject.put("a", Base64Utils.encode(Objects.requireNonNull((byte[]) encryption.get("a"))));
            jsonObject.put("b", Base64Utils.encode(Objects.requireNonNull((byte[]) encryption.get("b"))));

            sharedPreferences.edit().putString(packageName + RKADL_PREF, jsonObject.toString()).apply();

            // The cache is updated right after the write is queued, so isRkadl returns the new
            // value at once.
            isRkadlCache = isRkadl;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getLastRecordTab() {
        // Defaults to 1 when no tab has been saved.
        return sharedPreferences.getInt(packageName + LAST_RECORD_TAB_PREF, 1);
    }

    public void setLastRecordTab(int i) {
        sharedPreferences.edit().putInt(packageName + LAST_RECORD_TAB_PREF, i).apply();
    }

    public int getInstrumentVolume() {
        // The default volumes are 90 for the instrument and 80 for songs.
        return sharedPreferences.getInt(packageName  + INSTRUMENT_VOLUME_PREF, 90);
    }

    public void setInstrumentVolume(int i) {
        sharedPreferences.edit().putInt(packageName  + INSTRUMENT_VOLUME_PREF, i).apply();
    }

    public int getSongsVolume() {
        return sharedPreferences.getInt(packageName  + SONGS_VOLUME_PREF, 80);
    }

    public float getSongsLogVolume() {
        // Maps the stored volume v to 1 - ln(100 - (v + 10)) / ln(100), capped at 1. For v = 80:
        // 100 - 90 = 10, and ln 10 / ln 100 = 0.5, so the result is 0.5. For v = 0: ln 90 / ln 100
        // is about 0.977, so the result is about 0.023. At v = 89 the inner term is 1 and the
        // result is 1. From v = 90 up, the inner term is clamped to 0 and ln 0 is negative
        // infinity, so the raw result is positive infinity and Math.min brings it back to 1.
        return Math.min((float) (1 - Math.log(Math.max(0, 100 - (getSongsVolume() + 10))) / Math.log(100)), 1f);
    }

    public void setSongsVolume(int i) {
        sharedPreferences.edit().putInt(packageName  + SONGS_VOLUME_PREF, i).apply();
    }
    
    public boolean isDeviceRotate() {
        // Rotation and the startup tip default to true, and the option to lower other apps' volume
        // defaults to false.
        return sharedPreferences.getBoolean(packageName  + DEVICE_ROTATE, true);
    }

    public void setDeviceRotate(boolean b) {
        sharedPreferences.edit().putBoolean(packageName  + DEVICE_ROTATE, b).apply();
    }

    public boolean isShowStartUpTip() {
        return sharedPreferences.getBoolean(packageName  + SHOW_STARTUP_TIP, true);
    }

    public void setShowStartUpTip(boolean b) {
        sharedPreferences.edit().putBoolean(packageName  + SHOW_STARTUP_TIP, b).apply();
    }

    public boolean isDecreaseVolume() {
        return sharedPreferences.getBoolean(packageName  + DECREASE_OTHER_APPS_VOLUME, false);
    }

    public void setDecreaseVolume(boolean b) {
        sharedPreferences.edit().putBoolean(packageName  + DECREASE_OTHER_APPS_VOLUME, b).apply();
    }

    public String getLoopsUnlocked() {
        return sharedPreferences.getString(packageName  + LOOPS_UNLOCKED, "");
    }

    public void addLoopUnlocked(String loop) {
        // Appends the name plus a ';' terminator to the existing list. There is no duplicate
        // check, so unlocking the same loop twice stores it twice.
        sharedPreferences.edit().putString(packageName  + LOOPS_UNLOCKED, this.getLoopsUnlocked() + loop + ";").apply();
    }

    public void addDownloadedLoop(LoopDTO loopDTO) {
    }

    public String[] getDownloadedLoops() {
        return null;
    }

    public String getLessonsUnlocked() {
        return sharedPreferences.getString(packageName  + LESSONS_UNLOCKED, "");
    }

    public void addLessonUnlocked(String lesson) {
        // Same format as the loop list: each lesson ends with ';', the default is an empty string
        // and duplicates are kept.
        sharedPreferences.edit().putString(packageName  + LESSONS_UNLOCKED, this.getLessonsUnlocked() + lesson + ";").apply();
    }

    public int getMetronomeBpm() {
        // The defaults are 120 bpm here and 4 beats below.
        return sharedPreferences.getInt(packageName + METRONOME_BPM, 120);
    }

    public void setMetronomeBpm(int bpm) {
        sharedPreferences.edit().putInt(packageName + METRONOME_BPM, bpm).apply();
    }

    public int getMetronomeBeats() {
        return sharedPreferences.getInt(packageName + METRONOME_BEATS, 4);
    }

    public void setMetronomeBeats(int beats) {
        sharedPreferences.edit().putInt(packageName + METRONOME_BEATS, beats).apply();
    }

    public String getMusicPlayalongDownloaded() {
        return sharedPreferences.getString(packageName + MUSIC_PLAYALONG_DOWNLOADED, "");
    }

    public void setMusicPlayalongDownloaded(MusicDTO musicDTO) {

        // id;name;genre
        String current = getMusicPlayalongDownloaded();

        // Each call appends one record that ends with '|'. Nothing is escaped or deduplicated, so
        // repeated downloads add repeated records.
        current += musicDTO.id;
        current += ";" + musicDTO.name;
        current += ";" + musicDTO.genre;
        current += "|";

        sharedPreferences.edit().putString(packageName + MUSIC_PLAYALONG_DOWNLOADED, current).apply();
    }

    public boolean isRecordingBackgroundMusic() {
        // Background music during recording defaults to on. Both lite-version flags below default
        // to false.
        return sharedPreferences.getBoolean(packageName + RECORDING_BACKGROUND_MUSIC, true);
    }

    public void setRecordingBackgroundMusic(boolean b) {
        sharedPreferences.edit().putBoolean(packageName + RECORDING_BACKGROUND_MUSIC, b).apply();
    }

    public boolean isLiteVersion() {
        return sharedPreferences.getBoolean(packageName  + LITE_VERSION, false);
    }

    public void setLiteVersion(boolean isLite) {
        sharedPreferences.edit().putBoolean(packageName  + LITE_VERSION, isLite).apply();
    }

    public boolean isLiteVersionChecked() {
        return sharedPreferences.getBoolean(packageName  + LITE_VERSION_CHECKED, false);
    }

    public void setLiteVersionChecked(boolean checked) {
        sharedPreferences.edit().putBoolean(packageName  + LITE_VERSION_CHECKED, checked).apply();
    }

    public boolean isPremiumVersionNotificationShowed() {
        return sharedPreferences.getBoolean(packageName + PREMIUM_VERSION_NOTIFICATION_SHOWED, false);
    }

    public void setPremiumVersionNotificationShowed(boolean showed) {
        sharedPreferences.edit().putBoolean(packageName + PREMIUM_VERSION_NOTIFICATION_SHOWED, showed).apply();
    }

    public void setPremiumVersionNotificationLastDate(long lastDate) {
        sharedPreferences.edit().putLong(packageName + PREMIUM_VERSION_NOTIFICATION_LAST_DATE, lastDate).apply();
    }

    public long getPremiumVersionNotificationLastDate() {
        // Returns -1 when no date has been stored.
        return sharedPreferences.getLong(packageName + PREMIUM_VERSION_NOTIFICATION_LAST_DATE, -1);
    }

    public void setGDPRType(String gdprType) {
        sharedPreferences.edit().putString(packageName + GDPR_TYPE, gdprType).apply();
    }

    public String getGDPRType() {
        // Returns an empty string when no consent type has been saved.
        return sharedPreferences.getString(packageName + GDPR_TYPE, "");
    }
}
