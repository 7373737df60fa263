/*
 * Builds one of three objects on each get() call, chosen by the type byte. These are a video frame
 * processor factory made by reflection, a random session id, or a new DefaultInstance. Nothing is
 * cached, so every call makes a fresh result.
 */
package unnamed;

import android.util.Base64;

public final class LazyFactory implements ObjectSupplier {
    public final byte type;

    public LazyFactory(byte type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                try {
                    // Going through reflection needs no compile-time reference to the media3
                    // effect classes. Any Exception, including a missing class or a null factory
                    // from build, goes to ErrorHandler and null is returned.
                    Class<?> builderClass = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
                    Object builder = builderClass.getConstructor(new Class[0]).newInstance(new Object[0]);
                    Object factory = builderClass.getMethod("build", new Class[0]).invoke(builder, new Object[0]);
                    factory.getClass();
                    return (FrameProcessorFactory) factory;
                } catch (Exception e) {
                    ErrorHandler.handle(e);
                    return null;
                }
            case 1:
                // 12 random bytes as URL-safe Base64 on a single line
                byte[] bytes = new byte[12];
                SessionIds.random.nextBytes(bytes);
                // Example: 12 bytes are 96 bits, which encode to exactly 16 Base64 characters with
                // no padding.
                return Base64.encodeToString(bytes, 10);
            case 2:
                return new DefaultInstance();
            default:
                // Type bytes other than 0, 1 and 2 are rejected.
                throw new IllegalStateException();
        }
    }
}
