package app.folder2

import app.navigation.NavigationRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

class ShowMessageLambda(private val viewModel: FolderGoodsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When the first value is null, no navigation is sent.
        viewModel.syroLixRepository.observeToday().firstOrNull()?.let {
            viewModel.emit(NavigationRequest.DeeplinkFactory.create(it))
        }
    }
}
