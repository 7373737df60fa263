package com.ralvaria.kolb_general.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {

    private final List<Boolean> answers = new ArrayList<>();

    private BillingHelper startBilling() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingHelper helper = new BillingHelper(activity, answers::add);
        shadowOf(Looper.getMainLooper()).idle();
        return helper;
    }

    @Test
    public void premiumQueryAnswersUnpaidWithNoStore() {
        BillingHelper helper = startBilling();

        // The billing client finds no store here: no price, and premium is never granted.
        assertEquals("", helper.getPremiumVersionPrice());
        assertEquals(Collections.emptyList(), answers);
    }

    @Test
    public void acknowledgedPremiumPurchaseUpdateGrantsPremium() throws JSONException {
        BillingHelper helper = startBilling();
        Purchase premium = new Purchase(
                "{\"productId\":\"premium\",\"purchaseToken\":\"test\",\"acknowledged\":true}", "");

        helper.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(premium));

        assertEquals(Collections.singletonList(true), answers);
    }
}
