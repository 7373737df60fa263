package unnamed;

/**
 * A spec that returns adjusted instances of itself.
 */
public interface ConfigurableSpec extends SdkSpec {
    dramerex.ek0 getOptions();

    ConfigurableSpec copy();

    public ConfigurableSpec withExtension(SpecExtension extension);

    public ConfigurableSpec withOption(SpecOption option);
}
