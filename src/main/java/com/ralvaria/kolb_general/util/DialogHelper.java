/*
 * Shows a dialog without breaking the activity's immersive mode. The activity's system UI
 * visibility is copied to the dialog window while the window is unfocusable, and focus is restored
 * right after show().
 */
package com.ralvaria.kolb_general.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;

public class DialogHelper {
    /**
     * Static flag shared by all calls: after the first exception, later calls skip the flag trick
     * and only call show().
     */
    private static boolean canRequestFeature = true;
    public static boolean showDialogImmersive(Dialog dialog, Activity activity) {
        // A finishing activity gets no dialog, and the method returns false.
        if (activity.isFinishing()) {
            return false;
        }

        try {
            if(canRequestFeature) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
                dialog.show();
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            } else {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            canRequestFeature = false;
            return false;
        }


        return true;
    }
}
