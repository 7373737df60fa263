// Stand-in for fragment 1.7's action that hands a seekable transition to its controller
// (DefaultSpecialEffectsController.TransitionEffect, TaskRunner kind 0). The served fragment 1.6.2
// has no seekable transitions: TransitionEffect.Support never gives a controller, so nothing builds
// this action; it does nothing.
package unnamed;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransitionSeekAction implements Function0 {
    public final TransitionEffect effect;
    public final Object transition;
    public final ViewGroup container;

    public TransitionSeekAction(TransitionEffect effect, Object transition, ViewGroup container) {
        this.effect = effect;
        this.transition = transition;
        this.container = container;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
