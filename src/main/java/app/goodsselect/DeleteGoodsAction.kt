/*
 * Wraps one of two function references in a single no-argument callable. The receiver-only
 * constructor binds StoryActions.onClickDeleteGoods and sets mode 0. The general constructor sets
 * mode 1, and invoke then copies the NetworkViewModel's provider connectivity into its connected
 * value.
 */
package app.goodsselect

import kotlin.jvm.internal.FunctionReferenceImpl
import network.NetworkViewModel
import story.StoryActions

/**
 * 두 함수 참조를 하나로 묶은 클래스.
 * mode 0 은 상품 삭제 클릭, 그 외에는 네트워크 연결 상태를 다시 읽어 반영한다.
 */
class DeleteGoodsAction : FunctionReferenceImpl, () -> Unit {

    val mode: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        mode = 1
    }

    constructor(receiver: Any?) : super(
        0,
        receiver,
        StoryActions::class.java,
        "onClickDeleteGoods",
        "onClickDeleteGoods()V",
        0,
    ) {
        mode = 0
    }

    override fun invoke() {
        when (mode) {
            0 -> (receiver as StoryActions).onClickDeleteGoods()
            else -> invokeInner()
        }
    }

    private fun invokeInner() {
        val vm = receiver as NetworkViewModel
        // The receiver must be a NetworkViewModel, or the cast throws ClassCastException.
        vm.connected.value = vm.networkProvider.isConnected()
    }

}
