package goodsdetail.ui

class GoodsDetailLayoutRequester(
    private val viewModel: GoodsDetailTabsBinder,
) : suspend (Int) -> Unit {
    /**
     * The emitted value is ignored; each emission only relayouts contentView.
     */
    override suspend fun invoke(value: Int) {
        viewModel.binding.contentView.requestLayout()
    }
}
