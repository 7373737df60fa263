package unnamed;

/**
 * The mode a caller of SceneNode.removeNonNoteChildren passes in.
 */
public class FailureListener {
    public byte mode;
}
