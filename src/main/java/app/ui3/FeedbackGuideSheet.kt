/*
 * Shows the goods feedback guide as a Compose bottom sheet backed by a GoodsFeedbackViewModel. The
 * feedback and the long-press guide flag are collected with lifecycle awareness, so the layout
 * recomposes when either changes. Feedback clicks and guide deletion go to the view model, and
 * closing dismisses the fragment.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.cart.upsell.GoodsFeedbackLayout
import app.effect3.NoOpStateCallback
import app.main.GoodsFeedbackViewModel
import io.sentry.compose.SentryModifier.sentryTag

class FeedbackGuideSheet : BaseHiltSheetFragment() {

    private val viewModel by bindViewModel(viewModels<GoodsFeedbackViewModel>(), NoOpStateCallback())

    @Composable
    override fun RenderContent() {
        val feedback = viewModel.feedback.collectAsStateWithLifecycle().value

        GoodsFeedbackLayout(
            goods = feedback,
            showBottomLabelCount = viewModel.shouldShowLongPressGuide.collectAsStateWithLifecycle().value,
            onClickFeedback = viewModel::onClickFeedback,
            onDeleteGuide = viewModel::onDeleteGuide,
            onClose = ::dismiss,
            modifier = Modifier.sentryTag("Content")
        )
    }

}
