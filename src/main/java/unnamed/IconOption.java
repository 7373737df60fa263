package unnamed;

/**
 * One choice of the loop picker's beats spinner: the steps per beat it stands for and the drawable
 * that shows it.
 */
public final class IconOption {
    public final int value;
    public final int iconRes;

    public IconOption(int value, int iconRes) {
        this.value = value;
        this.iconRes = iconRes;
    }

    public int getValue() {
        return value;
    }

    public int getIconRes() {
        return iconRes;
    }
}
