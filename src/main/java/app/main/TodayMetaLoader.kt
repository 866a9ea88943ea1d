/*
 * Reads the flag's first emitted value and calls showMeta only when it is true.
 */
package app.main

import com.meltatec.feature.ably.viewmodel.viewmodel.TodayMetaViewModel
import kotlinx.coroutines.flow.first

suspend fun TodayMetaViewModel.loadTodayMeta() {
    val value = flagSource.observeFlag().first()
    if (value) {
        showMeta()
    }
}
