/*
 * Immutable width and height pair, compared and hashed by both values.
 */
package unnamed;

public final class Size {

	public final int width;
	public final int height;

	public Size(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof Size)) {
			return false;
		}

		Size size = (Size) o;

		if (this.width != size.width) {
			return false;
		} else if (this.height != size.height) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Integer.hashCode returns the value itself, so Size(2, 3) hashes to 31 * 2 + 3 = 65.
		int result = Integer.hashCode(width);
		result = 31 * result + Integer.hashCode(height);
		return result;
	}

	@Override
	public String toString() {
		return "Size(" +
				"width=" + width + ", height=" + height +
				")";
	}

}
