/*
 * Counts launches in private shared preferences and, from the third call on, requests an in-app
 * review flow through Play's review API. The work runs on a new background thread. The flow is
 * launched on the UI thread once the request succeeds, and exceptions in the completion listener
 * are only logged.
 */
package com.ralvaria.kolb_general.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;

public class FlowReview {

    static public void flowReview(Activity activity) {
        new Thread(() -> {
            SharedPreferences sp = activity.getSharedPreferences(activity.getPackageName()+".flowreview", Context.MODE_PRIVATE);
            // The count is incremented and saved on every call before the threshold check. The
            // first and second calls only record the launch; the third and later calls go on to
            // request a review.
            long launch_count = sp.getLong("launch_count", 0) + 1;
            sp.edit().putLong("launch_count", launch_count).apply();

            if(launch_count<3) {
                return;
            }



            Log.e("xxx","flowReview: ");
            ReviewManager manager = ReviewManagerFactory.create(activity.getBaseContext());
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                try {
                    if (task.isSuccessful()) {
                        ReviewInfo reviewInfo = task.getResult();
                        // Launching the review flow needs the activity and runs on the UI thread,
                        // since the listener may be called on another thread.
                        activity.runOnUiThread(() -> {
                            Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                        });

                    }
                } catch (Exception ex) {
                    Log.d("flow", ex.getMessage());
                }
            });
        }).start();
    }

}
