/*
 * Passes one argument to one of two handlers chosen by variant. With 0, it removes the image at
 * the given index from a BlurEditorViewModel's list and shifts the selection to match. With any
 * other value, it hands a string to a SignVerificationActivity's sign-up input handler.
 */
package app.callbacks

import com.garlatec.android.ui.activity.verification.SignVerificationActivity
import app.photopicker.BlurEditorViewModel

class DispatchLambda(
    val target: Any,
    val variant: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val viewModel = target as BlurEditorViewModel
                val index = p1 as Int
                // Removing at or before the selection moves it back by one, floored at 0:
                // selected 3, remove 2 gives 2.
                val selected = (viewModel.selectedIndexView.state.value as Number).toInt()
                if (selected >= index) {
                    viewModel.selectedIndex.updateState(null, (selected - 1).coerceAtLeast(0))
                }
                // The item is looked up in imageListView's state and then removed from imageItems
                // by value, so only its first equal occurrence is dropped.
                viewModel.imageItems.value = (viewModel.imageItems.value as Iterable<Any?>) -
                    (viewModel.imageListView.state.value as List<*>)[index]
            }

            else -> {
                val activity = target as SignVerificationActivity
                val mobile = p1 as String
                activity.signUpViewModel.inputHandler.onInput(mobile)
            }
        }
    }
}
