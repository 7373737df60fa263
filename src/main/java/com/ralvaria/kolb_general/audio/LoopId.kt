/*
 * Holds one process-wide, nullable array of loops, null until assigned.
 */
package com.ralvaria.kolb_general.audio

import com.ralvaria.kolb_general.loop.Loop

object LoopId {
    var loops: Array<Loop>? = null
}
