package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.ralvaria.kolb_general.pedals.PedalEditorActivity;

/**
 * Click actions of several screens; kind picks the action. 5: PaywallFeatureFragment's upgrade
 * card closes the dialog and runs the fragment's other way to unlock (its subscription action),
 * when it has one. 6: the pedal editor's BPM sync check box. 7: an artist row of the play menu's
 * song list (owner the IndexEntry, view the SongAdapter) shows that artist's songs.
 */
public final class CheckBoxClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object view;
    public final byte kind;

    public CheckBoxClickListener(Object owner, Object view, byte kind) {
        this.owner = owner;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onClick(View clicked) {
        switch (this.kind) {
            case 5: {
                PaywallFeatureFragment fragment = (PaywallFeatureFragment) this.owner;
                Supplier action = fragment.getSubscription();
                fragment.dismiss();
                if (action != null) {
                    action.invoke();
                }
                return;
            }
            case 6: {
                // The pedal editor's BPM sync box: the setting follows the box, the delay's time
                // knob shows tempo or time, a synced delay takes the tempo, a running preview replays.
                PedalEditorActivity editor = (PedalEditorActivity) this.owner;
                SettingsStore.byteKey.of(editor).putValue(".enablebpmsync", ((CheckBox) this.view).isChecked());
                editor.updateTimeKnob();
                PedalParameterHelper.storeFor(editor).updateDelayEffect();
                editor.playPreview();
                return;
            }
            case 7: {
                // The artist's name becomes the song list's query, and the list is filtered to the
                // songs of that artist (with a ".." entry on top leading back).
                IndexEntry entry = (IndexEntry) this.owner;
                SongListFragment.Companion.setQuery(entry.name);
                ((SongListFragment) ((SongAdapter) this.view).owner).applyFilter(entry.name);
                return;
            }
            default:
                throw new IllegalStateException("CheckBoxClickListener: no action of kind " + this.kind);
        }
    }
}
