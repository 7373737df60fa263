/*
 * Reads and writes velocity and touch-accelerometer settings in one SharedPreferences file named
 * after the package plus ".velocity". Each getter follows one pattern: its Kotlin class is
 * compared with the boolean, int, float and String classes to pick a read, and the value read is
 * then clamped or reduced to 0 or 1. putValue stores one Boolean, Integer, Float or String with
 * apply. setTouchAccelerometerMode writes through putValue, so its value is what
 * getTouchAccelerometerMode later reads.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

public final class VelocityPreferences {
    public static final BufferConfig bufferConfig = new BufferConfig((byte)20);
    public static volatile VelocityPreferences instance;
    public final SharedPreferences prefs;

    /**
     * Taking the application context means a passed Activity is not kept by this object. Mode 0 is
     * Context.MODE_PRIVATE.
     */
    public VelocityPreferences(Context context) {
        super();
        context = context.getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + ".velocity", 0);
        this.prefs = prefs;
    }

    /**
     * Keeps each string that parses as an int and drops the rest. Example: {"3", "x", "03"} gives
     * {3}, since both "3" and "03" parse to 3 and the set keeps one.
     */
    public static Set toIntegerSet(Set set) {
        ArrayList list = new ArrayList();
        Iterator iterator = set.iterator();
        while(iterator.hasNext()) {
            Integer number = StringsKt.toIntOrNull((String) iterator.next());
            if(number != null) {
                list.add(number);
            }
        }

        return CollectionsKt.toSet(list);
    }

    /**
     * Level 1 picks the normal key with default 2.95. Any other level, including 0 or negatives,
     * picks the easy key with default 1.375. The float read is widened to double and clamped to
     * [0.2, 6.0]: a stored 8.0 yields 6.0, 0.1 yields 0.2, and the normal default comes back as
     * about 2.9500000477.
     */
    public final double getTouchAccelerometerGain(int level) {
        boolean normal = level == 1;
        String key = normal ? ".touchaccelerometernormalgain" : ".touchaccelerometereasygain";
        float defaultValue = (float) (normal ? 2.95 : 1.375);
        Object boxedDefault = defaultValue;
        KClass type = Reflection.getOrCreateKotlinClass(Float.class);
        SharedPreferences prefs = this.prefs;
        Number value;
        if(type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            value = (Float) (Object) PrefsReader.getBoolean((Boolean) boxedDefault, prefs, key);
        }
        else if(type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            value = (Float) (Object) PrefsReader.getInt((Integer) boxedDefault, prefs, key);
        }
        else if(type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            value = prefs.getFloat(key, defaultValue);
        }
        else {
            if(!type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                Checks2.illegalArgument(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Float.class), "Unsupported type "));
                // This is reached only if Checks2.illegalArgument returns. The 0.0 skips the clamp below,
                // so it is under the usual floor of 0.2.
                return 0.0;
            }
            String stored = prefs.getString(key, null);
            value = (Float) (stored != null ? stored : boxedDefault);
        }

        return Math.max(0.2, Math.min(6.0, value.floatValue()));
    }

    /**
     * A missing .VELOCITY_ENABLE key reads as false, so the feature is off until something stores
     * true.
     */
    public final boolean isVelocityEnabled() {
        Object boxedDefault = Boolean.FALSE;
        KClass type = Reflection.getOrCreateKotlinClass(Boolean.class);
        SharedPreferences prefs = this.prefs;
        Boolean enabled;
        if(type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            enabled = prefs.getBoolean(".VELOCITY_ENABLE", false);
        }
        else if(type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            enabled = (Boolean) (Object) PrefsReader.getInt((Integer) boxedDefault, prefs, ".VELOCITY_ENABLE");
        }
        else if(type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            enabled = (Boolean) (Object) PrefsReader.getFloat((Float) boxedDefault, prefs, ".VELOCITY_ENABLE");
        }
        else {
            if(!type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                Checks2.illegalArgument(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Boolean.class), "Unsupported type "));
                return false;
            }
            String stored = prefs.getString(".VELOCITY_ENABLE", null);
            enabled = (Boolean) (stored != null ? stored : boxedDefault);
        }

        return enabled;
    }

    /**
     * The stored int defaults to 0, and any value other than 1 is returned as 0. Example: a stored
     * 2 or -1 yields 0, so callers only ever see 0 or 1.
     */
    public final int getTouchAccelerometerMode() {
        String key = ".touchaccelerometermode";
        Object boxedDefault = 0;
        KClass type = Reflection.getOrCreateKotlinClass(Integer.class);
        SharedPreferences prefs = this.prefs;
        Number mode;
        if(type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            mode = (Integer) (Object) PrefsReader.getBoolean((Boolean) boxedDefault, prefs, key);
        }
        else if(type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            mode = prefs.getInt(key, 0);
        }
        else if(type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            mode = (Integer) (Object) PrefsReader.getFloat((Float) boxedDefault, prefs, key);
        }
        else {
            if(!type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                Checks2.illegalArgument(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
                return 0;
            }
            String stored = prefs.getString(key, null);
            mode = (Integer) (stored != null ? stored : boxedDefault);
        }

        if(mode.intValue() == 1) {
            return 1;
        }

        return 0;
    }

    /**
     * Returns a new mutable copy, so changing the result leaves the stored set as it was. A
     * missing key gives an empty copy through the emptySet default.
     */
    public final Set getStringSet(String key) {
        Set stringSet = this.prefs.getStringSet(key, SetsKt.emptySet());
        if(stringSet != null) {
            return CollectionsKt.toMutableSet(stringSet);
        }

        return new LinkedHashSet();
    }

    /**
     * Uses the same level rule as the gain: level 1 reads the normal key with default 0.07, other
     * levels the easy key with default 0.096. The result is clamped to [0.01, 2.0], so a stored
     * 0.0 becomes 0.01 and 5.0 becomes 2.0.
     */
    public final double getTouchAccelerometerMinVelocity(int level) {
        boolean normal = level == 1;
        String key = normal ? ".touchaccelerometernormalminvelocity" : ".touchaccelerometereasyminvelocity";
        float defaultValue = (float) (normal ? 0.07 : 0.096);
        Object boxedDefault = defaultValue;
        KClass type = Reflection.getOrCreateKotlinClass(Float.class);
        SharedPreferences prefs = this.prefs;
        Number value;
        if(type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            value = (Float) (Object) PrefsReader.getBoolean((Boolean) boxedDefault, prefs, key);
        }
        else if(type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            value = (Float) (Object) PrefsReader.getInt((Integer) boxedDefault, prefs, key);
        }
        else if(type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            value = prefs.getFloat(key, defaultValue);
        }
        else {
            if(!type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                Checks2.illegalArgument(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Float.class), "Unsupported type "));
                return 0.0;
            }
            String stored = prefs.getString(key, null);
            value = (Float) (stored != null ? stored : boxedDefault);
        }

        return Math.max(0.01, Math.min(2.0, value.floatValue()));
    }

    /**
     * The value's runtime class picks the putter. apply updates the in-memory map at once and
     * writes to disk in the background. For any type other than Boolean, Integer, Float or String,
     * Checks2.illegalArgument is called and nothing is stored.
     */
    public final void putValue(String key, Object value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        if(value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        else if(value instanceof Integer) {
            editor.putInt(key, ((Number) value).intValue());
        }
        else if(value instanceof Float) {
            editor.putFloat(key, ((Number) value).floatValue());
        }
        else {
            if(!(value instanceof String)) {
                Checks2.illegalArgument(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(value.getClass()), "Unsupported type "));
                return;
            }
            editor.putString(key, (String) value);
        }

        editor.apply();
    }

    /**
     * Any value other than 1 is stored as 0, the same reduction getTouchAccelerometerMode applies
     * on read. The int is boxed to Integer, so putValue takes the putInt branch.
     */
    public final void setTouchAccelerometerMode(int value) {
        putValue(".touchaccelerometermode", value != 1 ? 0 : 1);
    }
}
