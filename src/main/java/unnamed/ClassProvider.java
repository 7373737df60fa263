package unnamed;

/**
 * Exposes the Java Class behind a type source.
 */
public interface ClassProvider extends TypeSource {
	Class getJavaType();
}
