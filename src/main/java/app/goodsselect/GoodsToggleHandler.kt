package app.goodsselect

import effect.UiEffect
import kotlin.jvm.internal.FunctionReferenceImpl
import story.GoodsSelectViewModel

/**
 * 상품 선택을 토글하는 함수 참조.
 * 이미 태그된 상품은 건드리지 않고, 새로 선택할 수 있는 상품은 최대 20개까지다.
 */
class GoodsToggleHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Long) -> Any? {

    /**
     * The receiver must be a GoodsSelectViewModel, or this cast throws ClassCastException.
     */
    override fun invoke(goodsSno: Long) {
        val viewModel = receiver as GoodsSelectViewModel
        // Goods in selectedSnos are locked: they are never added or removed here, and nothing is
        // logged for them.
        if (viewModel.selectedSnos.contains(goodsSno)) {
            // 이미 태그된 상품은 변경 불가
            return
        }

        // The check and the write use this one snapshot, and the write replaces the whole set.
        val currentSelection = viewModel.selectedSnosStore.value
        val alreadySelected = currentSelection.contains(goodsSno)

        when {
            alreadySelected -> {
                // 선택 해제 (toggle-off)
                viewModel.selectedSnosStore.value = currentSelection - goodsSno
                viewModel.logGoodsSelection(goodsSno, false)
            }
            // The limit applies only when adding. At 20, removing still works, but a 21st add only
            // shows the toast.
            currentSelection.size >= 20 -> {
                // 최대 20개 초과
                viewModel.sendEffect(
                    UiEffect.ToastEffect(
                        message = "상품은 최대 20개까지 추가할 수 있어요."
                    )
                )
            }
            else -> {
                // 선택 추가 (toggle-on)
                viewModel.selectedSnosStore.value = currentSelection + goodsSno
                viewModel.logGoodsSelection(goodsSno, true)
            }
        }
    }
}
