/*
 * Wraps the store's data in a mode-dependent transform flow; mode 0 collects it into the store
 * reference and returns Unit, other modes return its first value.
 */
package unnamed

class StoreCollector(
    private val mode: Int,
    private val store: Store
) {
    suspend fun collect(): Any? {
        val data = store.dataStore.data

        val mapper = Mapper(3, null, if (mode == 0) 0.toByte() else 1.toByte())

        val flow = SuspendTransformFlow(data, mapper, 1.toByte())

        return when (mode) {
            0 -> {
                flow.collect(ReferenceCollector(store.reference))
                Unit
            }

            else -> {
                firstValue(flow)
            }
        }
    }
}
