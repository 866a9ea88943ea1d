/*
 * Opens a simple-style dialog that gets the given image URL under the "image" argument. With a
 * null view model the call does nothing.
 */
package app.goods.detail

import app.navigation.DialogEvent
import action.ActionStyle
import goodsdetail.GoodsDetailViewModel

class ImageUrlAction(
    val viewModel: GoodsDetailViewModel?
) : Function1<String, Unit> {
    override fun invoke(imageUrl: String) {
        viewModel?.let { vm ->
            val savedStateHandle = vm.screenContext.savedStateHandle
            vm.dispatchAim(
                DialogEvent.ComponentActionSkinInfo(
                    style = ActionStyle.SIMPLE,
                    args = mapOf("image" to imageUrl)
                )
            )
        }
    }
}
