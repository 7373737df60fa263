/*
 * Immutable pair of a time in microseconds and a position, with ZERO as the shared origin. equals
 * requires exactly the same class and both values equal.
 */
package unnamed;

public final class TimePosition {

	public static final TimePosition ZERO = new TimePosition(0, 0);
	
	// ===========================================================
	// Fields
	// ===========================================================

	public final long timeUs;
	public final long position;

	// ===========================================================
	// Constructors
	// ===========================================================

	public TimePosition(final long pTimeUs, final long pPosition) {
		this.timeUs = pTimeUs;
		this.position = pPosition;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		} else if (o == null || this.getClass() != o.getClass()) {
			return false;
		}

		final TimePosition that = (TimePosition) o;

		if (this.timeUs != that.timeUs) {
			return false;
		} else if (this.position != that.position) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// The int casts keep only the low 32 bits, so timeUs 4294967301 and timeUs 5 hash alike,
		// while equal objects still hash equally. Example: (1, 2) hashes to 31 * 1 + 2 = 33.
		int result = (int)(this.timeUs);
		result = 31 * result + (int) (this.position);
		return result;
	}

	@Override
	public String toString() {
		return "[timeUs=" + this.timeUs + ", position=" + this.position + "]";
	}
}
