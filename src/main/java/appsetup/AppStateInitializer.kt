package appsetup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.garlatec.android.AblyApplication
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Builds the application's foreground state: true while the process has a started activity,
 * following the process lifecycle, collected in the application's scope.
 */
class AppStateInitializer(
    private val application: AblyApplication
) : () -> StateFlow<Boolean> {
    override fun invoke(): StateFlow<Boolean> {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        return lifecycle.currentStateFlow
            .map { it.isAtLeast(Lifecycle.State.STARTED) }
            .stateIn(
                application.applicationScope,
                SharingStarted.Eagerly,
                lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED),
            )
    }
}
