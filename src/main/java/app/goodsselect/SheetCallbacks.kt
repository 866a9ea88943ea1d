package app.goodsselect

import app.filter.sync.StoryProfileListener

/** Reference to the close action of the view model. */
internal fun createCloseCallback(viewModel: StoryProfileListener): () -> Unit =
    viewModel::onClickClose
