/*
 * Suspends while writing null to the stored SHOULD_TODAY_REFRESH string through the view model's
 * preference provider.
 */
package app.main

import com.meltatec.feature.ably.viewmodel.viewmodel.TodayMetaViewModel

class RefreshTodayMetaAction(
    private val viewModel: TodayMetaViewModel,
) {
    suspend operator fun invoke() {
        viewModel.preferenceProvider.edit {
            putString("SHOULD_TODAY_REFRESH", null)
        }
    }
}
