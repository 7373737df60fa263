package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ralvaria.kolb_general.playmenu.PlayMenuActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A kit link, as the manifest's VIEW filter hands it to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenKitLinkTest {
    @Test
    public void aKitLinkOpensThePlayMenuAndOneWithoutANumberIsIgnored() {
        Context app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("congasandbongosfree://kit?id=42"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        link.setPackage(app.getPackageName());
        Intent resolved = new Intent(link).setComponent(app.getPackageManager().resolveActivity(link, 0).getComponentInfo().getComponentName());
        assertEquals(MainActivity.class.getName(), resolved.getComponent().getClassName());

        MainActivity activity = MainScreen.start(resolved);
        assertEquals("42", activity.getIntent().getStringExtra("kit_id"));
        ShadowActivity shadow = shadowOf(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent opened = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PlayMenuActivity.class.getName(), opened.getComponent().getClassName());

        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("congasandbongosfree://kit?id=4x2")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(activity.getIntent().getStringExtra("kit_id"));
        assertNoPlayMenuOpened(shadow);

        // An id of digits too long for an int opens no kit either, and does not end the app.
        Throwable[] uncaught = {null};
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught[0] = e);
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("congasandbongosfree://kit?id=99999999999")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(uncaught[0]);
        assertNoPlayMenuOpened(shadow);
    }

    private static void assertNoPlayMenuOpened(ShadowActivity shadow) {
        for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(PlayMenuActivity.class.getName(), next.intent.getComponent() == null ? null : next.intent.getComponent().getClassName());
        }
    }
}
