package unnamed

import dramerex.c20
import dramerex.d4
import dramerex.y83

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
            0 -> deleteMigratedKeys(value as PreferencesMigration)
            1 -> (value as SuspendTask).invoke()
            2 -> (value as d4).l.E()
            3 -> (value as PendingWork).run()
            4 -> y83.a(value as y83)
            else -> {
                val owner = value as c20
                withContext(owner.c, ScopedTask(owner, true, null, null))
            }
        }
    }

    private suspend fun deleteMigratedKeys(migration: PreferencesMigration): Unit? {
        val sharedPreferences = migration.sharedPreferences
        val keysToDelete = migration.keysToMigrate
        val editor =
            sharedPreferences.value.edit().also { editor ->
                if (keysToDelete == null) {
                    editor.clear()
                } else {
                    keysToDelete.forEach { editor.remove(it) }
                }
            }
        // commit is synchronous, so the result is known before the file is checked for emptiness.
        val deletionSuccessful = editor.commit()
        if (!deletionSuccessful) {
            Failures.raise("Unable to delete migrated keys from SharedPreferences.")
            return null
        }
        // Once nothing is left, the preferences file itself is removed.
        if (sharedPreferences.value.all.isEmpty()) {
            PreferencesCleaner.deletePreferences(migration.context, migration.name)
        }
        // Clearing the set after a successful commit keeps a repeat run from deleting the same
        // keys again.
        keysToDelete?.clear()
        return Unit
    }
}
