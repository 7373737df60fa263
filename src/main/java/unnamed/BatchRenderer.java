/*
 * Walks a scene-node tree depth first and turns each visible, sized node into a two-triangle quad
 * of 8-float vertices in a BatchBuffer. Consecutive quads that share a texture key and a
 * source/destination blend pair are grouped into one batch. drawNode computes each node's matrix
 * into a pooled array and recurses with it; addQuadVertices and addVertex append the vertices,
 * mapping positions through transform. flushBatch closes the current run whenever the key or blend
 * changes. The run in progress lives in lastKey, lastFlagsA, lastFlagsB and pendingCount, so the
 * last run is recorded only by a further flushBatch call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Iterator;

public final class BatchRenderer {
    
    public final BatchBuffer buffer;
    /**
     * Keyed by identity, so each distinct Texture object gets exactly one TextureEntry appended to
     * buffer.textures, even if two textures compare equal.
     */
    public final IdentityHashMap indexMap;
    /**
     * Pool of 6-float matrices. drawNode takes one at layerIndex for each visible node it visits
     * and adds a new one only when the index reaches the pool size.
     */
    public final ArrayList layers = new ArrayList<>(256);
    public int layerIndex;
    public int pendingCount;
    /**
     * Long.MIN_VALUE means no run has started yet; flushBatch records nothing while it holds.
     */
    public long lastKey = Long.MIN_VALUE;
    public short lastFlagsA;
    public short lastFlagsB;
    /**
     * Four transformed corners as x,y pairs, written by computeCorners and read by both the cull
     * test and addQuadVertices.
     */
    public final float[] tmpBox = new float[8];
    public final float[] rectBuf = new float[4];
    public final float[] pointBuf = new float[2];
    /**
     * Maps every vertex position in addVertex and supplies the bounds for the cull test.
     */
    public final AffineTransform transform;

    public BatchRenderer() {
        super();

        this.buffer = new BatchBuffer();
        this.indexMap = new IdentityHashMap();
        this.transform = new AffineTransform((byte)(4));
    }

    public final void drawNode(SceneNode node, float[] parentMatrix) {
        // An invisible node skips its own quad and its whole subtree.
        if (!(node.visible)) return;

        if (layerIndex >= layers.size()) {
            layers.add(new float[6]);
        }
        // The slot is taken before any culling or size check, so culled and empty nodes still use
        // one.
        float[] localMatrix = (float[]) layers.get(layerIndex++);
        SceneNode.computeMatrix(node, parentMatrix, localMatrix);

        drawQuad:
        {
            // Zero-size nodes draw nothing, but their children are still visited below.
            if (node.width > 0.0F && node.height > 0.0F) {
                // Culling is tested only for nodes with selected set; other nodes are drawn
                // whatever their bounds.
                SceneNode.computeCorners(node, localMatrix, tmpBox);

                // culled nodes skip their whole subtree
                if (node.selected && !transform.intersects(tmpBox)) {
                    return;
                }

                // Fully transparent nodes skip the quad and the batching, but still recurse into
                // their children.
                if (node.alpha > 0.0F) {
                    Sprite sprite = node instanceof Sprite ? (Sprite) node : null;
                    TextureRegion region = sprite != null ? sprite.getTextureRegion() : null;
                    Texture texture = region != null ? region.texture : null;

                    // Registers each texture once, whether or not it is uploaded yet.
                    if (texture != null && !indexMap.containsKey(texture)) {
                        TextureEntry entry = new TextureEntry(texture.handle, texture, texture.source, texture.uploaded, false);
                        indexMap.put(texture, entry);
                        buffer.textures.add(entry);
                    }

                    long key;
                    if (region != null && texture != null && texture.uploaded) {
                        key = texture.handle;
                    } else {
                        // a sprite whose texture is not ready draws nothing
                        if (sprite != null) {
                            break drawQuad;
                        }
                        // Only nodes that are not Sprites reach here; they draw untextured under
                        // key 0.
                        key = 0L;
                    }

                    short srcBlend = node.srcBlend;
                    short dstBlend = node.dstBlend;

                    // Any change of key or of either blend value closes the pending run. Two
                    // sprites with texture handle 7 and equal blends extend one run to 12
                    // vertices; a third with handle 9 flushes a batch of 12 before starting its
                    // own.
                    if (key != lastKey || srcBlend != lastFlagsA || dstBlend != lastFlagsB) {
                        flushBatch();
                        lastKey = key;
                        lastFlagsA = srcBlend;
                        lastFlagsB = dstBlend;
                    }

                    // Key 0 takes the untextured path even for an uploaded texture whose handle is
                    // 0.
                    if (region != null && texture != null && key != 0L) {
                        float[] rect = rectBuf;
                        float u0 = region.u0();
                        float v0 = region.v0();
                        float u1 = region.u1();
                        float v1 = region.v1();
                        int textureWidth = texture.width;
                        // Half a texel in UV units; a size below 1 is treated as 1 to avoid
                        // dividing by zero. Width 256 gives 0.5 / 256 = 0.001953125.
                        float hTexelW = 0.5F / (textureWidth < 1 ? 1 : textureWidth);
                        int textureHeight = texture.height;
                        float hTexelH = 0.5F / (textureHeight < 1 ? 1 : textureHeight);

                        // Moves both edges half a texel toward the middle only when the span
                        // exceeds one texel, so tiny regions are not inverted. A flipped region
                        // (u0 > u1) is moved the other way. With width 256, a full 0..1 span
                        // becomes about 0.00195..0.99805.
                        if (Math.abs(u1 - u0) > hTexelW * 2.0F) {
                            if (u0 < u1) {
                                u0 += hTexelW;
                                u1 -= hTexelW;
                            } else {
                                u0 -= hTexelW;
                                u1 += hTexelW;
                            }
                        }

                        if (Math.abs(v1 - v0) > hTexelH * 2.0F) {
                            if (v0 < v1) {
                               v0 += hTexelH;
                               v1 -= hTexelH;
                            } else {
                               v0 -= hTexelH;
                               v1 += hTexelH;
                            }
                        }

                        // Clamping keeps each coordinate inside 0..1 after the inset.
                        rect[0] = RangeUtils.clamp(u0, 0.0F, 1.0F);
                        rect[1] = RangeUtils.clamp(v0, 0.0F, 1.0F);
                        rect[2] = RangeUtils.clamp(u1, 0.0F, 1.0F);
                        rect[3] = RangeUtils.clamp(v1, 0.0F, 1.0F);

                        float[] clamped = rectBuf;
                        addQuadVertices(node, clamped[0], clamped[1], clamped[2], clamped[3]);
                    } else {
                        // -1 in every UV slot marks a quad drawn without a texture.
                        addQuadVertices(node, -1.0F, -1.0F, -1.0F, -1.0F);
                    }

                    // pendingCount counts vertices, six per quad.
                    pendingCount += 6;
                }
            }
        }

        // An inactive node keeps its own quad, but none of its children are drawn. Each child uses
        // this node's matrix as its parent.
        for (Iterator iterator = (!node.active ? EmptyList.INSTANCE : node.children).iterator(); iterator.hasNext();) {
            SceneNode child = (SceneNode) iterator.next();
            drawNode(child, localMatrix);
        }
    }

    /**
     * Reserves 48 floats (6 vertices × 8 floats) by doubling the array length until it fits, then
     * writes the quad from tmpBox with the node's color. For example, a length of 1024 with 1000
     * used needs 1048, so the array grows to 2048.
     */
    public final void addQuadVertices(SceneNode node, float u0, float v0, float u1, float v1) {
        BatchBuffer target = buffer;
        int required = target.vertexCount + 48;
        if (required > target.vertices.length) {
            int length;
            for (length = target.vertices.length; length < required; length <<= 1) {
            }
            target.vertices = Arrays.copyOf(target.vertices, length);
        }

        float red = node.red;
        float green = node.green;
        float blue = node.blue;
        float alpha = node.alpha;
        // The triangles use tmpBox corners 0,1,3 and 3,1,2, sharing the 1–3 diagonal. Corner 0
        // gets (u0,v0), 1 gets (u1,v0), 2 gets (u1,v1) and 3 gets (u0,v1).
        float[] box = tmpBox;
        // two triangles per quad
        addVertex(box[0], box[1], red, green, blue, alpha, u0, v0);
        addVertex(box[2], box[3], red, green, blue, alpha, u1, v0);
        addVertex(box[6], box[7], red, green, blue, alpha, u0, v1);
        addVertex(box[6], box[7], red, green, blue, alpha, u0, v1);
        addVertex(box[2], box[3], red, green, blue, alpha, u1, v0);
        addVertex(box[4], box[5], red, green, blue, alpha, u1, v1);
    }

    /**
     * Appends one batch entry (key, vertex count and both blends) for the vertices added since the
     * last flush. Does nothing if no run has started or no vertices are pending.
     */
    public final void flushBatch() {
        if (lastKey != Long.MIN_VALUE && pendingCount != 0) {
            BatchBuffer target = buffer;
            int required = target.batchCount + 1;
            long[] keys = target.batchKeys;
            
            // The four parallel arrays are grown together to a doubled length measured from
            // batchKeys, so they stay the same size.
            if (required > keys.length) {
                int length;
                for (length = keys.length; length < required; length <<= 1) {
                }
                target.batchKeys = Arrays.copyOf(target.batchKeys, length);
                target.batchCounts = Arrays.copyOf(target.batchCounts, length);
                target.srcBlends = Arrays.copyOf(target.srcBlends, length);
                target.dstBlends = Arrays.copyOf(target.dstBlends, length);
            }

            int index = target.batchCount;
            target.batchKeys[index] = lastKey;
            target.batchCounts[index] = pendingCount;
            target.srcBlends[index] = lastFlagsA;
            target.dstBlends[index] = lastFlagsB;
            target.batchCount = index + 1;
            pendingCount = 0;
        }
    }

    /**
     * Writes one vertex as x, y, red, green, blue, alpha, u, v at vertexCount and advances by 8.
     * It does not grow the array; it relies on the 48-float reservation made in addQuadVertices.
     */
    public final void addVertex(float x, float y, float red, float green, float blue, float alpha, float u, float v) {
        BatchBuffer target = buffer;
        float[] vertices = target.vertices;
        int offset = target.vertexCount;
        AffineTransform matrix = transform;
        float[] point = pointBuf;
        matrix.mapPoint(x, y, point);
        vertices[offset] = point[0];
        vertices[offset + 1] = point[1];
        vertices[offset + 2] = red;
        vertices[offset + 3] = green;
        vertices[offset + 4] = blue;
        vertices[offset + 5] = alpha;
        vertices[offset + 6] = u;
        vertices[offset + 7] = v;
        target.vertexCount = offset + 8;
    }
}
