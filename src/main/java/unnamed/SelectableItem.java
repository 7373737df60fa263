package unnamed;

/** An ItemAdapter row's item: whether it is selected (ClickHandler 0 draws its toggle by it). */
public final class SelectableItem {
    public boolean enabled;

    public SelectableItem(boolean enabled) {
        this.enabled = enabled;
    }
}
