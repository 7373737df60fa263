package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Click actions of fragments; kind 29 closes the PaywallFeatureFragment. */
public final class FragmentClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final byte kind;

    public FragmentClickListener(Fragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 29:
                ((PaywallFeatureFragment) this.fragment).dismiss();
                return;
            default:
                throw new IllegalStateException("FragmentClickListener: no action of kind " + this.kind);
        }
    }
}
