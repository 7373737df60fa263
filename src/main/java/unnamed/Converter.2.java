/*
 * Reports a Class and turns any object into a ResettableSource.
 */
package unnamed;

public interface Converter {
    Class getType();

    ResettableSource convert (Object data);

}
