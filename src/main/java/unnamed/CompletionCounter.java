/*
 * Tracks one run of an AnimationGroup. The first start notifies the group's listener once. Each
 * finished child increments count; when count equals the group's animation count, onEnd fires and
 * the counter, the started flag and the group's running flag reset for the next run.
 */
package unnamed;

public final class CompletionCounter extends HashUtils
{
	public final AnimationGroup owner;
	public boolean started;
	public int count;
		
	public CompletionCounter(AnimationGroup owner) {
		this.owner = owner;
		this.started = false;
		this.count = 0;
	}

	@Override
	public final void onFirstStart() {
		if (!this.started) {
			this.started = true;
			GroupListener listener = this.owner.listener;
			if (listener != null) {
				listener.onStart();
			}
		}
	}

	@Override
	public final void onChildFinished() {
		// The size is read on every call. With 3 animations, the third finish triggers the end.
		if (++this.count == owner.animations.size()) {
			GroupListener listener = this.owner.listener;
			if (listener != null) {
				listener.onEnd();
			}
			count = 0;
			this.started = false;
			this.owner.running = false;
		}	
	}
}
