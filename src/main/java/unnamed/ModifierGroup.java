/*
 * Runs several modifiers in parallel as one modifier. The constructor copies and sorts the inputs
 * with ModifierItem.COMPARATOR, then takes its duration from the first sorted entry and listens to
 * that entry alone. update feeds every child the same elapsed time, repeating until the time is
 * used up, a pass makes no progress, or that first child's end callback sets finished. When that
 * end arrives with a non-null target, the group marks itself ended and notifies its own listeners;
 * reset clears ended and resets every child.
 */
package unnamed;

import java.util.Arrays;

public final class ModifierGroup extends ModifierBase implements ModifierInput, ModifierListener {
    public boolean finished;
    public final ModifierItem[] modifiers;
    public final float duration;

    public ModifierGroup(final ModifierInput... array) {
        super(null);
        final ModifierItem[] copy = Arrays.copyOf(array, array.length);
        final ModifierItem[] checked = Arrays.copyOf(copy, copy.length);
        // If Checks2.fail returns, throw null raises a NullPointerException, so a group is never
        // built from zero modifiers.
        if (checked.length == 0) {
            Checks2.fail("pModifiers must not be empty!");
            throw null;
        }
        final ModifierItem[] sorted = Arrays.copyOf(checked, checked.length);
        Arrays.sort(sorted, ModifierItem.COMPARATOR);
        this.modifiers = sorted;
        // After sorting, this entry alone sets the group's duration and its end, so the comparator
        // decides which child completes the group.
        final ModifierItem modifierItem = this.modifiers[0];
        this.duration = modifierItem.getDuration();
        ((ModifierBase) modifierItem).addListener(this);
    }

    @Override
    public final float update(final Object target, float elapsed) {
        if (ended) {
            return 0.0f;
        }
        float remaining;
        float step;
        // Each pass gives every child the full elapsed value and subtracts the largest time any
        // child used; with elapsed 0.5 and a pass using 0.2, remaining is 0.3, and a following
        // pass using 0 stops with 0.2 returned.
        for (remaining = (step = elapsed), this.finished = false; remaining > 0.0f && !this.finished; remaining -= step) {
            step = 0.0f;
            for (int i = this.modifiers.length - 1; i >= 0; --i) {
                step = Math.max(step, this.modifiers[i].update(target, elapsed));
            }
            if (step == 0.0f) {
                break;
            }
        }
        // Cleared so the next update starts without the end flag from this one.
        this.finished = false;
        return elapsed - remaining;
    }

    @Override
    public final void onStart(final ModifierBase modifierBase, final Object target) {
        // Callbacks with a null target are ignored.
        if (target != null) {
            notifyStart(target);
        }
    }

    @Override
    public final void onEnd(final ModifierBase modifierBase, final Object target) {
        if (target != null) {
            // Marking ended makes every later update return 0 until reset is called.
            ended = true;
            this.finished = true;
            notifyFinished(target);
        }
    }

    @Override
    public final float getDuration() {
        return this.duration;
    }

    @Override
    public final void reset() {
        ended = false;
        for (int i = this.modifiers.length - 1; i >= 0; --i) {
            this.modifiers[i].reset();
        }
    }
}
