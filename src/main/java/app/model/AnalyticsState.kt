/*
 * Sealed analytics effect; Progress carries a count as an Int.
 */
package app.model

import app.effect3.Effect2

sealed class AnalyticsState : Effect2() {

    class Progress(val count: Int): AnalyticsState()
}
