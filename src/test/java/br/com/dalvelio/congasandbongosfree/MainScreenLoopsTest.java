package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralvaria.kolb_general.CommonPreferences;
import com.ralvaria.kolb_general.playmenu.PlayMenuActivity;
import com.ralvaria.kolb_general.records.LoopsManager;

import java.io.File;
import java.time.Duration;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ralvaria.com.kolbaudiolib.AudioDeviceLog;

/**
 * J7, the loops, against the server stand-in, behind the signing gate (the test hands the loop
 * requests a token of its own) and the install-source check (the store installed this copy): the
 * loops tab lists the server's loops; a free player unlocks a loop with the rewarded ad, the loop
 * downloads and the main screen plays it, and a later pick of it plays the local copy.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenLoopsTest {
    @Test
    public void aPickedLoopDownloadsAndPlaysThenPlaysFromItsLocalCopy() throws Exception {
        try (ServerStandIn server = new ServerStandIn()) {
            MainActivity activity = MainScreen.start();
            LoopsManager loops = LoopsManager.instance;
            loops.requestLoop("congas_and_bongos", (fields, continuation) -> new Pair<>("test-token", 0), activity);
            MainScreen.idleUntil(() -> loops.getLoops() != null);
            shadowOf(activity.getPackageManager()).setInstallSourceInfo(activity.getPackageName(), "com.android.vending", "com.android.vending");
            File local = new File(activity.getApplicationInfo().dataDir, "downloaded_loops/501/501.mp3");
            String played = "sound=" + local.getCanonicalPath() + " rate=1.0000 left=1.0000 right=1.0000\n";

            // A free player's locked loop: unlocked by the rewarded ad, downloaded and stored as unlocked.
            assertEquals(played, pick(activity, "Placeholder rumba", true));
            assertEquals("501;", CommonPreferences.getInstance(activity).getLoopsUnlocked());
            // A while later, once the download's metadata is written, the list holds the local copy.
            MainScreen.idleUntil(() -> loops.getLoops().loops.stream().anyMatch(loop -> local.getPath().equals(loop.getUrl_file())));
            assertEquals(played, pick(activity, "Placeholder rumba", false));
        }
    }

    /** Opens the loops tab as the main screen's loops button does, picks the named loop and returns what plays. */
    private static String pick(MainActivity activity, String name, boolean locked) {
        activity.openLoops();
        ShadowActivity shadow = shadowOf(activity);
        Intent intent = shadow.getNextStartedActivityForResult().intent;
        PlayMenuActivity menu = Robolectric.buildActivity(PlayMenuActivity.class, intent).setup().get();
        TabLayout tabs = menu.findViewById(R.id.app_bar_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("Loops".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = menu.findViewById(R.id.loopsRecyclerView);
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (name.contentEquals(((TextView) row.itemView.findViewById(R.id.loopName)).getText())) {
                row.itemView.performClick();
            }
        }
        if (locked) {
            // The loop paywall's video offer, then the ad, closed with its reward.
            MainScreen.idleUntil(() -> menu.getSupportFragmentManager().findFragmentByTag("PaywallEntryModalDialog") != null);
            DialogFragment paywall = (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("PaywallEntryModalDialog");
            paywall.getDialog().findViewById(R.id.upgrade_card_glow).performClick();
            MainScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != paywall.getDialog());
            ShadowDialog.getLatestDialog().dismiss();
        }
        MainScreen.idleUntil(menu::isFinishing);
        AudioDeviceLog.clear();
        shadow.receiveResult(intent, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        MainScreen.idleUntil(() -> !AudioDeviceLog.plays().isEmpty());
        return AudioDeviceLog.plays();
    }
}
