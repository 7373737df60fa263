/*
 * Looks up a Long for a name by running a lookup block through the recovery helper against the
 * database.
 */
package unnamed;

public final class LongLookup {
  public final Database database;
  public final QueryOptions options;

  public LongLookup(Database database) {
    this.database = database;
    options = new QueryOptions((byte) 1);
  }

  public final Long findIdByName(String name) {
    LookupBlock block = new LookupBlock(name, (byte) 4);
    return (Long) Recovery.runInDatabase(database, true, false, block);
  }
}
