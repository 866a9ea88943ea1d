/*
 * Pushes each query it receives into the query state of the rename folder sheet's view model.
 */
package app.ui3

class SearchQueryListener(
    val owner: RenameFolderSheet,
) : (String) -> Unit {
    override fun invoke(query: String) {
        owner.viewModel.query.value = query
    }
}
