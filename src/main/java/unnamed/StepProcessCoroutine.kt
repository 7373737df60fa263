/*
 * Runs the steps in order, passing each R or N step with its array index to the processor; D steps
 * are skipped but counted.
 */
package unnamed

suspend fun runSteps(steps: Array<Step>, processor: StepProcessor, data: TransactionRunner) {
    var index = 0
    for (step in steps) {
        when (step) {
            Step.D -> {}
            Step.R -> {
                processor.handleR(data, index)
            }
            Step.N -> {
                processor.handleN(data, index)
            }
        }
        index++
    }
}
