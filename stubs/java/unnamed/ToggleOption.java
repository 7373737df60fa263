// Stand-in for an on/off option of Firebase Crashlytics' settings (Crashlytics is not served).
package unnamed;

public final class ToggleOption {
    public final boolean enabled;

    public ToggleOption(boolean enabled) {
        this.enabled = enabled;
    }
}
