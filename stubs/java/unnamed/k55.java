// Stand-in for an AppLovin SDK internal under the renamed name the tree uses (the app never
// initializes AppLovin).
package unnamed;

public class k55 {
}
