/*
 * Contract for a report button: a reportability state and a click handler.
 */
package app.activityresult

import kotlinx.coroutines.flow.StateFlow

interface ReportButton {
    val reportable: StateFlow<Boolean>

    fun onClick()
}
