// Stand-in for DataStore's store as its initializer API writes through it (the store's writeData is
// internal to datastore-core): writes new data, updating the cached copy when asked.
package unnamed

interface Migrator {
    suspend fun writeData(newData: Any?, updateCache: Boolean)
}
