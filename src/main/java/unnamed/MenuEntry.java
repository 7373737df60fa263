/*
 * Base for menu rows: only the title is required, while subtitle and action default to null and
 * the icon to one fixed resource id.
 */
package unnamed;

public abstract class MenuEntry {
    public String getSubtitle() {
        return null;
    }

    public Integer getIconRes() {
        return Integer.valueOf(2131231789);
    }

    public Supplier getAction() {
        return null;
    }

    public abstract String getTitle();
}
