/*
 * Base node of a 2D scene graph: it holds position, size, colour, alpha, scale, rotation, pivots
 * and blend factors, plus a child list whose parent and scene links addChild and removeChild keep
 * in step. A node's transform is six floats [a, b, c, d, tx, ty] that map (x, y) to (a*x + c*y +
 * tx, b*x + d*y + ty); computeMatrix builds it from the root down through applyMatrix, and toLocal
 * inverts it so containsPoint can test a point in the node's own space. update runs the modifier
 * list, then the update handlers, then every child, all with the same delta. matrixPool and
 * pointPool supply the scratch arrays that toLocal and containsPoint fill.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public abstract class SceneNode {
    public static final SortComparator defaultTag;
    public static final ThreadLocalPool matrixPool;
    public static final ThreadLocalPool pointPool;
    public final boolean active;
    public final ModifierList actions;
    public float alpha;
    public float blue;
    /**
     * Copy-on-write iterators walk a snapshot, so children added or removed during update or
     * setScene do not disturb the loop in progress.
     */
    public final CopyOnWriteArrayList children;
    public short dstBlend;
    public String type;
    public float green;
    public float height;
    public float maxX;
    public float maxY;
    public float minX;
    public float minY;
    public SceneNode parent;
    public float red;
    public Scene scene;
    public float scaleX;
    public float scaleY;
    public short srcBlend;
    public final CopyOnWriteArrayList updaters;
    public float width;
    public float x;
    public float y;
    public boolean visible;
    public int zIndex;
    public boolean selected;
    public float rotation;
    
    public SceneNode() {
        this(0f, 0f, 0f, 0f);
    }
    
    public SceneNode(final float x, final float y, final float width, final float height) {
        super();
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.red = 1.0f;
        this.green = 1.0f;
        this.blue = 1.0f;
        this.alpha = 1.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        // NaN means no pivot is set: applyMatrix rotates around (minX, minY) and scales around
        // (maxX, maxY), falling back to the centre (width/2, height/2) for each NaN value.
        this.minX = Float.NaN;
        this.minY = Float.NaN;
        this.maxX = Float.NaN;
        this.maxY = Float.NaN;
        this.children = new CopyOnWriteArrayList();
        this.updaters = new CopyOnWriteArrayList();
        this.actions = new ModifierList(this);
        this.srcBlend = 770;
        this.dstBlend = 771;
        this.visible = true;
        this.active = true;
    }
    
    /**
     * The base node accepts no hits and always returns false.
     */
    public boolean hitTest(final TouchEvent event, final float x, final float y) {
        return false;
    }
    
    public boolean containsPoint(final float x, final float y) {
        final float[] reuse = (float[]) SceneNode.pointPool.get();
        this.toLocal(x, y, reuse);
        // The test includes the edges: with width 100 and height 50, local point (100, 50) counts
        // as inside, and (100.1, 50) does not.
        return reuse[0] >= 0.0f && reuse[0] <= this.width && reuse[1] >= 0.0f && reuse[1] <= this.height;
    }
    
    public void addChild(final SceneNode scene) {
        if (scene == null) {
            return;
        }
        // Attaching a node to itself is reported through Checks2 and the call returns without
        // changes.
        if (scene == this) {
            Checks2.fail("An entity cannot attach itself as a child.");
            return;
        }
        // The walk climbs this node's ancestors; finding the new child among them means the attach
        // would form a loop, so it is refused.
        SceneNode sceneNode = this;
        while (true) {
            sceneNode = sceneNode.parent;
            if (sceneNode == null) {
                break;
            }
            if (sceneNode == scene) {
                Checks2.fail("Cyclic entity hierarchy is not allowed.");
                return;
            }
        }
        // The child leaves its old parent and its old scene first, so it is no longer in either of
        // their children lists.
        final SceneNode parent = scene.parent;
        if (parent != null) {
            parent.removeChild(scene);
        }
        final SceneNode scene2 = scene.scene;
        if (scene2 != null) {
            scene2.removeChild(scene);
        }
        // The contains check keeps a repeated add from listing the same child twice.
        if (!this.children.contains(scene)) {
            this.children.add(scene);
        }
        scene.parent = this;
        // The whole subtree adopts this node's scene through the recursive setScene.
        scene.setScene(this.scene);
    }
    
    public final void setScene(final Scene scene) {
        this.scene = scene;
        final Iterator iterator = this.children.iterator();
        while (iterator.hasNext()) {
            ((SceneNode) iterator.next()).setScene(scene);
        }
    }
    
    public final void clearActions() {
        this.actions.clear();
    }
    
    /**
     * Recursion reaches the root, which starts from identity, and each node applies its own
     * transform on the way back; a parent at x 10 and a child at x 5, both unrotated and unscaled,
     * give tx 15.
     */
    public final void computeMatrix(final float[] array) {
        final SceneNode parent = this.parent;
        if (parent == null) {
            // Only the root checks the array length, since every other node passes the same array
            // up to it.
            if (array.length < 6) {
                Checks2.fail("matrix must have room for 6 floats.");
                return;
            }
            array[0] = 1.0f;
            array[1] = 0.0f;
            array[2] = 0.0f;
            array[3] = 1.0f;
            array[4] = 0.0f;
            array[5] = 0.0f;
        }
        else {
            parent.computeMatrix(array);
        }
        applyMatrix(this, array);
    }
    
    public final void toLocal(final float x, final float y, final float[] array) {
        if (array.length < 2) {
            Checks2.fail("reuse must have room for 2 floats.");
            return;
        }
        final float[] array2 = (float[]) SceneNode.matrixPool.get();
        this.computeMatrix(array2);
        // The determinant of the linear part [a c; b d]; a value near zero means the matrix cannot
        // be inverted.
        final float determinant = array2[0] * array2[3] - array2[1] * array2[2];
        // a singular matrix only allows a plain offset from the node's position
        if (Math.abs(determinant) <= 1.0E-7f) {
            array[0] = x - this.x;
            array[1] = y - this.y;
            return;
        }
        // The inverse removes the translation and then applies the inverse of [a c; b d]; with
        // translation (10, 20) and identity otherwise, point (15, 25) maps to (5, 5).
        final float dx = x - array2[4];
        final float dy = y - array2[5];
        final float inverse = 1.0f / determinant;
        array[0] = (array2[3] * dx - array2[2] * dy) * inverse;
        array[1] = (array2[0] * dy - array2[1] * dx) * inverse;
    }
    
    public final boolean removeChild(final SceneNode sceneNode) {
        if (sceneNode == null) {
            return false;
        }
        // Only a direct child is removed; for any other node the call returns false and touches no
        // links.
        if (!this.children.remove(sceneNode)) {
            return false;
        }
        sceneNode.parent = null;
        sceneNode.setScene(null);
        return true;
    }
    
    public final void removeNonNoteChildren(final FailureListener failureListener) {
        // The loop walks a copied list, so removeChild can change children while the loop goes on.
        for (final SceneNode sceneNode : (List<SceneNode>) CollectionsKt.toList(this.children)) {
            boolean b = false;
            // Mode 19 and every other mode apply the same test, so children typed NOTE, RHYTHM,
            // REST or METER are removed whatever the listener's mode.
            switch (failureListener.mode) {
                default: {
                    if (Intrinsics.areEqual(sceneNode.type, "NOTE") || Intrinsics.areEqual(sceneNode.type, "RHYTHM") || Intrinsics.areEqual(sceneNode.type, "REST") || Intrinsics.areEqual(sceneNode.type, "METER")) {
                        b = true;
                        break;
                    }
                    break;
                }
                case 19: {
                    if (Intrinsics.areEqual(sceneNode.type, "NOTE") || Intrinsics.areEqual(sceneNode.type, "RHYTHM") || Intrinsics.areEqual(sceneNode.type, "REST") || Intrinsics.areEqual(sceneNode.type, "METER")) {
                        b = true;
                        break;
                    }
                    break;
                }
            }
            if (b) {
                this.removeChild(sceneNode);
            }
        }
    }
    
    public final void update(final float delta) {
        // The order is this node's modifiers, then its handlers, then each child depth-first, all
        // with the same delta.
        this.actions.onUpdate(delta);
        final Iterator iterator = this.updaters.iterator();
        while (iterator.hasNext()) {
            ((UpdateHandler) iterator.next()).onUpdate(delta);
        }
        final Iterator iterator2 = this.children.iterator();
        while (iterator2.hasNext()) {
            ((SceneNode) iterator2.next()).update(delta);
        }
    }
    
    public final void addModifier(final ModifierInput lt) {
        this.actions.add(lt);
    }
    
    public void setAlpha(final float value) {
        // Alpha is clamped to [0, 1], so 1.5 becomes 1.0 and -0.2 becomes 0.0.
        this.alpha = RangesKt.coerceIn(value, 0.0f, 1.0f);
    }
    
    public final void setOpacity(final float alpha) {
        this.setAlpha(alpha);
    }
    
    public final void setColor(final float r, final float g, final float b) {
        // The three-argument form keeps the current alpha.
        this.setColor(r, g, b, this.alpha);
    }
    
    public final void setColor(final float r, final float g, final float b, final float a) {
        this.red = RangesKt.coerceIn(r, 0.0f, 1.0f);
        this.green = RangesKt.coerceIn(g, 0.0f, 1.0f);
        this.blue = RangesKt.coerceIn(b, 0.0f, 1.0f);
        this.alpha = RangesKt.coerceIn(a, 0.0f, 1.0f);
    }
    
    public static void transformPoint(float[] matrix, float x, float y, float[] out, int offset) {
        // Writes the transformed point at out[offset] and out[offset + 1].
        out[offset] = (matrix[0] * x) + (matrix[2] * y) + matrix[4];
        out[offset + 1] = (matrix[1] * x) + (matrix[3] * y) + matrix[5];
    }

    public static void applyMatrix(SceneNode sceneNode, float[] matrix) {
        translate(sceneNode.x, sceneNode.y, matrix);
        // Moves the origin to the node's position and then to the rotation pivot, so the rotation
        // below turns around that pivot.
        translate(Float.isNaN(sceneNode.minX) ? sceneNode.width * 0.5f : sceneNode.minX, Float.isNaN(sceneNode.minY) ? sceneNode.height * 0.5f : sceneNode.minY, matrix);
        float rotation = sceneNode.rotation;
        if (rotation != 0.0f) {
            // Degrees are converted to radians and the linear part is multiplied on the right by
            // [cos -sin; sin cos]; 90 degrees turns identity into a 0, b 1, c -1, d 0, sending (1,
            // 0) to (0, 1).
            float radians = (float) Math.toRadians((double) rotation);
            float sin = (float) Math.sin((double) radians);
            float cos = (float) Math.cos((double) radians);
            float m0 = matrix[0];
            float m1 = matrix[1];
            float m2 = matrix[2];
            float m3 = matrix[3];
            matrix[0] = (m0 * cos) + (m2 * sin);
            matrix[1] = (m1 * cos) + (m3 * sin);
            matrix[2] = (m0 * (-sin)) + (m2 * cos);
            matrix[3] = (m1 * (-sin)) + (m3 * cos);
        }
        // Undoes the rotation pivot, then moves to the scale pivot so the scaling happens around
        // it.
        translate(-(Float.isNaN(sceneNode.minX) ? sceneNode.width * 0.5f : sceneNode.minX), -(Float.isNaN(sceneNode.minY) ? sceneNode.height * 0.5f : sceneNode.minY), matrix);
        translate(Float.isNaN(sceneNode.maxX) ? sceneNode.width * 0.5f : sceneNode.maxX, Float.isNaN(sceneNode.maxY) ? sceneNode.height * 0.5f : sceneNode.maxY, matrix);
        float scaleX = sceneNode.scaleX;
        float scaleY = sceneNode.scaleY;
        // Scaling the first column by scaleX and the second by scaleY stretches the node's own x
        // and y axes.
        matrix[0] = matrix[0] * scaleX;
        matrix[1] = matrix[1] * scaleX;
        matrix[2] = matrix[2] * scaleY;
        matrix[3] = matrix[3] * scaleY;
        translate(-(Float.isNaN(sceneNode.maxX) ? sceneNode.width * 0.5f : sceneNode.maxX), -(Float.isNaN(sceneNode.maxY) ? sceneNode.height * 0.5f : sceneNode.maxY), matrix);
    }

    /**
     * Builds this node's matrix on top of a given parent matrix, or on identity when matrix is
     * null, and writes it to out without walking the parent chain.
     */
    public static void computeMatrix(SceneNode sceneNode, float[] matrix, float[] out) {
        if (out.length < 6) {
            Checks2.fail("out must have room for 6 floats.");
        } else if (matrix == null) {
            if (out.length < 6) {
                Checks2.fail("matrix must have room for 6 floats.");
                return;
            }
            out[0] = 1.0f;
            out[1] = 0.0f;
            out[2] = 0.0f;
            out[3] = 1.0f;
            out[4] = 0.0f;
            out[5] = 0.0f;
            applyMatrix(sceneNode, out);
        } else {
            // When out is the same array as matrix, the copy is skipped and the transform is
            // applied in place.
            if (matrix != out) {
                System.arraycopy(matrix, 0, out, 0, 6);
            }
            applyMatrix(sceneNode, out);
        }
    }

    /**
     * The corners come out as (0,0), (width,0), (width,height), (0,height) in out[0..7]; under
     * identity with width 4 and height 3 that is 0,0, 4,0, 4,3, 0,3.
     */
    public static void computeCorners(SceneNode sceneNode, float[] matrix, float[] out) {
        if (out.length < 8) {
            Checks2.fail("out must have room for 8 floats.");
            return;
        }
        transformPoint(matrix, 0.0f, 0.0f, out, 0);
        transformPoint(matrix, sceneNode.width, 0.0f, out, 2);
        transformPoint(matrix, sceneNode.width, sceneNode.height, out, 4);
        transformPoint(matrix, 0.0f, sceneNode.height, out, 6);
    }

    public static void translate(float dx, float dy, float[] matrix) {
        // The offset is taken along the current axes, so with a scaled by 2, translate(1, 0) adds
        // 2 to tx.
        matrix[4] = (matrix[2] * dy) + (matrix[0] * dx) + matrix[4];
        matrix[5] = (matrix[3] * dy) + (matrix[1] * dx) + matrix[5];
    }

    static {
        // The byte arguments pick each shared type's behaviour; matrixPool supplies the six-float
        // matrices and pointPool the two-float points used above.
        defaultTag = new SortComparator((byte) 14);
        matrixPool = new ThreadLocalPool((byte) 6);
        pointPool = new ThreadLocalPool((byte) 5);
    }
}
