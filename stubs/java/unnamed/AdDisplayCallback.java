// Stand-in for an AppLovin SDK internal callback type under the name the tree uses (AppLovin is
// not added; the app never initializes it): it only types DispatchTask2's kind 10 (AppLovin's r2
// display step). Nothing in the app builds one.
package unnamed;

public interface AdDisplayCallback {
}
