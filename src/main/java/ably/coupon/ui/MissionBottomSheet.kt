/*
 * A fragment that binds a SearchViewModel from viewModels with a no-op state callback and renders
 * KeywordSearchContent in a ContentBlock. It passes itself so the content can reach that view
 * model.
 */
package ably.coupon.ui

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui2.ContentBlock
import app.effect3.NoOpStateCallback
import app.main.SearchViewModel

class MissionBottomSheet : HiltComponentFragment6() {
    val viewModel: SearchViewModel by bindViewModel(
        viewModels<SearchViewModel>(),
        NoOpStateCallback()
    )

    @Composable
    override fun RenderContent() {
        ContentBlock {
            KeywordSearchContent(bottomSheet = this@MissionBottomSheet)
        }
    }
}
