package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.Pad;

/**
 * The start (README): the launcher starts as Android would start it, and the main screen is
 * printed (the drums, the kit buttons shown, the banner) and left as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h400dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenStartTest {
    @Test
    public void theLauncherStartsAndShowsAFreeUserTheFreeKitButtons() throws IOException {
        MainActivity activity = MainScreen.start();
        assertNotNull(MainActivity.audioCore);

        List<Pad> kit = MainScreen.kitButtons(activity);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < kit.size(); i++) {
            if (kit.get(i).sprite.visible) {
                shown.append((char) ('A' + i));
            }
        }
        ViewGroup banner = activity.findViewById(2131362406);
        System.out.println("drums played: " + (Preferences.getInstance(activity).isConga() ? "congas" : "bongos"));
        System.out.println("kit buttons shown: " + shown + " of A-R (G-L are premium)");
        System.out.println("banner: " + (banner != null && banner.isShown() && banner.getChildCount() > 0 ? "shown" : "none"));

        View screen = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File file = new File("target/main-screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());

        // A free user: the accessories A-F and the free kit M-R, not the premium G-L.
        assertEquals("ABCDEFMNOPQR", shown.toString());
    }
}
