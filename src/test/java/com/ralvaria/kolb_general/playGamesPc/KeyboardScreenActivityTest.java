package com.ralvaria.kolb_general.playGamesPc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvaria.kolb_general.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The keyboard controls screen that the main screen's keyboard button (MenuButton mode 0) opens. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardScreenActivityTest {

    @Test
    public void showsTheKeyboardControlsAndItsBackArrowCloses() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, KeyboardScreenActivity.class);
        intent.putExtra("imageResId", 2131231193);
        KeyboardScreenActivity screen = Robolectric.buildActivity(KeyboardScreenActivity.class, intent).setup().get();

        ViewGroup content = screen.findViewById(android.R.id.content);
        RelativeLayout root = (RelativeLayout) content.getChildAt(0);
        assertEquals(0xFF272B3A, ((ColorDrawable) root.getBackground()).getColor());
        ImageView controls = (ImageView) root.getChildAt(0);
        ImageView back = (ImageView) root.getChildAt(1);
        assertEquals(R.drawable.keyboard_controls, shadowOf(controls.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.arrow_left, shadowOf(back.getDrawable()).getCreatedFromResId());

        assertFalse(screen.isFinishing());
        back.performClick();
        assertTrue(screen.isFinishing());
    }
}
