/*
 * Looks up child views by index and maps views back to indices or positions.
 */
package unnamed;

import android.view.View;

public interface ChildViewLookup {

    View getChildAt(int index);

    int getChildCount();

    int getFirstChildIndex();

    int indexOfView(View view);

    int getViewPosition(View itemView);
}
