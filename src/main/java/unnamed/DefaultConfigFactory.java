/*
 * Passes an ImageLoadingConfig to ConfigFactoryBase; loading the class also builds one instance
 * with a fresh default config.
 */
package unnamed;

public final class DefaultConfigFactory extends ConfigFactoryBase {
    static {
        ImageLoadingConfig defaultImageLoadingConfig = new ImageLoadingConfig();
        new DefaultConfigFactory(defaultImageLoadingConfig);
    }

    public DefaultConfigFactory(ImageLoadingConfig imageLoadingConfig) {
        super(imageLoadingConfig);
    }
}
