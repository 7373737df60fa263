/*
 * Batches quads from a SceneNode tree into OpenGL ES 2.0 triangle draws. drawSprite walks the tree
 * recursively, composes each node's transform, skips hidden, empty, culled or transparent nodes,
 * and appends six vertices either to a solid-color buffer or to a textured buffer. flush issues
 * the pending draw for the current drawMode. Changing mode, texture or blend function, or filling
 * a buffer, forces a flush first. initPrograms must run on the GL thread before drawing so program
 * handles and attribute locations exist. Textures are uploaded lazily and cached per Texture with
 * a version stamp; the volatile released flag stops cache work and uploads.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CancellationException;

public final class SpriteBatch {
    /**
     * 196608 bytes hold 49152 floats, which is 8192 vertices of 6 floats (x, y, r, g, b, a); this
     * capacity is why drawSprite flushes beyond 8192 vertices. The buffer is direct and
     * native-ordered because GL reads it in place.
     */
    public final FloatBuffer colorVertexBuffer = ByteBuffer.allocateDirect(196608).order(ByteOrder.nativeOrder()).asFloatBuffer();
    /**
     * 262144 bytes hold 65536 floats, which is 8192 vertices of 8 floats (x, y, u, v, r, g, b, a).
     */
    public final FloatBuffer textureVertexBuffer = ByteBuffer.allocateDirect(262144).order(ByteOrder.nativeOrder()).asFloatBuffer();

    /**
     * Counts vertices, not floats, written since the last flushColor; glDrawArrays takes it as the
     * vertex count.
     */
    public int colorVertexCount;
    public int textureVertexCount;

    public int colorProgram;
    public int textureProgram;
    /**
     * Program last made current by useColorProgram or useTextureProgram, so repeated switches to
     * the same program cost no GL calls.
     */
    public int currentProgram;

    /**
     * Texture id this batch last bound to GL_TEXTURE_2D, or 0; reset to 0 whenever that id is
     * deleted so it is never rebound.
     */
    public int boundTexture;
    /**
     * Tells which buffer holds pending vertices; NONE means nothing is batched.
     */
    public DrawMode drawMode = DrawMode.NONE;

    /**
     * Stays -1 until initPrograms links the color program and looks the attributes up.
     */
    public int colorPositionLoc = -1;
    public int colorColorLoc = -1;
    /**
     * Tracks whether the color attribute arrays are enabled, so a program switch can disable them.
     */
    public boolean colorAttribsEnabled;

    public int texturePositionLoc = -1;
    public int textureCoordLoc = -1;
    public int textureColorLoc = -1;
    public int textureSamplerLoc = -1;
    public boolean textureAttribsEnabled;
    /**
     * Texture of the pending textured batch; a sprite with another id forces a flush.
     */
    public int lastTextureId;
    /**
     * 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, the pair initPrograms sets; they
     * mirror the GL blend state so drawSprite can skip redundant glBlendFunc calls.
     */
    public short srcBlend = 770;
    public short dstBlend = 771;
    /**
     * Four corners (x0,y0 … x3,y3) of the current node's quad, overwritten for each node; safe
     * because a node's vertices are emitted before its children are visited.
     */
    public final float[] tmpVertexCoords = new float[8];
    public final float[] tmpPoint = new float[2];
    /**
     * Maps corner points in putColorVertex and putTextureVertex and is the culling test in
     * drawSprite.
     */
    public final AffineTransform transform = new AffineTransform((byte) 4);
    /**
     * Next free slot in spriteScratchPool; each visible node visited by drawSprite takes one slot.
     */
    public int textureDrawCount;
    /**
     * Passed to texture.load and replaced by the buffer it returns, so the next load can use it
     * again.
     */
    public ByteBuffer scratchBuffer;
    public final ActionCallback bufferAllocator = new ActionCallback(this, (byte) 16);
    /**
     * Pool of float[6] transform arrays; every visited node gets its own slot because its children
     * read it as their parent transform.
     */
    public final ArrayList spriteScratchPool = new ArrayList(256);
    /**
     * Maps each Texture to a TextureEntry holding its GL texture id and the version that was
     * uploaded.
     */
    public final HashMap textureCache = new HashMap();
    /**
     * Once set, drawSprite makes no cache or texture GL calls and uploadTexture returns false, so
     * textured sprites are not drawn.
     */
    public volatile boolean released;

    /**
     * Returns a compiled shader handle. If glCreateShader yields 0 it calls Checks2.fail and
     * returns 0; on a compile error it deletes the shader and throws with the info log.
     */
    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) {
            String details = Texts.withInt(type, "Failed to create shader type=");
            Checks2.fail(details);
            return 0;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compileStatus = new int[1];
        // 35713 is GL_COMPILE_STATUS; anything other than 1 (GL_TRUE) is treated as failure.
        GLES20.glGetShaderiv(shader, 35713, compileStatus, 0);
        if (compileStatus[0] != 1) {
            String infoLog = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            String message = "Failed to compile shader type=" + type + ": " + infoLog;
            throw new IllegalStateException(message.toString());
        } else {
            return shader;
        }
    }

    /**
     * Writes one 6-float vertex with the transformed position and the node's color; the layout
     * must match the 24-byte stride in flushColor. The caller counts the vertex.
     */
    public final void putColorVertex(FloatBuffer buffer, float x, float y, SceneNode sprite) {
        float[] point = tmpPoint;
        transform.mapPoint(x, y, point);
        buffer.put(point[0]);
        buffer.put(point[1]);
        buffer.put(sprite.red);
        buffer.put(sprite.green);
        buffer.put(sprite.blue);
        buffer.put(sprite.alpha);
    }

    /**
     * Writes one 8-float vertex; the layout must match the 32-byte stride and the offsets 0, 2 and
     * 4 in flushTexture.
     */
    public final void putTextureVertex(FloatBuffer buffer, float x, float y, float u, float v, float red, float green, float blue, float alpha) {
        float[] point = tmpPoint;
        transform.mapPoint(x, y, point);
        buffer.put(point[0]);
        buffer.put(point[1]);
        buffer.put(u);
        buffer.put(v);
        buffer.put(red);
        buffer.put(green);
        buffer.put(blue);
        buffer.put(alpha);
    }


    public final void flush() {
        // Ordinal 0 has nothing pending; 1 and 2 pick the color or texture flush by the enum's
        // declaration order.
        int ordinal = drawMode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                flushColor();
            } else if (ordinal == 2) {
                flushTexture();
            } else {
                Assertions.unreachable();
            }
        }
    }

    public final void flushColor() {
        // An empty batch only resets the mode, with no GL calls.
        if (colorVertexCount <= 0) {
            drawMode = DrawMode.NONE;
            return;
        }

        useColorProgram();

        FloatBuffer buffer = colorVertexBuffer;
        ((Buffer) buffer).position(0);
        // The attribute pointer starts at the buffer's current position, so position 0 gives x,y
        // and the later position 2 skips to the color; 5126 is GL_FLOAT and 24 is 6 floats of 4
        // bytes.
        GLES20.glVertexAttribPointer(colorPositionLoc, 2, 5126, false, 24, colorVertexBuffer);

        ((Buffer) buffer).position(2);
        GLES20.glVertexAttribPointer(colorColorLoc, 4, 5126, false, 24, colorVertexBuffer);

        ((Buffer) buffer).position(0);
        // 4 is GL_TRIANGLES; the clear afterwards resets position and limit so the next relative
        // puts start again at float 0.
        GLES20.glDrawArrays(4, 0, colorVertexCount);
        ((Buffer) buffer).clear();

        colorVertexCount = 0;
        drawMode = DrawMode.NONE;
    }

    public final void flushTexture() {
        if (textureVertexCount <= 0) {
            drawMode = DrawMode.NONE;
            return;
        }

        useTextureProgram();
        // Rebinds the tracked texture before drawing; 0 means no texture is known to be bound.
        if (boundTexture != 0) {
            GLES20.glBindTexture(3553, boundTexture);
        }

        FloatBuffer buffer = textureVertexBuffer;
        ((Buffer) buffer).position(0);
        // Stride 32 is 8 floats of 4 bytes; positions 0, 2 and 4 select the position, texture
        // coordinate and color of each vertex.
        GLES20.glVertexAttribPointer(texturePositionLoc, 2, 5126, false, 32, textureVertexBuffer);

        ((Buffer) buffer).position(2);
        GLES20.glVertexAttribPointer(textureCoordLoc, 2, 5126, false, 32, textureVertexBuffer);

        ((Buffer) buffer).position(4);
        GLES20.glVertexAttribPointer(textureColorLoc, 4, 5126, false, 32, textureVertexBuffer);

        ((Buffer) buffer).position(0);
        GLES20.glDrawArrays(4, 0, textureVertexCount);
        ((Buffer) buffer).clear();

        textureVertexCount = 0;
        drawMode = DrawMode.NONE;
    }

    public final void initPrograms() {
        // Each program is built only while its handle is 0, so later calls just reapply blending.
        // A failed link resets the handle to 0 so the next call retries; a failed glCreateProgram
        // returns before the rest of the setup.
        if (colorProgram == 0) {
            int vertexShader = compileShader(35633,
                    "\n            attribute vec2 aPosition;\n            attribute vec4 aColor;\n            varying vec4 vColor;\n\n            void main() {\n                vColor = aColor;\n                gl_Position = vec4(aPosition, 0.0, 1.0);\n            }\n        ");
            int fragmentShader = compileShader(35632,
                    "\n            precision mediump float;\n            varying vec4 vColor;\n\n            void main() {\n                gl_FragColor = vColor;\n            }\n        ");
            colorProgram = GLES20.glCreateProgram();
            if (colorProgram == 0) {
                String details = "Failed to create OpenGL color program.";
                Checks2.error(details);
                return;
            }

            GLES20.glAttachShader(colorProgram, vertexShader);
            GLES20.glAttachShader(colorProgram, fragmentShader);
            GLES20.glLinkProgram(colorProgram);

            int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(colorProgram, 35714, linkStatus, 0);
            if (linkStatus[0] != 1) {
                String infoLog = GLES20.glGetProgramInfoLog(colorProgram);
                GLES20.glDeleteProgram(colorProgram);
                colorProgram = 0;
                ErrorReporter.report(HashCombiner.concat("Failed to link OpenGL color program: ", infoLog));
                return;
            }

            // Locations are read only after a successful link. The shaders can then be deleted
            // because the linked program keeps them.
            colorPositionLoc = GLES20.glGetAttribLocation(colorProgram, "aPosition");
            colorColorLoc = GLES20.glGetAttribLocation(colorProgram, "aColor");
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
        }

        if (textureProgram == 0) {
            int vertexShader = compileShader(35633,
                    "\n            attribute vec2 aPosition;\n            attribute vec2 aTexCoord;\n            attribute vec4 aColor;\n            varying vec2 vTexCoord;\n            varying vec4 vColor;\n\n            void main() {\n                vTexCoord = aTexCoord;\n                vColor = aColor;\n                gl_Position = vec4(aPosition, 0.0, 1.0);\n            }\n        ");
            int fragmentShader = compileShader(35632,
                    "\n            precision mediump float;\n            uniform sampler2D uTexture;\n            varying vec2 vTexCoord;\n            varying vec4 vColor;\n\n            void main() {\n                gl_FragColor = texture2D(uTexture, vTexCoord) * vColor;\n            }\n        ");
            textureProgram = GLES20.glCreateProgram();
            if (textureProgram == 0) {
                String details = "Failed to create OpenGL texture program.";
                Checks2.error(details);
                return;
            }

            GLES20.glAttachShader(textureProgram, vertexShader);
            GLES20.glAttachShader(textureProgram, fragmentShader);
            GLES20.glLinkProgram(textureProgram);

            int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(textureProgram, 35714, linkStatus, 0);
            if (linkStatus[0] != 1) {
                String infoLog = GLES20.glGetProgramInfoLog(textureProgram);
                GLES20.glDeleteProgram(textureProgram);
                textureProgram = 0;
                ErrorReporter.report(HashCombiner.concat("Failed to link OpenGL texture program: ", infoLog));
                return;
            }

            texturePositionLoc = GLES20.glGetAttribLocation(textureProgram, "aPosition");
            textureCoordLoc = GLES20.glGetAttribLocation(textureProgram, "aTexCoord");
            textureColorLoc = GLES20.glGetAttribLocation(textureProgram, "aColor");
            textureSamplerLoc = GLES20.glGetUniformLocation(textureProgram, "uTexture");
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
        }

        // 3042 is GL_BLEND. The cached pair is reset so drawSprite's comparison matches the real
        // GL state.
        GLES20.glEnable(3042);
        GLES20.glBlendFunc(770, 771);
        srcBlend = 770;
        dstBlend = 771;
    }

    public final void drawSprite(SceneNode node, float[] parentTransform) {
        // Hidden nodes skip their whole subtree and take no pool slot.
        if (!node.visible) {
            return;
        }
        float[] transform;
        // Reuses the next pooled array if one exists, else grows the pool by one; either way
        // textureDrawCount advances.
        if (textureDrawCount < spriteScratchPool.size()) {
            Object obj = spriteScratchPool.get(textureDrawCount++);
            transform = (float[]) obj;
        } else {
            transform = new float[6];
            spriteScratchPool.add(transform);
            textureDrawCount++;
        }
        RangeUtils.computeTransform(node, parentTransform, transform);
        // A node with no area emits nothing and is not culled, but its children (if active) are
        // still drawn with its transform.
        if (node.width <= 0.0f || node.height <= 0.0f) {
            for (Object child : node.active ? node.children : EmptyList.INSTANCE) {
                drawSprite((SceneNode) child, transform);
            }
            return;
        }
        RangeUtils.computeCorners(node, transform, tmpVertexCoords);
        // A culled node skips its children as well.
        if (node.selected && !this.transform.intersects(tmpVertexCoords)) {
            // Only nodes with selected set are tested against this.transform.intersects.
            return;
        }
        // Fully transparent nodes emit nothing and leave the blend state as it is, but children
        // still render.
        if (node.alpha <= 0.0f) {
            for (Object child : node.active ? node.children : EmptyList.INSTANCE) {
                drawSprite((SceneNode) child, transform);
            }
            return;
        }

        short srcBlend = node.srcBlend;
        short dstBlend = node.dstBlend;
        // Pending vertices were batched under the old blend function, so they are drawn before it
        // changes.
        if (srcBlend != this.srcBlend || dstBlend != this.dstBlend) {
            flush();
            GLES20.glBlendFunc(srcBlend, dstBlend);
            this.srcBlend = srcBlend;
            this.dstBlend = dstBlend;
        }

        if (node instanceof  Sprite) {
            Sprite sprite = (Sprite) node;
            TextureRegion region = sprite.getTextureRegion();
            Texture texture;
            Integer textureId = null;
            Texture texture2 = region.texture;
            if (texture2 == null) {
                texture = null;
            } else {
                texture = texture2;
            }
            if (texture != null) {
                Integer id = null;
                // While released, id stays null: the sprite is not drawn, but its children are
                // still visited.
                if (!this.released) {
                    long textureVersion = texture.version;
                    TextureEntry entry = (TextureEntry) textureCache.get(texture);
                    // An invalid texture loses its GL texture and cache entry, and nothing is
                    // drawn.
                    if (texture.valid) {
                        // A cache hit needs a matching version; for example entry version 3
                        // against texture version 4 falls through to re-upload.
                        if (entry != null && entry.version == textureVersion) {
                            id = entry.id;
                        } else {
                            // Set when the cached texture was re-uploaded or the context was released meanwhile.
                            boolean resolved = false;
                            // A stale entry with sources is refilled in place with glTexSubImage2D
                            // on its existing id, then the previous binding is restored (unbound
                            // if it was 0, unchanged if it was this id).
                            if (entry != null) {
                                boolean uploaded = !texture.sources.isEmpty();
                                if (uploaded) {
                                    int prevTexture = boundTexture;
                                    GLES20.glBindTexture(3553, entry.id);
                                    uploaded = uploadTexture(texture, false);
                                    if (prevTexture != 0) {
                                        if (prevTexture != entry.id) {
                                            GLES20.glBindTexture(3553, prevTexture);
                                        }
                                    } else {
                                        GLES20.glBindTexture(3553, 0);
                                    }
                                }
                                // On success the entry takes the current version. If released
                                // during upload the entry is kept and nothing is drawn. Otherwise
                                // the GL texture is deleted and a fresh one may be created below.
                                if (uploaded) {
                                    textureCache.put(texture, new TextureEntry(entry.id, textureVersion));
                                    id = entry.id;
                                    resolved = true;
                                } else if (this.released) {
                                    resolved = true;
                                } else {
                                    if (boundTexture == entry.id) {
                                        boundTexture = 0;
                                    }
                                    GLES20.glDeleteTextures(1, new int[]{entry.id}, 0);
                                    textureCache.remove(texture);
                                }
                            }
                            // Creates a new texture with linear filtering (9729) and clamp-to-edge
                            // wrapping (33071). glGenTextures returning 0 leaves the sprite
                            // undrawn, and a failed upload deletes the generated id.
                            if (!resolved && !texture.sources.isEmpty()) {
                                int[] textureIds = new int[1];
                                GLES20.glGenTextures(1, textureIds, 0);
                                int id2 = textureIds[0];
                                if (id2 != 0) {
                                    int prevTexture = boundTexture;
                                    GLES20.glBindTexture(3553, id2);
                                    GLES20.glTexParameteri(3553, 10241, 9729);
                                    GLES20.glTexParameteri(3553, 10240, 9729);
                                    GLES20.glTexParameteri(3553, 10242, 33071);
                                    GLES20.glTexParameteri(3553, 10243, 33071);
                                    boolean uploaded2 = uploadTexture(texture, true);
                                    if (prevTexture != 0) {
                                        if (prevTexture != id2) {
                                            GLES20.glBindTexture(3553, prevTexture);
                                        }
                                    } else {
                                        GLES20.glBindTexture(3553, 0);
                                    }
                                    if (uploaded2) {
                                        textureCache.put(texture, new TextureEntry(id2, textureVersion));
                                        id = id2;
                                    } else {
                                        GLES20.glDeleteTextures(1, textureIds, 0);
                                    }
                                }
                            }
                        }
                    } else {
                        if (entry != null) {
                            if (this.boundTexture == entry.id) {
                                this.boundTexture = 0;
                            }
                            GLES20.glDeleteTextures(1, new int[]{entry.id}, 0);
                            textureCache.remove(texture);
                        }
                    }
                }
                if (id != null) {
                    textureId = id;
                }
                if (textureId != null) {
                    // Entering texture mode or changing texture first draws whatever is pending in
                    // either buffer, then switches program and binding.
                    if (drawMode != DrawMode.TEXTURE || lastTextureId != textureId) {
                        flush();
                        useTextureProgram();
                        if (boundTexture != textureId) {
                            GLES20.glBindTexture(3553, textureId);
                            boundTexture = textureId;
                        }
                        lastTextureId = textureId;
                        drawMode = DrawMode.TEXTURE;
                    } else if (textureVertexCount + 6 > 8192) {
                        flushTexture();
                        useTextureProgram();
                        if (boundTexture != textureId) {
                            GLES20.glBindTexture(3553, textureId);
                            boundTexture = textureId;
                        }
                        lastTextureId = textureId;
                        drawMode = DrawMode.TEXTURE;
                    }

                    float u1 = region.getU();
                    float v1 = region.getV();
                    float u2 = region.getU2();
                    float v2 = region.getV2();
                    float red = sprite.red;
                    float green = sprite.green;
                    float blue = sprite.blue;
                    float alpha = sprite.alpha;

                    FloatBuffer vertexBuffer = textureVertexBuffer;
                    float[] coords = tmpVertexCoords;
                    // Corners 0,1,3 and 3,1,2 form two triangles sharing the 1–3 diagonal; corner
                    // 0 gets (u1,v1), 1 (u2,v1), 3 (u1,v2) and 2 (u2,v2).
                    putTextureVertex(vertexBuffer, coords[0], coords[1], u1, v1, red, green, blue, alpha);
                    putTextureVertex(vertexBuffer, coords[2], coords[3], u2, v1, red, green, blue, alpha);
                    putTextureVertex(vertexBuffer, coords[6], coords[7], u1, v2, red, green, blue, alpha);
                    putTextureVertex(vertexBuffer, coords[6], coords[7], u1, v2, red, green, blue, alpha);
                    putTextureVertex(vertexBuffer, coords[2], coords[3], u2, v1, red, green, blue, alpha);
                    putTextureVertex(vertexBuffer, coords[4], coords[5], u2, v2, red, green, blue, alpha);
                    textureVertexCount += 6;
                }
            }

        } else {
            float[] coords = tmpVertexCoords;
            FloatBuffer vertexBuffer = colorVertexBuffer;
            // Solid quads batch the same way, with the node's own color on every vertex and the
            // same 8192-vertex limit.
            if (drawMode != DrawMode.COLOR) {
                flush();
                useColorProgram();
                drawMode = DrawMode.COLOR;
            } else if (colorVertexCount + 6 > 8192) {
                flushColor();
                useColorProgram();
                drawMode = DrawMode.COLOR;
            }

            putColorVertex(vertexBuffer, coords[0], coords[1], node);
            putColorVertex(vertexBuffer, coords[2], coords[3], node);
            putColorVertex(vertexBuffer, coords[6], coords[7], node);
            putColorVertex(vertexBuffer, coords[6], coords[7], node);
            putColorVertex(vertexBuffer, coords[2], coords[3], node);
            putColorVertex(vertexBuffer, coords[4], coords[5], node);
            colorVertexCount += 6;
        }

        // Children are emitted after this node's quad and inherit its composed transform; inactive
        // nodes draw themselves but not their children.
        for (Object child : node.active ? node.children : EmptyList.INSTANCE) {
            drawSprite((SceneNode) child, transform);
        }
    }

    /**
     * Fills the texture currently bound to GL_TEXTURE_2D, so the caller binds it first. A width or
     * height below 1 becomes 1; for example 0 by 16 uploads 1 by 16.
     */
    public final boolean uploadTexture(Texture texture, boolean create) {
        int width = texture.width;
        if (width < 1) {
            width = 1;
        }
        int height = texture.height;
        if (height < 1) {
            height = 1;
        }

        ByteBuffer returned;
        try {
            returned = texture.load(scratchBuffer, bufferAllocator);
        } catch (CancellationException e) {
            return false;
        }

        scratchBuffer = returned;
        // released is checked after the load, since loading may run long enough for it to be set.
        boolean noContext = released;
        if (noContext) {
            return false;
        }

        if (create) {
            // 6408 and 5121 are GL_RGBA and GL_UNSIGNED_BYTE. create allocates new storage,
            // otherwise the existing image is overwritten from the origin.
            GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, returned);
        } else {
            GLES20.glTexSubImage2D(3553, 0, 0, 0, width, height, 6408, 5121, returned);
        }
        return true;
    }

    public final void useColorProgram() {
        // Before initPrograms both handles and currentProgram are 0, so this returns without any
        // GL call.
        if (currentProgram == colorProgram) {
            return;
        }

        // The other program's attribute arrays are disabled first, so only the current program's
        // arrays are enabled.
        if (textureAttribsEnabled) {
            GLES20.glDisableVertexAttribArray(texturePositionLoc);
            GLES20.glDisableVertexAttribArray(textureCoordLoc);
            GLES20.glDisableVertexAttribArray(textureColorLoc);
            textureAttribsEnabled = false;
        }

        GLES20.glUseProgram(colorProgram);
        if (!colorAttribsEnabled) {
            GLES20.glEnableVertexAttribArray(colorPositionLoc);
            GLES20.glEnableVertexAttribArray(colorColorLoc);
            colorAttribsEnabled = true;
        }
        currentProgram = colorProgram;
    }

    public final void useTextureProgram() {
        if (currentProgram == textureProgram) {
            return;
        }

        if (colorAttribsEnabled) {
            GLES20.glDisableVertexAttribArray(colorPositionLoc);
            GLES20.glDisableVertexAttribArray(colorColorLoc);
            colorAttribsEnabled = false;
        }

        GLES20.glUseProgram(textureProgram);
        if (!textureAttribsEnabled) {
            GLES20.glEnableVertexAttribArray(texturePositionLoc);
            GLES20.glEnableVertexAttribArray(textureCoordLoc);
            GLES20.glEnableVertexAttribArray(textureColorLoc);
            textureAttribsEnabled = true;
        }

        // 33984 is GL_TEXTURE0. The sampler is pointed at unit 0, the unit the glBindTexture calls
        // bind on, and this is redone only when switching programs.
        GLES20.glActiveTexture(33984);
        GLES20.glUniform1i(textureSamplerLoc, 0);
        currentProgram = textureProgram;
    }
}
