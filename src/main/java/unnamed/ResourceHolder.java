package unnamed;

import android.graphics.Bitmap;

public final class ResourceHolder implements ResourceHandle {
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

    @Override // unnamed.ResourceHandle
    public final void recycle() {
        switch (this.kind) {
        }
    }

    @Override // unnamed.ResourceHandle
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return byte[].class;
            case 1:
                return this.value.getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override // unnamed.ResourceHandle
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

    @Override // unnamed.ResourceHandle
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return ((byte[]) this.value).length;
            case 1:
                return 1;
            default:
                return BitmapSizes.getByteSize((Bitmap) this.value);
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
