package unnamed;

/**
 * Shows the main screen's header controls by fading them in, and hides them at once. currentMode
 * is the control set shown now: 0 the main buttons, 1 song playback, 2 recording (loops and
 * metronome too), 3 a lesson, 4 back only, 5 the editor, 6 the extra buttons, 7 a lesson with its
 * loop editor. A hidden control stays in place, at alpha 0; the header's buttons ignore touches
 * while their alpha is 0.
 */
public final class ControlAnimator {
    public static int currentMode;

    /** Seconds a fade in or out takes. */
    private static final float FADE_SECONDS = 0.5f;

    private ControlAnimator() {
    }

    /** Fades the node in, or makes it opaque at once; a fade still running is dropped first. */
    public static void show(SceneNode node, boolean animate) {
        fade(node, 1.0f, animate);
    }

    /**
     * Makes the node transparent at once, a fade still running dropped first. It is not faded out:
     * the header's buttons answer while their alpha is above 0, and a row fading out, registered
     * before the row taking its place, would take the new row's touches.
     */
    public static void hide(SceneNode node, boolean animate) {
        fade(node, 0.0f, false);
    }

    // A missing control (an editor cursor not built yet) is skipped.
    private static void fade(SceneNode node, float alpha, boolean animate) {
        if (node == null) {
            return;
        }
        node.clearActions();
        if (animate) {
            node.addModifier(new AlphaModifier(FADE_SECONDS, 1.0f - alpha, alpha, null, (byte) 0));
        } else {
            node.setAlpha(alpha);
        }
    }

    /**
     * The recording pulse: over and over, the sprite grows to 2.2 times its size while it fades to
     * 0.1 alpha in 1.1 s, then starts again. Its other actions are dropped first, so calling this
     * on every update of the header never stacks pulses.
     */
    public static void blink(Sprite sprite) {
        sprite.clearActions();
        sprite.addModifier(new RepeatAction(new ModifierGroup(new ScaleModifier(1.1f, 1.0f, 2.2f, 1.0f, 2.2f), new AlphaModifier(1.1f, 1.0f, 0.1f, null, (byte) 0))));
    }
}
