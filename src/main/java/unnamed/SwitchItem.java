package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

/** A settings row with an on/off switch; onToggle receives the new state. */
public final class SwitchItem extends PreferenceItem {
    public final String key;
    public final String title;
    public final Integer iconRes;
    public boolean checked;
    public final Function1 onToggle;
    public final String cloudPreferenceKey;

    public SwitchItem(String key, String title, Integer iconRes, boolean checked, Function1 onToggle, String cloudPreferenceKey) {
        this.key = key;
        this.title = title;
        this.iconRes = iconRes;
        this.checked = checked;
        this.onToggle = onToggle;
        this.cloudPreferenceKey = cloudPreferenceKey;
    }

    /** A switch whose setting cloud save does not keep. */
    public SwitchItem(String key, String title, Integer iconRes, boolean checked, Function1 onToggle) {
        this(key, title, iconRes, checked, onToggle, null);
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final Integer getIconRes() {
        return this.iconRes;
    }

    @Override
    public final String getCloudPreferenceKey() {
        return this.cloudPreferenceKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SwitchItem)) {
            return false;
        }
        SwitchItem item = (SwitchItem) other;
        return this.key.equals(item.key) && this.title.equals(item.title) && Objects.equals(this.iconRes, item.iconRes)
                && this.checked == item.checked && this.onToggle == item.onToggle
                && Objects.equals(this.cloudPreferenceKey, item.cloudPreferenceKey);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.key, this.title, this.iconRes, this.checked, System.identityHashCode(this.onToggle), this.cloudPreferenceKey);
    }

    @Override
    public final String toString() {
        return "SwitchItem(key=" + this.key + ", title=" + this.title + ", iconRes=" + this.iconRes + ", checked=" + this.checked
                + ", onToggle=" + this.onToggle + ", cloudPreferenceKey=" + this.cloudPreferenceKey + ")";
    }
}
