@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.datastore.migrations.SharedPreferencesMigration
import dramerex.c20
import dramerex.d4
import dramerex.y83

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Bundles one of several suspend actions behind a single lambda type; kind selects the action and
 * fixes the runtime type value must have.
 */
class SuspendBlock(
    val kind: Byte,
    val value: Any,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (kind.toInt()) {
            0 -> deleteMigratedKeys(value as SharedPreferencesMigration<*>)
            1 -> (value as suspend () -> Any?).invoke()
            2 -> (value as d4).l.E()
            3 -> (value as PendingWork).run()
            4 -> y83.a(value as y83)
            else -> {
                val owner = value as c20
                withContext(owner.c, ScopedTask(owner, true, null, null) as suspend CoroutineScope.() -> Any?)
            }
        }
    }

    /**
     * DataStore's clean-up after a SharedPreferences migration (its body was inlined here; the
     * served datastore 1.0.0 keeps the migration's fields private, and its public cleanUp does the
     * same): the migrated keys, or all keys when none were named, are removed with one
     * synchronous commit, so the result is known before the file is checked for emptiness; a
     * failed commit throws "Unable to delete migrated keys from SharedPreferences."; once nothing
     * is left, the preferences file itself is removed; and the key set is cleared after a
     * successful commit, which keeps a repeat run from deleting the same keys again.
     */
    private suspend fun deleteMigratedKeys(migration: SharedPreferencesMigration<*>): Unit? {
        migration.cleanUp()
        return Unit
    }
}
