/*
 * Estimates how hard a pad was hit from device motion. A sensor thread turns linear-acceleration
 * events, or raw accelerometer events with gravity filtered out, into magnitudes in g, keeps them
 * with timestamps in a 96-slot ring buffer spanning about 0.35 s, and tracks a decaying peak.
 * Touch code calls getTouchFactor with the touch time and gets a factor between 0.08 and 1.0, or
 * exactly 1.0 when the feature is off for that pad. init must run before startSensor;
 * refreshConfig reloads gain, minimum velocity and pad lists. The buffer, peak, gravity and pad
 * HashSets are guarded by lock, while the flags and published set snapshots are volatile for
 * lock-free reads.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.RangesKt;

public final class TouchVelocityManager implements SensorEventListener {

    /**
     * All state is static; this instance only serves as the object registered with the
     * SensorManager.
     */
    public static final TouchVelocityManager INSTANCE = new TouchVelocityManager();

    /**
     * A touch at time t reads samples from t − 0.01 s to t + 0.035 s, plus another 0.02 s when
     * listening for an enabled pad, so the window reaches further after the touch than before it.
     */
    private static final double TIMING_LEAD_SECONDS = 0.035;
    private static final double TIMING_LAG_SECONDS = 0.01;

    /**
     * Guards the ring buffer, peak, gravity, pad HashSets and resultCache; onSensorChanged does
     * all its work inside it.
     */
    public static final Object lock = new Object();

    private static final int BUFFER_CAPACITY = 96;
    private static final double BUFFER_WINDOW_SECONDS = 0.35;
    private static final double ACTIVE_DECAY_SECONDS = 0.2;
    private static final double IDLE_RESET_SECONDS = 0.09;
    private static final double IDLE_FALLBACK_SPEED_FACTOR = 0.08;
    private static final double PEAK_REPLACEMENT_WINDOW_SECONDS = 0.03;

    /**
     * Parallel arrays: a slot holds a sample's time on the elapsedSeconds clock and its magnitude
     * in g. Valid slots start at bufferStart and run for bufferCount entries, wrapping modulo 96.
     */
    public static final double[] sampleTimes = new double[BUFFER_CAPACITY];
    public static final double[] sampleValues = new double[BUFFER_CAPACITY];

    public static int bufferStart = 0;
    public static int bufferCount = 0;

    /**
     * The latest strong sample and when it was recorded; getTouchSpeedFactor uses them when a
     * touch has no usable window.
     */
    public static double peakValue = 0.0;
    public static double peakTimestamp = 0.0;

    /**
     * Per-pad Boolean answers that isPadEnabled checks first, but only in touch mode while a touch
     * is active; cleared when the touch ends.
     */
    public static final HashMap resultCache = new HashMap();
    /**
     * Lock-guarded pad lists for isPadEnabled; the volatile *PadSet fields below hold matching
     * snapshots for isPadAccelerometerEnabled.
     */
    public static final HashSet enabledPads = new HashSet();
    public static final HashSet disabledPads = new HashSet();
    public static final HashSet blockedPads = new HashSet();

    public static SensorManager sensorManager;
    public static Sensor accelerometer;
    public static HandlerThread sensorThread;
    public static Handler sensorHandler;

    public static VelocityPreferences config;

    /**
     * Low-pass gravity estimate for the raw accelerometer path; hasLastSample false means the next
     * event seeds it.
     */
    public static final double[] gravity = new double[3];
    public static boolean hasLastSample;
    public static long lastSampleTime;

    /**
     * Per-touch replacements for velocityScale and referenceSpeed; they apply only in touch mode
     * while touchActive and are cleared by setTouchActive(false).
     */
    public static volatile Double overrideVelocityScale;
    public static volatile Double overrideReferenceSpeed;

    public static volatile boolean listening;
    public static volatile boolean touchActive;
    public static volatile boolean enabled;
    /**
     * These starting values match refreshConfig's defaults when no preferences are loaded.
     */
    public static volatile double velocityScale = 1.375;
    public static volatile double referenceSpeed = 0.096;
    /**
     * Only setBlockedPads sets this, and only with a non-empty set; until then isPadEnabled passes
     * every pad.
     */
    public static boolean hasPadOverride;

    public static volatile boolean filterActive;
    public static volatile Set enabledPadSet = SetsKt.emptySet();
    public static volatile Set disabledPadSet = SetsKt.emptySet();
    public static volatile Set blockedPadSet = SetsKt.emptySet();

    public static final double getTouchFactor(Double rawValue, Integer padId, boolean touchMode) {
        // Returns the neutral factor 1.0 when the sensor is not running or this pad is excluded.
        if (!listening || !isPadEnabled(padId, touchMode)) {
            return 1.0;
        }

        // With no touch time, the peak-based factor is used and the peak is cleared; a following
        // call then sees peakTimestamp 0, which is stale, and gets 0.08.
        if (rawValue == null) {
            double fallback = getTouchSpeedFactor(touchMode);
            synchronized (lock) {
                peakValue = 0.0;
                peakTimestamp = 0.0;
            }
            return fallback;
        }

        // rawValue is the touch time on the elapsedSeconds clock. When no sample falls in its
        // window, the result falls back to the peak-based factor.
        Double windowed = getMedianSpeed(rawValue.doubleValue(), padId, touchMode);
        if (windowed != null) {
            return windowed.doubleValue();
        }
        return getTouchSpeedFactor(touchMode);
    }

    public static final boolean isPadAccelerometerEnabled(int padId) {
        if (!enabled) {
            return false;
        }
        // Reads volatile snapshots without the lock. Order of checks: filter off or pad explicitly
        // enabled gives true, then disabled gives false, then blocked gives false, and anything
        // else gives true.
        if (!filterActive || enabledPadSet.contains(Integer.valueOf(padId))) {
            return true;
        }
        if (disabledPadSet.contains(Integer.valueOf(padId))) {
            return false;
        }
        return !blockedPadSet.contains(Integer.valueOf(padId));
    }

    public static final double getTouchSpeedFactor(boolean touchMode) {
        if (!listening) {
            return 1.0;
        }
        // Continues only in touch mode with an active touch, or when dynamics are enabled
        // globally.
        if (touchMode && touchActive ? false : !enabled) {
            return 1.0;
        }

        double peak;
        double peakTime;
        synchronized (lock) {
            peak = peakValue;
            peakTime = peakTimestamp;
        }

        // A peak older than 0.09 s gives 0.08, below the curve's minimum of 0.12, which marks no
        // recent motion.
        if (elapsedSeconds() - peakTime > IDLE_RESET_SECONDS) {
            return IDLE_FALLBACK_SPEED_FACTOR;
        }
        return computeSpeedResult(peak, touchMode).value;
    }

    public static final void refreshConfig() {
        // Preferences are read outside the lock and published inside it, so isPadEnabled never
        // sees a half-filled HashSet.
        VelocityPreferences store = config;
        Set enabledSet = SetsKt.emptySet();
        Set disabledSet = SetsKt.emptySet();

        if (store != null) {
            enabledSet = VelocityPreferences.toIntegerSet(store.getStringSet(".touchaccelerometerenabledpads"));
            disabledSet = VelocityPreferences.toIntegerSet(store.getStringSet(".touchaccelerometerdisabledpads"));
        }

        synchronized (lock) {
            boolean dynamicsEnabled = false;
            if (store != null) {
                dynamicsEnabled = store.isVelocityEnabled();
            }
            enabled = dynamicsEnabled;

            double configuredVelocity = 1.375;
            if (store != null) {
                // Gain and minimum velocity are both looked up for the currently stored mode.
                configuredVelocity = store.getTouchAccelerometerGain(store.getTouchAccelerometerMode());
            }
            velocityScale = configuredVelocity;

            double configuredReference = 0.096;
            if (store != null) {
                configuredReference = store.getTouchAccelerometerMinVelocity(store.getTouchAccelerometerMode());
            }
            referenceSpeed = configuredReference;

            enabledPads.clear();
            enabledPads.addAll(enabledSet);
            disabledPads.clear();
            disabledPads.addAll(disabledSet);

            enabledPadSet = enabledSet;
            disabledPadSet = disabledSet;
            // Mirrors hasPadOverride, so the enabled and disabled lists only affect
            // isPadAccelerometerEnabled once a pad override exists.
            filterActive = hasPadOverride;
        }
    }

    public static boolean isPadEnabled(Integer padId, boolean touchMode) {
        if (touchMode && touchActive ? false : !enabled) {
            return false;
        }
        if (padId == null) {
            return true;
        }

        synchronized (lock) {
            if (!hasPadOverride) {
                return true;
            }

            // A cached answer wins over the lists only during an active touch in touch mode.
            if (touchMode && touchActive) {
                Boolean cached = (Boolean) resultCache.get(padId);
                if (cached != null) {
                    return cached.booleanValue();
                }
            }

            // Explicitly enabled beats disabled, and disabled beats blocked.
            if (enabledPads.contains(padId)) {
                return true;
            }
            if (disabledPads.contains(padId)) {
                return false;
            }
            return !blockedPads.contains(padId);
        }
    }

    // Averages the two strongest samples around the touch time; null when no sample falls in the window.
    public static Double getMedianSpeed(double centerTime, Integer padId, boolean touchMode) {
        // For t = 10.0 while listening for an enabled pad, the window is 9.99 s to 10.055 s, with
        // both ends inclusive.
        double windowStart = centerTime - TIMING_LAG_SECONDS;
        double leadSeconds = listening && isPadEnabled(padId, touchMode) ? 0.02 : 0.0;
        double windowEnd = leadSeconds + centerTime + TIMING_LEAD_SECONDS;

        Double median;
        synchronized (lock) {
            int count = bufferCount;
            int matched = 0;
            double max1 = Double.NEGATIVE_INFINITY;
            double max2 = Double.NEGATIVE_INFINITY;

            for (int i = 0; i < count; i++) {
                // Walks the buffer from oldest to newest, wrapping modulo 96.
                int index = (bufferStart + i) % BUFFER_CAPACITY;
                double timestamp = sampleTimes[index];
                if (timestamp >= windowStart && timestamp <= windowEnd) {
                    double value = sampleValues[index];
                    matched++;
                    // Using >= lets equal values fill both slots. For values 0.1, 0.3 and 0.2,
                    // max1 is 0.3 and max2 is 0.2, giving 0.25.
                    if (value >= max1) {
                        max2 = max1;
                        max1 = value;
                    } else if (value >= max2) {
                        max2 = value;
                    }
                }
            }

            median = null;
            if (matched != 0) {
                if (matched == 1) {
                    median = max1;
                } else {
                    median = (max1 + max2) / 2.0;
                }
            }
        }

        // The raw magnitude in g is turned into a factor by computeSpeedResult.
        return median != null ? Double.valueOf(computeSpeedResult(median.doubleValue(), touchMode).value) : null;
    }

    public static final void init(Context context) {
        Context appContext = context.getApplicationContext();
        // Keeping only the application context means the static state holds no Activity.
        config = VelocityPreferences.bufferConfig.getInstance(appContext);

        Object service = appContext.getSystemService("sensor");
        if (service instanceof SensorManager) {
            sensorManager = (SensorManager) service;
        } else {
            sensorManager = null;
        }

        Sensor linearAcceleration = null;
        if (sensorManager != null) {
            // Sensor type 10 is linear acceleration, which already has gravity removed; type 1 is
            // the raw accelerometer, which computeAcceleration filters.
            linearAcceleration = sensorManager.getDefaultSensor(10);
        }

        if (linearAcceleration == null) {
            Sensor fallback = null;
            if (sensorManager != null) {
                fallback = sensorManager.getDefaultSensor(1);
            }
            if (fallback != null) {
                Log.w("TouchVelocityManager", "TYPE_LINEAR_ACCELERATION unavailable; using TYPE_ACCELEROMETER gravity fallback");
            }
            linearAcceleration = fallback;
        }

        accelerometer = linearAcceleration;
        refreshConfig();
    }

    public static final void startSensor() {
        refreshConfig();

        // When neither a touch nor global dynamics needs samples, a running sensor is stopped and
        // nothing is registered.
        boolean wantsSensor = touchActive || enabled;
        if (!wantsSensor) {
            if (listening) {
                stopSensor();
            }
            return;
        }

        if (listening) {
            return;
        }

        SensorManager manager = sensorManager;
        if (manager == null) {
            return;
        }

        // If init found no sensor, it is looked up again here with the same preference order.
        Sensor sensor = accelerometer;
        if (sensor == null) {
            Sensor linearAcceleration = manager.getDefaultSensor(10);
            if (linearAcceleration == null) {
                Sensor fallback = manager.getDefaultSensor(1);
                if (fallback != null) {
                    Log.w("TouchVelocityManager", "TYPE_LINEAR_ACCELERATION unavailable; using TYPE_ACCELEROMETER gravity fallback");
                }
                linearAcceleration = fallback;
            }

            if (linearAcceleration != null) {
                accelerometer = linearAcceleration;
                sensor = linearAcceleration;
            } else {
                sensor = null;
            }

            if (sensor == null) {
                Log.w("TouchVelocityManager", "No accelerometer sensor available for touch velocity");
                return;
            }
        }

        // Clears old samples and the gravity estimate so nothing from an earlier session enters a
        // new window.
        synchronized (lock) {
            resetGravity();
            bufferStart = 0;
            bufferCount = 0;
        }

        Handler handler;
        // The handler thread is created once and reused while listening; stopSensor discards it,
        // so the next start makes a new one.
        synchronized (lock) {
            handler = sensorHandler;
            if (handler == null) {
                HandlerThread thread = new HandlerThread("TouchVelocitySensor", -1);
                thread.start();
                sensorThread = thread;
                handler = new Handler(thread.getLooper());
                sensorHandler = handler;
            }
        }

        // A sampling period of 8,333 µs asks for about 120 events per second, delivered on the
        // handler thread; listening is true only if registration succeeded.
        boolean registered = manager.registerListener(INSTANCE, sensor, 8_333, handler);
        listening = registered;
        if (!registered) {
            Log.w("TouchVelocityManager", "Could not register touch velocity sensor: " + sensor.getName());
        }
    }

    public static final void stopSensor() {
        // Cleared first so events already queued return early in onSensorChanged.
        listening = false;
        SensorManager manager = sensorManager;
        if (manager != null) {
            manager.unregisterListener(INSTANCE);
        }

        synchronized (lock) {
            bufferStart = 0;
            bufferCount = 0;
            peakValue = 0.0;
            peakTimestamp = 0.0;
            resetGravity();
        }

        HandlerThread thread;
        // The thread is detached under the lock and quit outside it; quitSafely lets messages
        // already queued finish.
        synchronized (lock) {
            thread = sensorThread;
            sensorThread = null;
            sensorHandler = null;
        }

        if (thread != null) {
            thread.quitSafely();
        }
    }

    /**
     * Callers must hold lock, because gravity is also written from onSensorChanged.
     */
    public static void resetGravity() {
        gravity[0] = 0.0;
        gravity[1] = 0.0;
        gravity[2] = 0.0;
        hasLastSample = false;
        lastSampleTime = 0L;
    }

    public static final void setBlockedPads(Set<Integer> padIds) {
        synchronized (lock) {
            blockedPads.clear();
            blockedPads.addAll(padIds);
            // Once set, the override stays on: an empty set clears the blocked pads but leaves
            // hasPadOverride true.
            if (!padIds.isEmpty()) {
                hasPadOverride = true;
            }
            blockedPadSet = CollectionsKt.toSet(padIds);
            filterActive = hasPadOverride;
        }
    }

    public static final void setTouchActive(boolean active) {
        synchronized (lock) {
            touchActive = active;
            // Ending a touch drops the overrides, the cache, all buffered samples and the peak, so
            // the next touch starts clean.
            if (!active) {
                overrideVelocityScale = null;
                overrideReferenceSpeed = null;
                resultCache.clear();
                bufferStart = 0;
                bufferCount = 0;
                peakValue = 0.0;
                peakTimestamp = 0.0;
            }
        }
    }

    public static final double elapsedSeconds() {
        // Monotonic seconds since boot; every sample and peak time uses this clock.
        return SystemClock.elapsedRealtimeNanos() / 1_000_000_000.0;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (!listening) {
            return;
        }

        // The sample is stamped when it is delivered, not with event.timestamp, which keeps the
        // buffer on the elapsedSeconds clock.
        double now = elapsedSeconds();

        synchronized (lock) {
            // listening is checked again under the lock because stopSensor can run at the same
            // time on another thread.
            boolean wantsSamples = touchActive || enabled;
            if (!listening || !wantsSamples) {
                resetGravity();
                return;
            }

            Double sample = computeAcceleration(event);
            if (sample == null) {
                return;
            }

            double acceleration = sample.doubleValue();
            addSample(now, acceleration);

            Double referenceOverride = overrideReferenceSpeed;
            // The per-touch reference override applies only while a touch is active; otherwise the
            // configured referenceSpeed is used.
            double activationThreshold = touchActive
                    ? ((referenceOverride != null && touchActive) ? referenceOverride.doubleValue() : referenceSpeed)
                    : referenceSpeed;
            // With the default reference 0.096, readings from 0.0336 up to just under 0.096 count
            // as weak.
            double replacementThreshold = 0.35 * activationThreshold;

            // A strong reading replaces the peak if it is at least as large, or if the peak is
            // more than 0.03 s old.
            if (acceleration >= activationThreshold) {
                if (acceleration >= peakValue
                        || now - peakTimestamp > PEAK_REPLACEMENT_WINDOW_SECONDS) {
                    peakValue = acceleration;
                    peakTimestamp = now;
                }
            } else if (acceleration >= replacementThreshold) {
                // A weak reading replaces only a weak peak or one more than 0.03 s old, so a
                // strong hit is not overwritten by its tail within 30 ms.
                if (peakValue < activationThreshold
                        || now - peakTimestamp > PEAK_REPLACEMENT_WINDOW_SECONDS) {
                    peakValue = acceleration;
                    peakTimestamp = now;
                }
            } else if (now - peakTimestamp > ACTIVE_DECAY_SECONDS) {
                peakValue = 0.0;
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    // Magnitude of the motion in g; the raw accelerometer gets its gravity removed by a low-pass filter.
    public static Double computeAcceleration(SensorEvent event) {
        // Missing axes count as 0.
        Float first = ArraysKt.getOrNull(event.values, 0);
        double x = first != null ? first.floatValue() : 0.0;

        Float second = ArraysKt.getOrNull(event.values, 1);
        double y = second != null ? second.floatValue() : 0.0;

        Float third = ArraysKt.getOrNull(event.values, 2);
        double z = third != null ? third.floatValue() : 0.0;

        int sensorType = event.sensor.getType();
        if (sensorType == 10) {
            // Dividing by standard gravity, 9.80665 m/s², turns m/s² into g.
            double gravityFraction = 9.80665f;
            double nx = x / gravityFraction;
            double ny = y / gravityFraction;
            double nz = z / gravityFraction;
            return Double.valueOf(Math.sqrt(nx * nx + ny * ny + nz * nz));
        }

        if (sensorType != 1) {
            return null;
        }

        long timestamp = event.timestamp;
        // A missing event time falls back to the current elapsedRealtimeNanos so the filter's time
        // step stays defined.
        if (timestamp <= 0L) {
            timestamp = SystemClock.elapsedRealtimeNanos();
        }

        // The first accelerometer event only seeds the gravity estimate and yields no sample.
        if (!hasLastSample) {
            gravity[0] = x;
            gravity[1] = y;
            gravity[2] = z;
            lastSampleTime = timestamp;
            hasLastSample = true;
            return null;
        }

        // The time step is clamped to 0–1 s, and keep = 0.18 / (0.18 + dt): dt = 0.02 gives 0.9,
        // and dt = 1 gives about 0.153. A zero step uses 0.8.
        double deltaSeconds = RangesKt.coerceIn((timestamp - lastSampleTime) / 1_000_000_000.0, 0.0, 1.0);
        double keep = 0.8;
        if (deltaSeconds > 0.0) {
            keep = RangesKt.coerceIn(0.18 / (0.18 + deltaSeconds), 0.0, 1.0);
        }
        lastSampleTime = timestamp;
        double smooth = 1.0 - keep;

        gravity[0] = keep * gravity[0] + smooth * x;
        gravity[1] = keep * gravity[1] + smooth * y;
        gravity[2] = keep * gravity[2] + smooth * z;

        // Subtracting the gravity estimate leaves the motion part, which is then converted to g.
        double nx = (x - gravity[0]) / 9.80665f;
        double ny = (y - gravity[1]) / 9.80665f;
        double nz = (z - gravity[2]) / 9.80665f;
        return Double.valueOf(Math.sqrt(nx * nx + ny * ny + nz * nz));
    }

    // Ring buffer of recent samples; entries older than the window are dropped first.
    public static void addSample(double timestamp, double value) {
        // Called under the lock from onSensorChanged; the sample times must arrive in increasing
        // order for eviction from the head to work.
        int count = bufferCount;
        double[] times = sampleTimes;

        // Drops samples from the head while they are more than 0.35 s older than the new one.
        while (true) {
            int start;
            if (count > 0) {
                start = bufferStart;
                if (timestamp - times[start] > BUFFER_WINDOW_SECONDS) {
                    bufferStart = (start + 1) % BUFFER_CAPACITY;
                    count--;
                    bufferCount = count;
                    continue;
                }
            }
            break;
        }

        // A full buffer drops its oldest sample even when it is inside the window.
        if (count == BUFFER_CAPACITY) {
            bufferStart = (bufferStart + 1) % BUFFER_CAPACITY;
            count--;
            bufferCount = count;
        }

        // The new sample goes just past the newest one, for example start 95 and count 3 gives
        // slot 2.
        int index = (bufferStart + count) % BUFFER_CAPACITY;
        sampleTimes[index] = timestamp;
        sampleValues[index] = value;
        bufferCount = count + 1;
    }

    public static SpeedFactor computeSpeedResult(double acceleration, boolean touchMode) {
        double reference = referenceSpeed;
        Double referenceOverride = overrideReferenceSpeed;
        // Overrides apply only in touch mode with an active touch.
        if (!touchMode || !touchActive) {
            reference = referenceSpeed;
        } else if (referenceOverride != null) {
            reference = referenceOverride.doubleValue();
        }

        double velocity = velocityScale;
        Double velocityOverride = overrideVelocityScale;
        if (!touchMode || !touchActive) {
            velocity = velocityScale;
        } else if (velocityOverride != null) {
            velocity = velocityOverride.doubleValue();
        }

        // The 0.001 floor avoids dividing by zero. With the defaults, 0.2 g gives (0.2 / 0.096) ·
        // (1.375 / 3) ≈ 0.955.
        double normalized = (Math.max(0.0, acceleration) / Math.max(reference, 0.001)) * (velocity / 3.0);
        // The mapping is piecewise linear and continuous: 0–0.75 maps to 0.12–0.35, and 0.75–1.6
        // maps to 0.35–0.7, so 0.955 gives about 0.434.
        if (normalized < 0.75) {
            return new SpeedFactor(0.12 + (normalized / 0.75) * 0.23);
        }
        if (normalized < 1.6) {
            return new SpeedFactor(0.35 + ((normalized - 0.75) / 0.85) * 0.35);
        }

        // At 2.8 and above the factor saturates at 1.0.
        double saturated = Math.min(1.0, (normalized - 1.6) / 1.2);
        return new SpeedFactor(0.7 + saturated * 0.3);
    }
}
