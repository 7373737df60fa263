package com.ralvaria.kolb_general.premiumversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.ralvaria.kolb_general.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Config;

@RunWith(RobolectricTestRunner.class)
public class PremiumVersionActivityTest {

    @Test
    public void aFreeUserOfferedTheMonthlyPlanAloneSeesItAndNotNowCloses() {
        // The main screen's billing helper; there is no store here, so the test gives it the
        // monthly price a store would report, and no annual one.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Config billing = new Config(host);
        shadowOf(Looper.getMainLooper()).idle();
        billing.price = "$4.99";
        billing.priceLong = 4990000L;
        billing.currencySymbol = "USD";

        // As ActionSuspendLambda kind 2 (launchPurchase) builds it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumVersionActivity.class);
        MainActivity.putPurchaseExtras(intent, billing);
        PremiumVersionActivity screen = Robolectric.buildActivity(PremiumVersionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // No annual price: the annual plan is unavailable and the default layout binds the monthly
        // plan alone, at its price, with no discount details.
        assertTrue(screen.annualUnavailable);
        assertEquals(-1, screen.discount);
        assertEquals("$4.99/" + screen.getString(R.string.monthly),
                ((TextView) screen.findViewById(R.id.tvTitlePlanMonthly2)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tvDiscountDetails).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ivArrow).getVisibility());

        // "Not now" has no offer to propose, so it closes the screen.
        screen.findViewById(R.id.llCancel).performClick();
        assertTrue(screen.isFinishing());
    }
}
