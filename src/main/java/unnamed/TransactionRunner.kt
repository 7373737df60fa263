/*
 * Runs database work on a DatabaseConnection, either as one prepared statement closed after use or
 * as a block wrapped in a SQLite transaction of a chosen mode.
 */
package unnamed

class TransactionRunner(
    override val database: DatabaseConnection,
) : StatementRunner, DatabaseAccessor {

    override suspend fun <T> runWithSession(name: String, block: (SqlStatement) -> T): T {
        // use closes the statement after block returns or throws.
        return database.prepare(name).use { session ->
            block(session)
        }
    }

    suspend fun getTransactionResult(): Boolean {
        return database.db.inTransaction()
    }

    suspend fun runTransaction(
        li: TransactionMode,
        sk: suspend (ConnectionTransactionScope) -> Any?,
    ): Any? {
        val db = database.db
        db.inTransaction()

        // IMMEDIATE maps to beginTransactionNonExclusive and EXCLUSIVE to beginTransaction, while
        // DEFERRED is handled below.
        when (li) {
            TransactionMode.DEFERRED -> {
                // Starts a deferred transaction through the thread session when the
                // reflective methods are available, otherwise falls back to a plain begin.
                val sqLiteDatabase = db.database
                if (SqliteDatabaseWrapper.beginTransactionMethod != null &&
                    SqliteDatabaseWrapper.threadSessionMethod != null
                ) {
                    val beginTransactionMethod = SqliteDatabaseWrapper.beginTransactionMethod!!
                    val threadSessionMethod = SqliteDatabaseWrapper.threadSessionMethod!!
                    // checkNotNull throws IllegalStateException if the thread session is null,
                    // before any transaction starts.
                    val session = checkNotNull(threadSessionMethod.invoke(sqLiteDatabase))
                    beginTransactionMethod.invoke(session, 0, null, 0, null)
                } else {
                    db.beginTransaction()
                }
            }

            TransactionMode.IMMEDIATE -> db.beginTransactionNonExclusive()
            TransactionMode.EXCLUSIVE -> db.beginTransaction()
        }

        try {
            val result = sk(ConnectionTransactionScope(this))
            // Reached only when the block returns normally. If the block throws, endTransaction in
            // finally ends the transaction without success, so Android rolls it back.
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
            db.inTransaction()
        }
    }

    suspend fun runTransactionWithState(
        li: TransactionMode,
        sk: suspend (ConnectionTransactionScope) -> Any?,
    ): Any? {
        return runTransaction(li, sk)
    }
}
