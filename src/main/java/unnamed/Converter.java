/*
 * Declares one method that turns an AdCallback into an object and one that takes an object in.
 */
package unnamed;

public interface Converter {
    Object convert(AdCallback callback);
    void accept(Object value);
}
