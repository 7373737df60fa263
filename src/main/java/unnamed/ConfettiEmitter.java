/*
 * Bundles the settings for emitting confetti on one view, with one default color, a default shape,
 * a spawn transform, a random source, a speed range and a config; particleSystem stays unset until
 * assigned.
 */
package unnamed;

import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;

public final class ConfettiEmitter {

    public final KonfettiView konfettiView;

    public final AffineTransform particleSpawner = new AffineTransform();

    public final RandomWrapper random = new RandomWrapper(new Random());

    public int[] colors = {-65536};

    public ParticleShape[] shapes = {DefaultShape.INSTANCE};

    public final EmitterConfig config = new EmitterConfig();

    public final SpeedRange velocity = new SpeedRange(0.0f, 0.01f);

    public ParticleSystem particleSystem;

    public ConfettiEmitter(KonfettiView context) {
        this.konfettiView = context;

        // The config starts disabled.
        this.config.enabled = false;
    }
}
