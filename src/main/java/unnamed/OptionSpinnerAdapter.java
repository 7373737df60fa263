package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The loop picker's spinner rows, picked by kind: 1 a beats option (its number beside its icon),
 * 3 a loop option (its title).
 */
public final class OptionSpinnerAdapter extends BaseAdapter {
    public final Context context;
    public final List items;
    public final byte kind;

    public OptionSpinnerAdapter(Context context, List items, byte kind) {
        this.context = context;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        Object item = items.get(position);
        if (this.kind == 1) {
            IconOption option = (IconOption) item;
            row.setText(String.valueOf(option.value));
            row.setCompoundDrawablesWithIntrinsicBounds(option.iconRes, 0, 0, 0);
            row.setCompoundDrawablePadding(padding);
        } else {
            row.setText(((LoopOption) item).title);
            row.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
