package unnamed;

import kotlin.reflect.KDeclarationContainer;

/**
 * Exposes the Java Class behind a type source (the Kotlin stdlib's ClassBasedDeclarationContainer;
 * KClassRef implements that one).
 */
public interface ClassProvider extends KDeclarationContainer {
	Class getJavaType();
}
