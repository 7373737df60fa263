/*
 * A Callable subtype that declares no members of its own.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface ResultTask extends Callable {
}
