/*
 * Holds a bottom sheet's shared Compose state: its drag offset, its visibility, its offset bounds,
 * the dismiss action and the scope that animations run in.
 */
package app.slider

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.mutableStateOf

class BottomSheetState(
     val scope: CoroutineScope,
     val minOffset: Float,
     val maxOffset: Float,
     val onDismiss: StateInvokeAction,
) {

     var job: Flow<*>? = null

     val offset = androidx.compose.runtime.mutableFloatStateOf(0f)

     val isVisible = androidx.compose.runtime.mutableStateOf(false)
}
