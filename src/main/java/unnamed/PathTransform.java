/*
 * Abstract base whose subclasses apply a given Matrix to a Path, with each instance holding its
 * own Matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathTransform {

  public final Matrix matrix = new Matrix();

  public abstract void transformPath(Matrix transform, Path path);
}
