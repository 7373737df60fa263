/*
 * Each constructor fixes kind from the argument type it accepts. get, getResourceClass and getSize
 * switch on kind to cast the value, name its class and measure it.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

/**
 * Glide's simple resources (the engine's Resource interface): kind 0 bytes, kind 1 any object,
 * kind 2 a bitmap. None pools anything, so recycle does nothing.
 */
public final class ResourceHolder implements Resource {
    /**
     * Java picks the most specific constructor: a byte[] argument gives kind 0, a Bitmap gives
     * kind 2 and any other object gives kind 1. The default branches treat every value except 0
     * and 1 as a bitmap.
     */
    public final byte kind;
    public final Object value;

    public ResourceHolder(byte[] bArr) {
        this.kind = (byte) 0;
        ViewUtils2.checkNotNullWithMessage(bArr, "Argument must not be null");
        this.value = bArr;
    }

    private final void releaseLocal() {
    }

    private final void releaseBuffer() {
    }

    private final void releaseBitmap() {
    }

    @Override // Glide Resource
    public final void recycle() {
        switch (this.kind) {
        }
    }

    @Override // Glide Resource
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return byte[].class;
            case 1:
                // Reports the runtime class, so a wrapped String gives String.class, because no
                // declared type is kept.
                return this.value.getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override // Glide Resource
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (byte[]) this.value;
            case 1:
                return this.value;
            default:
                return (Bitmap) this.value;
        }
    }

    @Override // Glide Resource
    public final int getSize() {
        switch (this.kind) {
            case 0:
                // Counts one byte per element, so a 4096-element array reports 4096.
                return ((byte[]) this.value).length;
            case 1:
                // An arbitrary object counts as size 1, however much memory it uses.
                return 1;
            default:
                return Util.getBitmapByteSize((Bitmap) this.value);
        }
    }

    public ResourceHolder(Object obj) {
        this.kind = (byte) 1;
        ViewUtils2.checkNotNullWithMessage(obj, "Argument must not be null");
        this.value = obj;
    }

    public ResourceHolder(Bitmap bitmap) {
        this.kind = (byte) 2;
        this.value = bitmap;
    }
}
