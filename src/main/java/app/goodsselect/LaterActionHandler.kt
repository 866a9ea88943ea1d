package app.goodsselect

import app.auth.FirstStepViewModel
import coroutine.launchWithHandler
import app.filter.sync.StoryProfileListener

/** Reference to the "later" action of the action sheet. */
internal fun createLaterCallback(viewModel: StoryProfileListener): () -> Unit =
    viewModel::onClickActionSheetLater

/** Launches the submit on the screen scope; failures go to the view model. */
internal fun createSubmitCallback(presenter: FirstStepViewModel): () -> Unit =
    {
        presenter.screenContext.launchWithHandler(
            verify = { presenter.submit() },
            errorHandler = { error ->
                presenter.handleError(error)
            },
        )
    }
