package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralvaria.kolb_general.R;
import com.ralvaria.kolb_general.sequencer.SequencerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SequencerLessonUtils;

/**
 * J10 and J17: a free player saves a new sequence (REWARD_ON_SAVE_SEQUENCER): the sequencer
 * paywall offers a video, the rewarded ad shows, and once it closes with its reward the sequence
 * is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenRewardedSaveTest {
    @Test
    public void aFreePlayersSaveGoesThroughTheRewardedAdAndIsSaved() {
        MainActivity activity = MainScreen.start();
        // A new sequence, as the sequencer list opens one.
        Intent intent = new Intent(activity, SequencerActivity.class).putExtra("preset_name", "Beat 1")
                .putExtra("loop_beats", 4).putExtra("loop_steps", 4);
        SequencerActivity sequencer = Robolectric.buildActivity(SequencerActivity.class, intent).setup().get();

        sequencer.findViewById(R.id.btnSavePreset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainScreen.idleUntil(() -> sequencer.getSupportFragmentManager().findFragmentByTag("PaywallEntryModalDialog") != null);
        DialogFragment paywall = (DialogFragment) sequencer.getSupportFragmentManager().findFragmentByTag("PaywallEntryModalDialog");
        paywall.getDialog().findViewById(R.id.upgrade_card_glow).performClick();
        MainScreen.idleUntil(() -> !(ShadowDialog.getLatestDialog() instanceof AlertDialog) && ShadowDialog.getLatestDialog() != paywall.getDialog());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(SequencerLessonUtils.loadSequencers(sequencer).isEmpty());

        ad.dismiss();
        MainScreen.idleUntil(() -> !SequencerLessonUtils.loadSequencers(sequencer).isEmpty());
        assertEquals("Beat 1", SequencerLessonUtils.loadSequencers(sequencer).get(0).getName());
        assertTrue(sequencer.isFinishing());
    }
}
