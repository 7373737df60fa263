package unnamed

/**
 * Gathers a lesson's timing data from its notes. A lesson file keeps its resolution (ppq), steps
 * per beat, tempo map and meter map on the note that starts it, so each comes from the first note
 * that carries it; a lesson without them gets nulls and empty maps.
 */
fun extract(notes: List<TabNote>): LessonMetadata {
    val ppq = notes.firstNotNullOfOrNull { it.getPpq() }
    val stepsPerBeat = notes.firstNotNullOfOrNull { it.getStepsPerBeat() }
    val tempoMap: List<TempoPoint> = notes.firstNotNullOfOrNull { it.getTempoMap() } ?: emptyList()
    val meterMap: List<TimeSignature> = notes.firstNotNullOfOrNull { it.getMeterMap() } ?: emptyList()
    return LessonMetadata(ppq, stepsPerBeat, tempoMap, meterMap)
}
