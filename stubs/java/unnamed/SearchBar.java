// Stand-in for the search bar view of an unidentified UI library (not served here; nothing in the
// app shows it): it tracks its focus and whether its dropdown is shown. Only the members
// unnamed.FocusDispatcher uses.
package unnamed;

public class SearchBar {
    public boolean focused;
    public boolean searchFocusedForDisplay;
    public boolean dropDownShown;

    public void refresh() {
    }

    public void setDropDownShown(boolean shown) {
        this.dropDownShown = shown;
    }
}
