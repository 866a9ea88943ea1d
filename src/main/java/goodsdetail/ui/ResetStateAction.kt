package goodsdetail.ui

import affiliate.viewmodel.AffiliateAiDraftEntry
import affiliate.viewmodel.AffiliateDraftDismissSubscriber
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun AffiliateAiDraftEntry.resetState() {
    bannerState.update { it.copy(isAiDraftSheetShown = false) }
    // The sheet flag is cleared first, then the dismiss subscriber runs in host.
    host.launch(block = AffiliateDraftDismissSubscriber(this, null))
}
