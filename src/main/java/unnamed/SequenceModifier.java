/*
 * Runs a list of modifiers one after another as a single modifier. It listens only to the current
 * child: onEnd unhooks from the finished child, advances index and hooks the next one, and after
 * the last child marks the sequence ended and notifies its own listeners. update spends the given
 * time on the children in order, so one long step can finish several of them. reset unhooks,
 * rewinds to the first child and resets every child.
 */
package unnamed;

import java.util.Arrays;

public final class SequenceModifier
extends ModifierBase
implements ModifierInput, ModifierListener {
    public int index;
    public boolean finished;
    public final ModifierItem[] modifiers;
    public final float totalDuration;

    public SequenceModifier(ModifierInput ... inputs) {
        super(null);
        ModifierItem[] copied = Arrays.copyOf(inputs, inputs.length);
        ModifierItem[] items = Arrays.copyOf(copied, copied.length);
        // An empty list fails here, before the duration sum or the first child is touched.
        if (items.length == 0) {
            Checks2.fail("pModifiers must not be empty!");
            throw null;
        }
        this.modifiers = Arrays.copyOf(items, items.length);
        float duration = Float.MIN_VALUE;
        // Adds up each child's duration, so children of 1.5 and 2.0 give a total of about 3.5.
        for (int i = this.modifiers.length - 1; i >= 0; i--) {
            duration += this.modifiers[i].getDuration();
        }
        this.totalDuration = duration;
        ((ModifierBase)this.modifiers[0]).addListener(this);
    }

    @Override
    public final float update(Object item, float delta) {
        if (this.ended) {
            return 0.0f;
        }
        // finished is cleared so a flag left from an earlier call cannot cut this one short; onEnd
        // sets it when the last child ends, which stops the loop.
        this.finished = false;
        float remaining;
        // Feeds the time to the current modifier until it is used up or the sequence ends.
        for (remaining = delta; remaining > 0.0f && !this.finished; remaining -= this.modifiers[this.index].update(item, remaining)) {
        }
        this.finished = false;
        // Returns the time actually used: with delta 1.0 and only 0.25 left in the last child, the
        // loop stops with 0.75 remaining and the result is 0.25.
        return delta - remaining;
    }

    @Override
    public final void onStart(ModifierBase modifierBase, Object item) {
        // Only the first child's start counts as the sequence starting; starts of later children
        // are not forwarded.
        if (item != null && this.index == 0) {
            this.notifyStart(item);
        }
    }

    @Override
    public final void onEnd(ModifierBase modifierBase, Object item) {
        // A null item is ignored and leaves the index unchanged.
        if (item == null) {
            return;
        }
        // Unhooking before advancing keeps this sequence attached to one child at a time.
        modifierBase.listeners.remove(this);
        int next = this.index + 1;
        this.index = next;
        ModifierItem[] items = this.modifiers;
        if (next < items.length) {
            ((ModifierBase)items[next]).addListener(this);
            return;
        }
        // Past the last child, ended makes later update calls return 0, and finished stops the
        // update loop that is still running.
        this.ended = true;
        this.finished = true;
        this.notifyFinished(item);
    }

    @Override
    public final float getDuration() {
        return this.totalDuration;
    }

    @Override
    public final void reset() {
        ModifierItem[] items = this.modifiers;
        // Once ended, index already points past the end, so the listener is removed from the last
        // child instead of from items[index].
        if (this.ended) {
            ((ModifierBase)items[items.length - 1]).listeners.remove(this);
        } else {
            ((ModifierBase)items[this.index]).listeners.remove(this);
        }
        this.index = 0;
        this.ended = false;
        ((ModifierBase)items[0]).addListener(this);
        // Children are reset from last to first after the listener is back on the first child.
        for (int i = items.length - 1; i >= 0; i--) {
            items[i].reset();
        }
    }
}
