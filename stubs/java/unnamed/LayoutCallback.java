// Stand-in for an AppLovin SDK internal callback type under the name the tree uses (AppLovin is
// not added; the app never initializes it): it only types DispatchTask2's kind 8 (AppLovin's f1
// layout step). Nothing in the app builds one.
package unnamed;

public interface LayoutCallback {
}
