/*
 * A no-argument function whose invoke() runs one of six actions picked by the opcode fixed at
 * construction, casting the receiver held by FunctionRef to the type that action needs, so a
 * receiver of another type throws ClassCastException. Opcode 0 returns
 * MainActivity.maybeShowPremiumRecovery(0), opcodes 1 to 3 return a Boolean about the calling
 * thread, 4 adds one RippleEffect to an EffectEngine, and every other value shuts a
 * ConnectionController down; the last two return Unit.INSTANCE.
 */
package unnamed;

import android.os.Looper;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import java.util.ArrayList;
import java.util.Random;

public final class DispatchFunction extends FunctionRef implements Supplier {
    public final byte opcode;

    public DispatchFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte opcode) {
        super(arity, receiver, owner, name, signature, flags);
        this.opcode = opcode;
    }

    @Override
    public final Object invoke() {
        byte opcode = this.opcode;
        Object receiver = this.receiver;
        Unit unit = Unit.INSTANCE;

        switch (opcode) {
            case 0:
                MainActivity activity = (MainActivity) receiver;
                return activity.maybeShowPremiumRecovery(0);
                
            case 1:
                FirebaseThreads fbThread = (FirebaseThreads) receiver;
                String thrName1 = Thread.currentThread().getName();
                // True when the current thread's name begins with this prefix, so the check
                // depends on how those threads are named.
                return StringUtil.startsWith(thrName1, "Firebase Background Thread #", false);

            case 2:
                FirebaseThreads fbThread2 = (FirebaseThreads) receiver;
                String thrName2 = Thread.currentThread().getName();
                return StringUtil.startsWith(thrName2, "Firebase Blocking Thread #", false);
                
            case 3:
                FirebaseThreads fbThread3 = (FirebaseThreads) receiver;
                Looper mainLooper = Looper.getMainLooper();
                // True for any thread other than the main looper's.
                return !mainLooper.isCurrentThread();
                
            case 4:
                EffectEngine effectEngine = (EffectEngine) receiver;
                ArrayList effects = effectEngine.effects;
                
                EffectPosition cameraState = effectEngine.position;
                float x = cameraState.x;
                float y = cameraState.y;
                Vector2 position = new Vector2(x, y);
                
                Random random = effectEngine.random;
                // Each of sizes, shapes and colors must be non-empty, since Random.nextInt(0)
                // throws IllegalArgumentException.
                ParticleSize particleSize = effectEngine.sizes[random.nextInt(effectEngine.sizes.length)];
                
                ParticleShape particleShape = effectEngine.shapes[random.nextInt(effectEngine.shapes.length)];
                
                int color = effectEngine.colors[random.nextInt(effectEngine.colors.length)];
                
                boolean includeBorders = effectEngine.options.includeBorders;
                
                VelocitySettings settings = effectEngine.settings;
                Random rng = settings.random;
                
                float velocity;
                Float dynamicVelocity = settings.maxVelocity;
                if (dynamicVelocity != null) {
                    // Uniform between velocity and maxVelocity when a maximum is set; velocity 2,
                    // maximum 6 and nextFloat 0.5 give 4.
                    velocity = rng.nextFloat() * (dynamicVelocity.floatValue() - settings.velocity) + settings.velocity;
                } else {
                    velocity = settings.velocity;
                }
                
                double angle;
                Double dynamicAngle = settings.maxAngle;
                if (dynamicAngle != null) {
                    // Same scheme for the angle, which Math.cos and Math.sin below read as
                    // radians.
                    angle = rng.nextDouble() * (dynamicAngle.doubleValue() - settings.angle) + settings.angle;
                } else {
                    angle = settings.angle;
                }
                
                // Polar to x, y: angle 0 with speed 4 gives (4, 0).
                float directionX = (float) Math.cos(angle) * velocity;
                float directionY = velocity * (float) Math.sin(angle);
                Vector2 direction = new Vector2(directionX, directionY);
                
                // Spread lies in [-0.2, 0.2), so the lifeDuration passed to RippleEffect falls in
                // [0.8, 1.2).
                float sizeVariation = (rng.nextFloat() * 2.0f - 1.0f) * 0.2f;
                float lifeDuration = 1.0f + sizeVariation;
                
                RippleEffect effect = new RippleEffect(position, color, particleSize, particleShape, includeBorders, direction, lifeDuration);
                effects.add(effect);
                return unit;
                
            default:
                ConnectionController connector = (ConnectionController) receiver;
                CoroutineScope scopeObj = connector.coroutineScope;
                // A null coroutineScope stops everything before any teardown; a null
                // connectionManager is detected only after the scope is cancelled and stop() has
                // run.
                if (scopeObj == null) {
                    Errors.throwUninitialized("coroutineScope");
                    throw null;
                }
                // The scope is cancelled first, then stop() runs, then the connection is closed.
                Analytics.cancel(scopeObj, null);
                connector.stop();
                EngineOptions opts = connector.connectionManager;
                if (opts == null) {
                    Errors.throwUninitialized("connectionManager");
                    throw null;
                }
                ((Connection) opts.connection).close();
                return unit;
        }
    }
}
