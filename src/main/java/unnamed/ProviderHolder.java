/*
 * Pairs a fixed provider with a payload that may be assigned later.
 */
package unnamed;

public final class ProviderHolder {
    public final Provider provider;
    public Payload payload;

    public ProviderHolder(Provider provider) {
        this.provider = provider;
    }
}
