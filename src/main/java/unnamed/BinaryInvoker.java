/*
 * Kotlin two-argument function type whose invoke takes and returns plain objects.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BinaryInvoker
        extends Function2
{

    Object invoke(Object arg0, Object arg1);
}
