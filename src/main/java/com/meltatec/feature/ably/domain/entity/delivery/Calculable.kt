/*
 * Contract for types that run a suspending calculation step.
 */
package com.meltatec.feature.ably.domain.entity.delivery

interface Calculable {

    suspend fun calculate()

}
