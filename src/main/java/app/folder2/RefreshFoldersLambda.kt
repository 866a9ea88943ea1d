/*
 * Reloads the folder's region numbers, removes each item that GoodsFilterLambda matches, then
 * publishes the list.
 */
package app.folder2

class RefreshFoldersLambda(val viewModel: FolderGoodsViewModel, private val filter: (Long) -> Boolean) {
    suspend fun invoke() {
        val items = viewModel.items
        val folderGoods = viewModel.folderRepository.getFolderRegionNoList(viewModel.folderSno)
        val predicate = GoodsFilterLambda(filter, folderGoods, viewModel)
        items.removeAll { predicate.invoke(it) as Boolean }
        items.publish()
    }

}
