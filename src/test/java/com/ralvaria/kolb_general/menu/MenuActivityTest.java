package com.ralvaria.kolb_general.menu;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralvaria.kolb_general.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's menu (MainActivity's menu button, ActionButton mode 2, opens it). */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void anUnpaidUserSeesTheFooterTheLinksAndTheRemoveAdsOffer() {
        Application app = RuntimeEnvironment.getApplication();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class,
                new Intent(app, MenuActivity.class)).setup().get();

        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals("Congas & Bongos - Android - Version: 8.33.20 \u00a9 " + year + " Acme Studio",
                text(menu, R.id.tc));
        assertEquals(app.getString(R.string.menu_settings), text(menu, R.id.guide));
        assertEquals(app.getString(R.string.menu_rate), text(menu, R.id.rate));

        // Not paid: the more-apps lock and the remove-ads offer both show.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.lock).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.no_ads).getVisibility());
        assertEquals("Remove ads", text(menu, R.id.remove_no_ads_text));

        // No achievements are known here, so the Play Games sign-in area is left out.
        assertEquals(View.GONE, menu.findViewById(R.id.sign_in_button).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.menu_hidden_button).getVisibility());
    }

    private static String text(MenuActivity menu, int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }
}
