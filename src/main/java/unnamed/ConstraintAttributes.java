/*
 * Reads layout attributes from an AttributeSet into this object's public fields. A static table
 * turns each styled-attribute index into a case number, and applyAttributes switches on that
 * number to decide which field, if any, receives the value. Attributes absent from the set leave
 * their fields unchanged, so values assigned before the call act as defaults.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class ConstraintAttributes {
    /**
     * Keys are attribute indices from Styleables.CONSTRAINT_ATTRS and values are case numbers in
     * applyAttributes; an index missing from the table gets 0 from SparseIntArray.get, which lands
     * in the empty default branch and is ignored.
     */
    public static final SparseIntArray attrMap;
    public int size;
    public int margin;
    public int count;
    public float ratio;
    public float scale;
    public float weight;
    public int mode;
    public String tag;
    public int resourceId;

    static {
        SparseIntArray arr = new SparseIntArray();
        attrMap = arr;
        // For example, index 3 maps to case 1, so that attribute's float goes into scale.
        arr.append(3, 1);
        attrMap.append(5, 2);
        attrMap.append(9, 3);
        attrMap.append(2, 4);
        attrMap.append(1, 5);
        attrMap.append(0, 6);
        attrMap.append(4, 7);
        attrMap.append(8, 8);
        attrMap.append(7, 9);
        attrMap.append(6, 10);
    }

    public final void applyAttributes(final Context context, final AttributeSet attributeSet) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, Styleables.CONSTRAINT_ATTRS);
        int n = a.getIndexCount();

        // getIndexCount counts only the attributes actually present, so the loop touches just
        // those and passes each field's current value as the fallback.
        for(int i = 0; i < n; ++i) {
            int index = a.getIndex(i);
            switch(attrMap.get(index)) {
                case 1:
                    this.scale = a.getFloat(index, this.scale);
                    break;
                case 2:
                    this.count = a.getInt(index, this.count);
                    break;
                case 3:
                    if (a.peekValue(index).type == 3) {
                        a.getString(index);
                    } else {
                        String interpolatorName = AppUtils.INTERPOLATOR_NAMES[a.getInteger(index, 0)];
                    }
                    break;
                case 4:
                    a.getInt(index, 0);
                    break;
                case 5:
                    this.size = ConstraintSetBuilder.lookupId(a, index, this.size);
                    break;
                case 6:
                    this.margin = a.getInteger(index, this.margin);
                    break;
                case 7:
                    this.ratio = a.getFloat(index, this.ratio);
                    break;
                case 8:
                    this.mode = a.getInteger(index, this.mode);
                    break;
                case 9:
                    this.weight = a.getFloat(index, this.weight);
                    break;
                case 10:
                    // Type 1 is TypedValue.TYPE_REFERENCE and type 3 is TYPE_STRING; a string
                    // keeps its text in tag and is also resolved to a resource id when it contains
                    // a slash after its first character.
                    int type = a.peekValue(index).type;
                    if (type == 1) {
                        this.resourceId = a.getResourceId(index, -1);
                    } else if (type == 3) {
                        this.tag = a.getString(index);
                        if (this.tag.indexOf("/") > 0) {
                            this.resourceId = a.getResourceId(index, -1);
                        }
                    } else {
                        a.getInteger(index, this.resourceId);
                    }
                    break;
                default:
            }
        }

        // The TypedArray goes back to the shared pool here, so it must not be read after this
        // line.
        a.recycle();
    }
}
