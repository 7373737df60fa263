/*
 * Runnable that runs one of three static logger routines on the given event logger, chosen by the
 * action code: 0 runs j, 1 runs c, any other value runs e.
 */
package unnamed;

import com.tiktok.appevents.TTAppEventLogger;

public final class LoggerTask implements Runnable {
  public final byte action;
  public final TTAppEventLogger logger;

  public LoggerTask(TTAppEventLogger tTAppEventLogger, byte action) {
    this.action = action;
    logger = tTAppEventLogger;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        TTAppEventLogger.j(logger);
        return;
      case 1:
        TTAppEventLogger.c(logger);
        return;
      default:
        TTAppEventLogger.e(logger);
        return;
    }
  }
}
