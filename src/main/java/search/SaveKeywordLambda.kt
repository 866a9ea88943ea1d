/*
 * Passes the keyword to the repository's checkUser; the view model's saveKeyword runs it.
 */
package search

internal class SaveKeywordLambda(
    private val viewModel: PopularSearchViewModel,
    private val keyword: String
) {

    suspend operator fun invoke() {
        viewModel.searchKeywordRepository.checkUser(keyword)
    }
}
