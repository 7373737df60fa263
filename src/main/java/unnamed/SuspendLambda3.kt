/*
 * Implements a suspend lambda with two behaviours chosen by the constructor. Variant 0 runs a
 * PendingOperation's execute and completes with Unit, and variant 1 reads from a FileDataSource
 * through readFromFile and completes with its result. invoke makes a fresh instance bound to the
 * continuation passed as the third argument and starts it by calling invokeSuspend(Unit) directly.
 * The started flag separates the first entry, which launches the work, from a resumption, which
 * only rethrows a failed result through ResultChecks.throwIfFailure and finishes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendLambda3 : SuspendLambda2, kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    val variant: Byte
    var started: Boolean = false
    var target: Any? = null

    constructor(
        operation: PendingOperation,
        continuation: Continuation<Any?>?
    ) : super(3, continuation) {
        this.variant = 0
        this.target = operation
    }

    /**
     * Sets variant 1, and the target is assigned after construction, as invoke does.
     */
    constructor(arity: Int, continuation: Continuation<Any?>?) : super(arity, continuation) {
        this.variant = 1
    }

    /**
     * The second argument is never read. The first is used only by variant 1, as the
     * FileDataSource.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        when (this.variant.toInt()) {
            0 -> {
                val continuation = obj3 as Continuation<Any?>?
                val operation = this.target as PendingOperation
                val lambda = SuspendLambda3(operation, continuation)
                return lambda.invokeSuspend(Unit)
            }
            else -> {
                val source = (obj as FileDataSource)
                val continuation = obj3 as Continuation<Any?>?
                val lambda = SuspendLambda3(3, continuation)
                lambda.target = source
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(obj: Any?): Any? {
        return when (this.variant.toInt()) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                if (!started) {
                    ResultChecks.throwIfFailure(obj)
                    val operation = (this.target as PendingOperation)
                    this.started = true
                    // If execute suspends, this lambda is later resumed with started already true,
                    // so execute is not called a second time.
                    if (operation.execute(this) == suspended) {
                        return suspended
                    }
                } else {
                    ResultChecks.throwIfFailure(obj)
                }
                Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                if (started) {
                    ResultChecks.throwIfFailure(obj)
                    obj
                } else {
                    ResultChecks.throwIfFailure(obj)
                    val descriptions = this.target as FileDataSource
                    started = true
                    val result = FileDataSource.readFromFile(descriptions, this)
                    if (result == suspended) {
                        suspended
                    } else {
                        result
                    }
                }
            }
        }
    }
}
