package unnamed;

/**
 * One row of the settings screen (PreferencesActivity): an action, a switch or a slider. Each row
 * has a title, may have an icon and a help action, and may name the preference key that Play Games
 * cloud save keeps for it.
 */
public abstract class PreferenceItem {
    public abstract String getTitle();

    public Integer getIconRes() {
        return null;
    }

    public Supplier getOnHelp() {
        return null;
    }

    /** The stored preference key (after the package name) that cloud save keeps; null for none. */
    public String getCloudPreferenceKey() {
        return null;
    }
}
