package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvaria.kolb_general.R;
import com.ralvaria.kolb_general.lessonscore.LessonScoreActivity;
import com.ralvaria.kolb_general.playmenu.PlayMenuActivity;
import com.ralvaria.kolb_general.premiumversion.PaywallActivity;

import java.time.Duration;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DailyLessonManager;
import unnamed.DrumPackUtils;
import unnamed.ImportSuspendTask;
import unnamed.KitRepository;
import unnamed.LessonScore;
import unnamed.LessonStatus;
import unnamed.LessonsService;
import unnamed.PaywallFeatureFragment;
import unnamed.ServiceConfig;

/**
 * J8, the lessons, from the server stand-in behind the signing gate (the test hands the lesson
 * fetch a signer of its own): a lesson picked in the play menu's lessons tab starts on the main
 * screen, its pads are scored, and the score screen shows the run and keeps the best.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenLessonsTest {
    @Test
    public void aPickedLessonStartsAndARunOnTimeScoresHigherThanOneWithMisses() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            MainActivity activity = MainScreen.start();
            fetchLessons(activity);

            LessonScoreActivity onTime = play(activity, new int[] {1, 2, 4, 5});
            float best = Float.parseFloat(onTime.tScore.getText().toString());
            assertTrue(onTime.lastResult.starCount > 0);
            LessonScoreActivity withMisses = play(activity, new int[] {3, 1, 6, 2, 3, 4, 6, 5});
            assertTrue(Float.parseFloat(withMisses.tScore.getText().toString()) < best);
            assertEquals(best, (Float) withMisses.rewardHandler.loadLessonScore("1").getFirst(), 0.01f);

            // A pro lesson, for a free player, opens the paywall.
            DrumPackUtils.saveSortPreference(activity, 1, "pro");
            activity.openPlayMenu();
            PlayMenuActivity menu = lessonsTab(activity);
            assertEquals("Placeholder lesson: martillo", playFirst(menu));
            shadowOf(Looper.getMainLooper()).idle();
            PaywallFeatureFragment paywall = (PaywallFeatureFragment) menu.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof PaywallFeatureFragment).findFirst().get();
            // Its premium card, once the store has given a price, opens the paywall screen.
            activity.mPurchaseInfo.price = "1.99";
            paywall.getDialog().findViewById(R.id.action_card_glow).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(PaywallActivity.class.getName(), shadowOf(activity).peekNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The lessons fetch the start makes, with a signer of the test's own. */
    static void fetchLessons(MainActivity activity) {
        LessonsService service = new LessonsService("congas_and_bongos",
                (Function2<Object, Object, Object> & ServiceConfig) (fields, continuation) -> new Pair<>("test-token", 0));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ImportSuspendTask(service, KitRepository.instance.get(activity), activity, null, (byte) 9));
        MainScreen.idleUntil(() -> DailyLessonManager.initialized);
    }

    /** Picks the first lesson of the lessons tab, hits the pads a beat apart and returns the score screen. */
    private static LessonScoreActivity play(MainActivity activity, int[] pads) throws InterruptedException {
        activity.openPlayMenu();
        PlayMenuActivity menu = lessonsTab(activity);
        assertEquals("Placeholder lesson: tumbao", playFirst(menu));
        MainScreen.idleUntil(menu::isFinishing);
        MainScreen.returnFrom(activity, menu);
        assertTrue(LessonScore.active);
        for (int pad : pads) {
            activity.playKit(LessonStatus.fromId(pad), 1.0);
            // A beat at 90 bpm: the lesson times the hits by the wall clock.
            Thread.sleep(667);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(667));
        }
        MainScreen.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        LessonScoreActivity score = MainScreen.open(activity, LessonScoreActivity.class);
        MainScreen.idleUntil(() -> score.lastResult != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        score.finish();
        MainScreen.returnFrom(activity, score);
        return score;
    }

    private static PlayMenuActivity lessonsTab(MainActivity activity) {
        PlayMenuActivity menu = MainScreen.open(activity, PlayMenuActivity.class);
        ((ViewPager2) menu.findViewById(R.id.pager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return menu;
    }

    /** Presses the play button of the list's first lesson (row 0 is the list's header) and returns its name. */
    private static String playFirst(PlayMenuActivity menu) {
        RecyclerView list = menu.findViewById(R.id.recyclerView);
        View row = MainScreen.row(list, 1);
        row.findViewById(R.id.lesson_play_button).performClick();
        return ((TextView) row.findViewById(R.id.lesson_title)).getText().toString();
    }
}
