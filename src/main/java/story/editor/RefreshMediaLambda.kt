/*
 * A suspending callable that reloads the view model's media list and first thumbnail.
 */
package story.editor

class RefreshMediaLambda(private val viewModel: StoryMediaViewModel) {
    suspend operator fun invoke() = viewModel.refreshMedia()
}
