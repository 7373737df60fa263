/*
 * Immutable key made of type, scale, width and height, compared field by field. DEFAULT has type
 * 0, scale 1.0 and a width and height of 0.
 */
package unnamed;

public final class ValueKey {
    public static final ValueKey DEFAULT = new ValueKey(0, 1.0f, 0, 0);
    public final int height;
    public final float scale;
    public final int type;
    public final int width;

    // (The dump's static block only read a static of an unidentified library class, a
    // class-loading step; dropped.)

    public ValueKey(int type, float scale, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueKey)) {
            return false;
        }
        ValueKey valueKey = (ValueKey) obj;
        // All four fields must match. scale is compared with float ==.
        return this.type == valueKey.type && this.width == valueKey.width && this.height == valueKey.height && this.scale == valueKey.scale;
    }

    @Override
    public final int hashCode() {
        // hash = ((((type + 217) * 31 + width) * 31 + height) * 31) + raw bits of scale. For
        // DEFAULT: 217 * 31 = 6727, then 208537, then 6464647, plus 1065353216 for 1.0f, gives
        // 1071817863.
        return Float.floatToRawIntBits(this.scale) + ((((((this.type + 217) * 31) + this.width) * 31) + this.height) * 31);
    }
}
