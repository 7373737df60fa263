package unnamed;

/**
 * Small sprite animations for the header's buttons.
 */
public final class SpriteUtils {
    /** Seconds each half of the press pulse takes. */
    private static final float PULSE_HALF_SECONDS = 1.0f / 6.0f;

    private SpriteUtils() {
    }

    /**
     * One press pulse: the node grows to 1.4 times its size and back to 1 in 1/6 s each, added to
     * whatever the node already runs.
     */
    public static void animate(SceneNode node) {
        ScaleModifier scaleUp = new ScaleModifier(PULSE_HALF_SECONDS, 1.0f, 1.4f, 1.0f, 1.4f);
        ScaleModifier scaleDown = new ScaleModifier(PULSE_HALF_SECONDS, 1.4f, 1.0f, 1.4f, 1.0f);
        node.addModifier(new SequenceModifier(scaleUp, scaleDown));
    }
}
