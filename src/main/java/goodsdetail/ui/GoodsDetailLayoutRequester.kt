package goodsdetail.ui

class GoodsDetailLayoutRequester(
    private val viewModel: GoodsDetailTabsBinder,
) : suspend (Int) -> Unit {
    /**
     * The emitted value is ignored; each emission only relayouts the content view (none: nothing).
     */
    override suspend fun invoke(value: Int) {
        viewModel.view?.requestLayout()
    }
}
