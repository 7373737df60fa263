package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base node of a scene tree: each node keeps its children, an optional parent and the scene it
 * belongs to, and passes updates down to its children.
 */
public abstract class SceneNode {
    public static final SortComparator defaultTag;
    public static final ThreadLocalPool matrixPool;
    public static final ThreadLocalPool pointPool;
    public final boolean active;
    public final ModifierList actions;
    public float alpha;
    public float blue;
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
        // NaN bounds mean no min or max limit has been set yet.
        this.minX = Float.NaN;
        this.minY = Float.NaN;
        this.maxX = Float.NaN;
        this.maxY = Float.NaN;
        this.children = new CopyOnWriteArrayList();
        this.updaters = new CopyOnWriteArrayList();
        this.actions = new ModifierList(this);
        // 770 and 771 are the OpenGL constants GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, which give
        // standard alpha blending.
        this.srcBlend = 770;
        this.dstBlend = 771;
        this.visible = true;
        this.active = true;
    }
    
    public boolean hitTest(final TouchEvent event, final float x, final float y) {
        return false;
    }
    
    /**
     * Converts the point into local space, so rotation and scale are taken into account. The edges
     * count as inside.
     */
    public boolean containsPoint(final float x, final float y) {
        final float[] reuse = (float[]) SceneNode.pointPool.get();
        this.toLocal(x, y, reuse);
        return reuse[0] >= 0.0f && reuse[0] <= this.width && reuse[1] >= 0.0f && reuse[1] <= this.height;
    }
    
    /**
     * A null child is ignored. Adding the node to itself, or adding one of its own ancestors,
     * fails, because either would make a cycle that the recursive update and setScene calls would
     * never leave.
     */
    public void addChild(final SceneNode scene) {
        if (scene == null) {
            return;
        }
        if (scene == this) {
            Checks2.fail("An entity cannot attach itself as a child.");
            return;
        }
        // Walks up from this node through every ancestor, looking for the node being added.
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
        // Detaches the child from its old parent and its old scene first, so it is never listed
        // under two owners.
        final SceneNode parent = scene.parent;
        if (parent != null) {
            parent.removeChild(scene);
        }
        final SceneNode scene2 = scene.scene;
        if (scene2 != null) {
            scene2.removeChild(scene);
        }
        // The contains check keeps a re-added child from appearing twice.
        if (!this.children.contains(scene)) {
            this.children.add(scene);
        }
        scene.parent = this;
        scene.setScene(this.scene);
    }
    
    /**
     * Sets the scene recursively, so a whole subtree moves together.
     */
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
     * Builds a 2x3 affine matrix stored as [a, b, c, d, tx, ty]. It starts from identity at the
     * root and applies each ancestor's transform down to this node, so the result maps local
     * coordinates to world coordinates.
     */
    public final void computeMatrix(final float[] array) {
        final SceneNode parent = this.parent;
        if (parent == null) {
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
        RangeUtils.applyTransform(this, array);
    }
    
    public final void toLocal(final float x, final float y, final float[] array) {
        if (array.length < 2) {
            Checks2.fail("reuse must have room for 2 floats.");
            return;
        }
        // Uses a per-thread pooled array, so the contents are only valid until the next call on
        // the same thread.
        final float[] array2 = (float[]) SceneNode.matrixPool.get();
        this.computeMatrix(array2);
        final float determinant = array2[0] * array2[3] - array2[1] * array2[2];
        // a singular matrix only allows a plain offset from the node's position
        if (Math.abs(determinant) <= 1.0E-7f) {
            array[0] = x - this.x;
            array[1] = y - this.y;
            return;
        }
        // Inverts the affine matrix: first removes the translation, then applies the inverse of
        // the 2x2 part. For example, with scale 2 and translation 10, world x 14 maps to (14-10)/2
        // = 2.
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
        if (!this.children.remove(sceneNode)) {
            return false;
        }
        // The parent and scene links are cleared only after a successful remove, so a node that is
        // not a child is left alone.
        sceneNode.parent = null;
        sceneNode.setScene(null);
        return true;
    }
    
    public final void removeNonNoteChildren(final FailureListener failureListener) {
        // Iterates over a copy, because removeChild changes the children list during the loop.
        for (final SceneNode sceneNode : (List<SceneNode>) CollectionUtils.toList(this.children)) {
            boolean b = false;
            // Both branches give the same result: children typed NOTE, RHYTHM, REST or METER are
            // removed, whatever the mode.
            switch (failureListener.mode) {
                default: {
                    if (EqualityUtils.areEqual(sceneNode.type, "NOTE") || EqualityUtils.areEqual(sceneNode.type, "RHYTHM") || EqualityUtils.areEqual(sceneNode.type, "REST") || EqualityUtils.areEqual(sceneNode.type, "METER")) {
                        b = true;
                        break;
                    }
                    break;
                }
                case 19: {
                    if (EqualityUtils.areEqual(sceneNode.type, "NOTE") || EqualityUtils.areEqual(sceneNode.type, "RHYTHM") || EqualityUtils.areEqual(sceneNode.type, "REST") || EqualityUtils.areEqual(sceneNode.type, "METER")) {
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
    
    /**
     * Order of work: this node's actions first, then its update handlers, then its children
     * depth-first. A parent's changes are therefore visible to its children in the same frame.
     */
    public final void update(final float delta) {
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
        // Alpha is clamped to the range 0 to 1. The setters below clamp each color channel the
        // same way.
        this.alpha = RangeUtils.clamp(value, 0.0f, 1.0f);
    }
    
    public final void setOpacity(final float alpha) {
        this.setAlpha(alpha);
    }
    
    public final void setRgb(final float r, final float g, final float b) {
        this.setRgba(r, g, b, this.alpha);
    }
    
    public final void setRgba(final float r, final float g, final float b, final float a) {
        this.red = RangeUtils.clamp(r, 0.0f, 1.0f);
        this.green = RangeUtils.clamp(g, 0.0f, 1.0f);
        this.blue = RangeUtils.clamp(b, 0.0f, 1.0f);
        this.alpha = RangeUtils.clamp(a, 0.0f, 1.0f);
    }
    
    static {
        defaultTag = new SortComparator((byte) 14);
        matrixPool = new ThreadLocalPool((byte) 6);
        pointPool = new ThreadLocalPool((byte) 5);
    }
}
