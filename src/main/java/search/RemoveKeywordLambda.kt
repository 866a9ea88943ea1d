/*
 * Passes the keyword to the repository's loadUserById; the view model's removeKeyword runs it.
 */
package search

internal class RemoveKeywordLambda(
    private val viewModel: PopularSearchViewModel,
    private val keyword: String
) {

    suspend operator fun invoke() {
        viewModel.searchKeywordRepository.loadUserById(keyword)
    }
}
