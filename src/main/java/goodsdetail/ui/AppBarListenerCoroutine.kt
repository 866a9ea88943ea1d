package goodsdetail.ui

import androidx.compose.runtime.ProduceStateScope

suspend fun ProduceStateScope<Boolean>.appBarListener(binder: GoodsDetailTabsBinder) {
    val listener = AppBarCollapsedListener(this)
    binder.binding.appBar.addOnOffsetChangedListener(listener)

    // Suspends until disposal, then removes the same listener.
    awaitDispose(RemoveAppBarListenerAction2(binder, listener))
}
