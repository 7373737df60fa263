package unnamed;

import com.google.android.gms.internal.play_billing.zzbr;

import java.util.logging.Logger;

/**
 * Lazy logger implementation.
 */
public final class LazyLogger {

  public final String loggerName;

  public final Object lock;

  /**
   * Volatile so a logger published under the lock is seen by threads that read it without locking.
   */
  public volatile Object logger;

  /**
   * Creates a new logger.
   *
   * @param clazz Class that will provide the name of the logger.
   */
  public LazyLogger(Class clazz) {
    this.lock = new zzbr();
    this.loggerName = clazz.getName();
  }

  /**
   * This constructor ignores options, invoker and scope.
   */
  public LazyLogger(String loggerName, LoggingOptions options, UnaryInvoker invoker, CoroutineScope2 scope) {
    this.loggerName = loggerName;
    this.lock = new Object();
  }

  /**
   * @return {@link Logger} instance.
   */
  public Logger getLogger() {
    // First check without locking; the check is repeated under the lock so only one logger is
    // created.
    Logger loggerInstance = (Logger) logger;
    if (loggerInstance != null) {
      return loggerInstance;
    }
    // The lock built by either constructor works here.
    synchronized (lock) {
      loggerInstance = (Logger) logger;
      if (loggerInstance == null) {
        loggerInstance = Logger.getLogger(loggerName);
        logger = loggerInstance;
      }
    }

    return loggerInstance;
  }
}
