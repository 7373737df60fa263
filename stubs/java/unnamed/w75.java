// Stand-in for an InMobi SDK internal under the renamed name the tree uses (InMobi is not
// served; the app never initializes it).
package unnamed;

public class w75 {
}
