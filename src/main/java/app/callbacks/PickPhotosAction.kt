/*
 * A no-argument callback picked by helper code: 0 validates the activity's photo selection and
 * then either emits a toast or launches PickedPhotosJob, and any other code reports whether the
 * banner state currently holds a value.
 */
package app.callbacks

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailTimeSaleBanner
import com.meltatec.feature.photo.ui.PickPhotosActivity
import com.garlatec.android.R
import app.navigation.UiEvent
import app.photopicker.PickedPhotosJob
import androidx.compose.runtime.State
import kotlinx.coroutines.launch

class PickPhotosAction : () -> Any {
    private val target: Any
    private var helper: Int

    override fun invoke(): Any {
        when (helper) {
            0 -> {
                val activity = target as PickPhotosActivity
                val codeKey = PickPhotosActivity.COMPOSE_KEY
                val vm = activity.viewModel
                val minSelect = vm.minSelectCount
                val listFlow = vm.selectedPhotosFlow
                // An empty selection always gets the select-pics toast first, even when minSelect
                // is 0, which turns the minimum check off.
                if ((listFlow.b.value as List<*>).isEmpty()) {
                    vm.emit(
                        UiEvent.ToastEffect(
                            toastId = 14,
                            messageResId = R.string.please_select_pics
                        )
                    )
                } else if (minSelect != 0 && (listFlow.b.value as List<*>).size < minSelect) {
                    // For example, minSelect 3 with 2 photos selected shows the at-least-n toast
                    // with 3 filled in.
                    vm.emit(
                        UiEvent.ToastEffect(
                            toastId = 13,
                            messageText = vm.resourceProvider.getString(R.string.please_add_at_least_n_photos, minSelect)
                        )
                    )
                } else {
                    // launched in the view model's coroutine scope
                    vm.scope.launch(block = PickedPhotosJob(vm, activity, null))
                }
                // Code 0 returns Unit; only the other branch yields a Boolean.
                return Unit
            }
            else -> return  (target as State<GoodsDetailTimeSaleBanner?>).value != null
        }
    }

    constructor(target: Any, helper: Int) {
        this.target = target
        this.helper = helper
    }
}
