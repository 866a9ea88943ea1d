/*
 * Lists the three ways a rank can move: stay, up or down.
 */
package com.meltatec.feature.ably.domain.dto

enum class RankState {
    STAY, UP, DOWN
}
