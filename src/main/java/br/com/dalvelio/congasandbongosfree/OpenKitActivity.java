/*
 * Builds the screen that shows a kit before it is imported. It applies the shared window setup,
 * forces landscape unless the preferences allow portrait, and pads the toolbar when a positive
 * padding is stored. When the intent's "type" extra is the import type, the title, button label,
 * name and thumbnail come from the intent's extras, and the download area gets a click handler.
 * The navigation and download handlers are both OpenKitClickListener, told apart only by the
 * integer code passed in (0 or 1).
 */
package br.com.dalvelio.congasandbongosfree;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import listeners.OpenKitClickListener;

import i.g_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import ui.WindowHelper;

import prefs.AppPreferences;

public class OpenKitActivity extends g_2 {

    /**
     * An intent without a "type" extra falls back to this value, so it is treated as an import.
     */
    public static final int IMPORT_TYPE = 0;

    public String kitName;
    public String kitThumbnail;
    public Toolbar toolbar;
    public int kitType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_kit);
        WindowHelper.setup(getWindow());
        if (!AppPreferences.getInstance(getApplicationContext()).allowsPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        toolbar = findViewById(R.id.toolbar);
        x(toolbar);
        w().P(true);
        w().Q();

        toolbar.setNavigationOnClickListener(new OpenKitClickListener(this, 0));
        int extraPadding = AppPreferences.getInstance(this).getToolbarPadding();
        // Only a positive stored padding changes the toolbar; the vertical padding is set to zero,
        // and zero or negative values keep the layout's own padding.
        if(extraPadding > 0){
            try {
                toolbar.setPadding(extraPadding,0,extraPadding,0);
            } catch (Exception ignored) {}
        }

        ImageView layoutThumbnail = findViewById(R.id.layoutThumbnail);
        TextView textName = findViewById(R.id.textName);
        LinearLayout layoutDownload = findViewById(R.id.layoutDownload);
        TextView textDownload = findViewById(R.id.textDownload);

        kitType = getIntent().getIntExtra("type", IMPORT_TYPE);
        // Any other type leaves the title, thumbnail, name and download area untouched and without
        // a click handler.
        if (kitType == IMPORT_TYPE){
            w().S(R.string.kits_import_kit);
            textDownload.setText(R.string.kits_import);
            kitName = getIntent().getStringExtra("name");
            kitThumbnail = getIntent().getStringExtra("thumbnail");

            // The thumbnail is a file path; an unreadable file or a null path leaves the image
            // empty without failing the screen.
            try {
                InputStream inputStream = new FileInputStream(kitThumbnail);
                Drawable d = Drawable.createFromStream(inputStream, null);
                layoutThumbnail.setImageDrawable(d);
                inputStream.close();
            }
            catch(IOException | NullPointerException ignored) { }

            textName.setText(kitName);
            // Code 1 marks the download action, as opposed to code 0 for toolbar navigation.
            layoutDownload.setOnClickListener(new OpenKitClickListener(this, 1));
        }

    }

}
