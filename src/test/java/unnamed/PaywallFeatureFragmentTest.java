package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.ralvaria.kolb_general.R;
import com.ralvaria.kolb_general.playmenu.metronome.MetronomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaywallFeatureFragmentTest {

    @Test
    public void aFreeUserTappingUseTempoInTheMetronomeGetsTheMetronomePaywallWhoseActionShowsAfterTwoSeconds() {
        // The metronome as the play menu opens it; a free user taps its "use this tempo" button.
        MetronomeActivity metronome = Robolectric.buildActivity(MetronomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MetronomeActivity.class)).setup().get();
        metronome.findViewById(R.id.logo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(metronome.isFinishing());

        PaywallFeatureFragment paywall = (PaywallFeatureFragment)
                metronome.getSupportFragmentManager().findFragmentByTag("PaywallEntryModalDialog");
        Dialog dialog = paywall.requireDialog();
        assertTrue(dialog.isShowing());

        // The metronome feature's title and subtitle; no subscription to redeem, so no upgrade card.
        assertEquals(metronome.getString(R.string.paywall_title_metronome),
                ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(metronome.getString(R.string.paywall_subtitle_metronome),
                ((TextView) dialog.findViewById(R.id.description)).getText().toString());
        assertEquals(metronome.getString(R.string.paywall_action_metronome),
                ((TextView) dialog.findViewById(R.id.action_card_title)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.upgrade_card_glow).getVisibility());

        // The action card that closes it is hidden and disabled for two seconds.
        View action = dialog.findViewById(R.id.action_card);
        assertEquals(View.INVISIBLE, action.getVisibility());
        assertFalse(action.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(View.VISIBLE, action.getVisibility());
        assertTrue(action.isEnabled());
        action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(metronome.getSupportFragmentManager().findFragmentByTag("PaywallEntryModalDialog"));
    }
}
