/*
 * Passes each value on to the downstream collector only while the activity's result fragment is
 * set; any other value is dropped.
 */
package app.search.ui2

import com.garlatec.android.ui.activity.search.SearchActivity
import kotlinx.coroutines.flow.FlowCollector

internal class DebouncingCollector<T>(
    private val downstream: FlowCollector<T>,
    private val activity: SearchActivity

) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (activity.resultFragment != null) {
            downstream.emit(value)
        }
    }
}
