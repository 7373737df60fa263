/*
 * Abstract closeable dispatcher that subclasses back with an Executor; the static block touches
 * TaskDispatcher.Companion so it is loaded first.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class ExecutorBase extends TaskDispatcher implements Closeable, AutoCloseable {
	public abstract Executor getExecutor();

	static {
		TaskDispatcher.Companion.getClass();
	}
}
