/*
 * Shared drawable state that builds ShapeStateDrawable instances from itself. The copy constructor
 * shares every reference field with its source except bounds, which gets its own Rect, and
 * newDrawable hands this state to a new drawable with both path flags set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** State for {@link ShapeStateDrawable}. */
public class ShapeConstantState extends Drawable.ConstantState {
  public ShapePathProvider shapePathProvider;
  public ShapeModel shapeModel;
  public float cornerRadius;
  public ColorStateList tint = null;
  public ColorStateList backgroundTint = null;
  public ColorStateList strokeTint = null;
  public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
  public Rect bounds = null;
  public float scaleX = 1.0f;
  public float scaleY = 1.0f;
  public int alpha = 255;
  public float translateX = 0.0f;
  public float translateY = 0.0f;
  public int gravityFlags = 0;
  public int layerType = 0;
  public Paint.Style drawStyle = Paint.Style.FILL_AND_STROKE;

  public ShapeConstantState(ShapeModel shapeModel) {
    this.shapeModel = shapeModel;
    this.shapePathProvider = null;
  }

  public ShapeConstantState(ShapeConstantState other) {
    shapeModel = other.shapeModel;
    shapePathProvider = other.shapePathProvider;
    cornerRadius = other.cornerRadius;
    tint = other.tint;
    backgroundTint = other.backgroundTint;
    tintMode = other.tintMode;
    strokeTint = other.strokeTint;
    alpha = other.alpha;
    scaleX = other.scaleX;
    layerType = other.layerType;
    scaleY = other.scaleY;
    translateX = other.translateX;
    translateY = other.translateY;
    gravityFlags = other.gravityFlags;

    drawStyle = other.drawStyle;

    // A new Rect keeps later edits to one state's bounds from reaching the other; a null source
    // leaves bounds null.
    if (other.bounds != null) {
      bounds = new Rect(other.bounds);
    }
  }

  @Override
  public Drawable newDrawable() {
    ShapeStateDrawable shapeDrawable = new ShapeStateDrawable(this);
    // The new drawable starts with both path-dirty flags set rather than reusing any path data.
    shapeDrawable.pathDirty = true;
    shapeDrawable.strokePathDirty = true;
    return shapeDrawable;
  }

  @Override
  public final int getChangingConfigurations() {
    // 0 declares that no configuration change affects this state.
    return 0;
  }
}
