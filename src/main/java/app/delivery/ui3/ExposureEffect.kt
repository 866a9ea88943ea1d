package app.delivery.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import affiliate.viewmodel.ItemSelectTarget

@Composable
fun TrackExposure(
    getExposure: () -> NudgeBannerExposure?,
    onDisplay: (ItemSelectTarget, String) -> Unit
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The effect is keyed only on the lifecycle, so these holders let it read the latest lambdas
    // without restarting collection.
    val exposureState = rememberUpdatedState(getExposure)
    val onDisplayState = rememberUpdatedState(onDisplay)

    LaunchedEffect(lifecycle) {
        // Reports the current exposure each time it changes while the screen is started
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Emits only when the exposure value changes, and emits the current value again each
            // time the screen is started again; no exposure (null) reports nothing.
            snapshotFlow {
                exposureState.value()
            }.collect {
                if (it != null) onDisplayState.value.invoke(it.type, it.text)
            }
        }
    }
}
