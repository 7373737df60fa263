package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.ralvaria.kolb_general.playmenu.metronome.MetronomeActivity;
import com.ralvaria.kolb_general.util.Knob;

import java.util.Objects;

/**
 * A click listener shared by several unrelated targets; {@link #kind} selects the action
 * that a click performs on {@link #target}.
 */
public final class DispatchingClickListener implements android.view.View.OnClickListener {

    /** The object that receives the click. */
    public final Object target;

    /** Selects which action a click performs. */
    public final byte kind;

    /**
     * Each constant picks one branch of onClick; the names need not match what the branch does, so
     * read the case body before reusing one.
     */
    static final byte ACTIVITY_FINISH = 0;
    static final byte ANNOUNCE_MESSAGE = 1;
    static final byte ANNOUNCE = 2;
    static final byte ANNOUNCE_ERROR = 3;
    static final byte FINISH_ACTIVITY = 4;
    static final byte TRACK_MODELS = 5;
    static final byte COLLAPSE_SUBMENU = 6;
    static final byte NULL_REF = 7;

    /** Constructs a listener that forwards clicks to the given handler. */
    public DispatchingClickListener(ClickHandler spec) {
        // Only the default branch handles this kind, so such a listener always passes the click
        // to the handler.
        kind = NULL_REF;
        target = Objects.requireNonNull(spec);
    }

    /** Constructs a listener for an arbitrary target, directing the click based on the kind byte. */
    public DispatchingClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case ACTIVITY_FINISH: {
                Activity activity = (Activity)target;
                activity.finish();
                return;
            }
            // Only the button that matches the clicked view and has a message set sends a copy,
            // and the original message stays reusable. A dismiss message with code 1 is sent to
            // the handler on every click, even when no button matches.
            case ANNOUNCE_MESSAGE: {
                DialogController plugin = (DialogController)target;
                Message m;
                if (v == plugin.positiveButton && plugin.positiveMessage != null) {
                    m = Message.obtain(plugin.positiveMessage);
                } else if (v == plugin.negativeButton && plugin.negativeMessage != null) {
                    m = Message.obtain(plugin.negativeMessage);
                } else if (v == plugin.neutralButton && plugin.neutralMessage != null) {
                    m = Message.obtain(plugin.neutralMessage);
                } else m = null;

                if (m != null) m.sendToTarget();
                plugin.handler.obtainMessage(1, plugin.dialog).sendToTarget(); return;
            }
            case ANNOUNCE: {
                Knob knob = ((Knob)target);
                // With clickEnabled false the click is silently ignored.
                if (knob.clickEnabled) knob.onKnobClick(v); return;
            }
            case FINISH_ACTIVITY: {
                MetronomeActivity activity = (MetronomeActivity)target;
                // When the setting is enabled the activity finishes with result code 1000.
                // Otherwise it stays open, a task is posted to the main looper and the source
                // screen is recorded for the next screen to read.
                if (SettingsStore.Companion.getInstance(activity).isPremium()) {
                    ((MetronomeActivity)target).setResult(1000);
                    ((MetronomeActivity)target).finish();
                } else {
                    new Handler(Looper.getMainLooper()).post(new TaskRunnable3(activity, 6, null, (byte) 8));
                    Config.source = "FROM_METRONOME_ACTIVITY";
                }
                return;
            }
            case TRACK_MODELS: {
                PrivacyNoticeHolder holder = (PrivacyNoticeHolder)target;
                holder.listener.showPrivacyActivity();
                return;
            }
            case COLLAPSE_SUBMENU: {
                // The toolbar collapses its expanded action view, if it has one.
                ((Toolbar)target).collapseActionView();
                return;
            }

            case ANNOUNCE_ERROR: {
                EventContext eventContext = (EventContext)target;
                // Toggle between modes 1 and 2
                switch (eventContext.mode) {
                    case 2:
                        eventContext.setMode(1);
                        break;
                    case 1:
                        eventContext.setMode(2);
                        break;
                }
                View view = eventContext.getView();
                eventContext.updateView(view);
                return;
            }

            // This covers NULL_REF and any byte with no case of its own; a target that is not a
            // ClickHandler throws ClassCastException.
            default: {
                ((ClickHandler)target).onClick(v);
                return;
            }
        }
    }
}
