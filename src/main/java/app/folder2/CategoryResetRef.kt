package app.folder2

/**
 * The category filter's reset callback: reloads the folder's goods from the first page.
 */
class CategoryResetRef(private val viewModel: FolderGoodsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.reset()
    }
}
