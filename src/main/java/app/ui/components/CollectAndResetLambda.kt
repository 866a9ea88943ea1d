/*
 * Suspends to collect the hub's event flow, clearing lambda_flag on each event; returns at once if
 * collect is false or hub is null.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import app.ui2.EventHub

suspend fun CollectAndResetLambda(collect:Boolean, eventHub: EventHub?, lambda_flag: MutableState<Boolean>) {
    if(collect==false) return
    eventHub?.eventFlow?.collect(ResetFlagCollector(lambda_flag))
}
