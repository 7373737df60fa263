/*
 * Read-only source of config, readiness, an untyped item list and an AdSize2 result.
 */
package unnamed;

import java.util.List;

public interface DataSource2 {
  ConfigData getConfig();

  boolean isReady();

  List getItems();

  AdSize2 getResult();
}
