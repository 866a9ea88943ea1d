/*
 * Loads the stored goods numbers, removes the cards that match them from the view model's list,
 * then publishes the remaining list.
 */
package app.main

class FeedbackItemsLoader(private val viewModel: LikedGoodsViewModel) {
    suspend operator fun invoke() {
        val items = viewModel.goodsCards
        val snos = viewModel.folderRepository.loadGoodsSnos()
        items.removeAll(GoodsSnoFilter(snos, viewModel))
        items.publish()
    }
}
