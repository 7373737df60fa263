package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvaria.kolb_general.R;

/** A row of the velocity screen's pad list: the pad's image, its label and its velocity switch. */
public final class PadViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView label;
    public final SwitchCompat toggle;

    public PadViewHolder(View itemView) {
        super(itemView);
        this.image = itemView.findViewById(R.id.velocity_pad_image);
        this.label = itemView.findViewById(R.id.velocity_pad_label);
        this.toggle = itemView.findViewById(R.id.velocity_pad_switch);
    }
}
