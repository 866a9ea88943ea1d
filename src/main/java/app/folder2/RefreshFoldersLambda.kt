package app.folder2

class RefreshFoldersLambda(val viewModel: FolderGoodsViewModel, private val filter: (Long) -> Boolean) {
    suspend fun invoke() {
        val items = viewModel.items
        val folderGoods = viewModel.folderRepository.getFolderRegionNoList(viewModel.folderSno)
        // The delete filter is combined with the folder's current goods list.
        items.r(RemovedGoodsPredicate(filter, folderGoods, viewModel))
        items.notifyChanged()
    }

}
