/*
 * Delayed task that, when run, resumes its ResumableCall on the target TaskLoop; the time value is
 * handed to DelayedTask.
 */
package unnamed;

public final class ScheduledCall extends DelayedTask {
	public final TaskLoop target;
	public final ResumableCall request;

	public ScheduledCall(final TaskLoop target, final long time, final ResumableCall request) {
		super(time);
		this.target = target;
		this.request = request;
	}

	@Override
	public final void run() {
		this.request.resumeOn(this.target);
	}

	@Override
	public final String toString() {
		// The request's text is appended directly after the base task's text.
		return "" + super.toString() + this.request;
	}
}
