package app.folder2

import app.navigation.NavigationRequest
import app.functions.l

class ShowMessageLambda(private val viewModel: FolderGoodsViewModel) {
    suspend fun invoke() {
        // When the value from l() is null, no navigation is sent.
        viewModel.syroLixRepository.deeplinkFlow().l()?.let {
            viewModel.screenContext.sendEvent(NavigationRequest.DeeplinkFactory.create(it))
        }
    }
}
