package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.ExecutorsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventThrottlerTest {

    @Test
    public void anEventRepeatedWithinTheWindowOrOverTheCountIsDropped() {
        List<SourceTagBase> sent = new ArrayList<>();
        EventThrottler.Tracker tracker = sent::add;
        // As Analytics.startSession builds it: a 500 ms window and 10 events a window.
        EventThrottler throttler = new EventThrottler(Collections.singletonList(tracker), ExecutorsKt.from(Runnable::run),
                new ThrottleConfig(DurationKt.toDuration(500, DurationUnit.MILLISECONDS), 10));

        throttler.track(new AchievementUnlockedEvent("a1"));
        throttler.track(new AchievementUnlockedEvent("a1"));
        assertEquals(1, sent.size());
        for (int i = 2; i <= 11; i++) {
            throttler.track(new AchievementUnlockedEvent("a" + i));
        }
        assertEquals(10, sent.size());

        SystemClock.sleep(500);
        throttler.track(new AchievementUnlockedEvent("a1"));
        assertEquals(new AchievementUnlockedEvent("a1"), sent.get(10));
    }
}
