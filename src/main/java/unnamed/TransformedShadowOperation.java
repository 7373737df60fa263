/*
 * Shadow operation that draws a list of child operations under its own stored matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransformedShadowOperation extends ShadowOperation {
    public final ArrayList operations;
    public final Matrix transform;

    public TransformedShadowOperation(ArrayList arrayList, Matrix matrix) {
        this.operations = arrayList;
        this.transform = matrix;
    }

    @Override
    public final void draw(Matrix matrix, ShadowRenderer shadowRenderer, int i, Canvas canvas) {
        // The matrix passed in is ignored; each child, in list order, receives this.transform
        // along with the same renderer, value and canvas.
        Iterator it = this.operations.iterator();
        while (it.hasNext()) {
            ((ShadowOperation) it.next()).draw(this.transform, shadowRenderer, i, canvas);
        }
    }
}
