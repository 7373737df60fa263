package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.ralvaria.kolb_general.util.FlowReview;

/**
 * Asks for a rating after enough good moments: each good event (a loop played to its stop, ...)
 * adds its points to a stored score, and when the score reaches THRESHOLD it starts again from 0
 * and the in-app review is requested on the main screen (FlowReview, which itself waits for the
 * third launch). Nothing is asked while the main screen is not there.
 */
public final class RateGate {
    /** Points that ask for a rating. */
    public static final int THRESHOLD = 10;

    /** The main screen while it exists (MainActivity.onCreate / onDestroy). */
    public static MainActivity activity;

    private RateGate() {
    }

    public static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(context.getPackageName() + ".rategate", 0);
    }

    /**
     * Adds the event's points; returns true when they reached the threshold (the score is then
     * reset and the review requested).
     */
    public static synchronized boolean onEvent(Context context, int points, String event) {
        SharedPreferences prefs = prefs(context);
        int score = prefs.getInt("score", 0) + points;
        boolean reached = score >= THRESHOLD;
        prefs.edit().putInt("score", reached ? 0 : score).apply();
        Log.d("RateGate", event + " +" + points + " -> " + (reached ? "review" : String.valueOf(score)));
        MainActivity host = activity;
        if (reached && host != null && !host.isFinishing() && !host.isDestroyed()) {
            FlowReview.flowReview(host);
        }
        return reached;
    }
}
