package com.ralvaria.kolb_general.premiumversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.ralvaria.kolb_general.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.Config;

@RunWith(RobolectricTestRunner.class)
public class PaywallActivityTest {

    /** The main screen's billing helper for a free user: it finds no store, so every price stays empty. */
    private static Config billingWithNoStore() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Config billing = new Config(host);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", billing.price);
        return billing;
    }

    /** Opens the paywall with the extras MainActivityTask (feature paywall) or the premium recovery passes. */
    private static ActivityController<PaywallActivity> open(Intent intent) {
        MainActivity.putPurchaseExtras(intent, billingWithNoStore());
        return Robolectric.buildActivity(PaywallActivity.class, intent).setup();
    }

    @Test
    public void featurePaywallShowsItsTitleWithNoPlansAndClosesAfterTheDelay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaywallActivity.class).putExtra("paywall_type", 4);
        ActivityController<PaywallActivity> controller = open(intent);
        PaywallActivity paywall = controller.get();

        // The kit paywall: its own title, both plans shown empty and not buyable.
        assertEquals(paywall.getString(R.string.unlock_all_drum_kits),
                ((TextView) paywall.findViewById(R.id.paywall_main_title)).getText().toString());
        assertEquals("", ((TextView) paywall.findViewById(R.id.paywall_monthly_price)).getText().toString());
        assertEquals("", ((TextView) paywall.findViewById(R.id.paywall_yearly_price)).getText().toString());
        assertEquals(View.GONE, paywall.findViewById(R.id.paywall_discount_badge).getVisibility());
        assertFalse(paywall.findViewById(R.id.paywall_trial_button).isEnabled());
        assertFalse(paywall.findViewById(R.id.paywall_offer_button).isEnabled());
        assertFalse(paywall.findViewById(R.id.paywall_monthly_option).isEnabled());
        assertEquals(0.55f, paywall.findViewById(R.id.paywall_annual_option).getAlpha(), 0f);

        // Close stays hidden for two seconds, then shows; with no offer to propose it just closes.
        View close = paywall.findViewById(R.id.btn_paywall_close);
        assertEquals(View.INVISIBLE, close.getVisibility());
        assertFalse(close.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(View.VISIBLE, close.getVisibility());
        assertTrue(close.isEnabled());
        close.performClick();
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void recoveryPaywallSaysNoPlanIsAvailableAndShowsCloseAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaywallActivity.class)
                .putExtra("paywall_type", 1).putExtra("reactivate_premium", true);
        PaywallActivity paywall = open(intent).get();

        assertEquals(paywall.getString(R.string.paywall_recovery_unavailable),
                ((TextView) paywall.findViewById(R.id.paywall_recovery_status)).getText().toString());
        assertFalse(paywall.findViewById(R.id.button_paywall_recovery).isEnabled());
        View close = paywall.findViewById(R.id.btn_paywall_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertTrue(close.isEnabled());
        // Tapping the disabled recovery button buys nothing and leaves the screen open.
        paywall.findViewById(R.id.button_paywall_recovery).performClick();
        assertFalse(paywall.isFinishing());
    }
}
