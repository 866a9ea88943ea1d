/*
 * Experiment key strings as compile-time constants, each value equal to its constant's name.
 */
package com.meltatec.feature.ably.domain.dto

object ExperimentKey {
    const val EXP1157 = "EXP1157"
    const val EXP1190 = "EXP1190"
    const val EXP1169 = "EXP1169"
    const val EXP1176 = "EXP1176"
    const val EXP1178 = "EXP1178"
    const val EXP849 = "EXP849"
    const val EXP1185 = "EXP1185"
    const val EXP1187 = "EXP1187"
    const val EXP1195 = "EXP1195"
}
