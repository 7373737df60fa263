// Stand-in for DataStore's corruption handler in the form the tree's merged classes implement it
// (DataStore's own CorruptionHandler suspends): what to store in place of corrupt data.
package unnamed;

import androidx.datastore.core.CorruptionException;

public interface CorruptionRecovery {
    Object handleCorruption(CorruptionException exception);
}
