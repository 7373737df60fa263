package com.ralvaria.kolb_general.playmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.view.Menu;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralvaria.kolb_general.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The play menu as MainActivity.openPlayMenu opens it with no loop session playing. */
@RunWith(RobolectricTestRunner.class)
public class PlayMenuActivityTest {

    @Test
    public void showsTheTabsItWasGivenOnTheSecondPageWithTheLettersItem() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PlayMenuActivity.class);
        intent.putExtra("PARAM_TABS", new ArrayList<>(Arrays.asList(0, 2, 3, 4)));
        PlayMenuActivity.premiumUnlocked = true;
        PlayMenuActivity play = Robolectric.buildActivity(PlayMenuActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        TabLayout tabs = play.findViewById(R.id.app_bar_tabs);
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("Kits", "Lessons", "Loops", "Recordings"), titles);

        // Nothing stored yet: the pager opens on page 1 (lessons) and the tab follows it.
        ViewPager2 pager = play.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());

        Menu menu = play.toolbar.getMenu();
        assertNotNull(menu.findItem(R.id.action_metronome));
        assertNotNull(menu.findItem(R.id.action_load_letters));
        assertNotNull(menu.findItem(R.id.action_remove_ads));
        assertNull(menu.findItem(R.id.action_settings));
        assertNull(menu.findItem(R.id.action_tabla_bols));
    }
}
