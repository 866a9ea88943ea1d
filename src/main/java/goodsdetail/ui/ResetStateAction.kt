package goodsdetail.ui

import affiliate.viewmodel.AffiliateAiDraftEntry
import affiliate.viewmodel.AffiliateAiDraftEntryGate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun AffiliateAiDraftEntry.resetState() {
    _dismissedState.update { it.copy(show = false) }
    // The sheet flag is cleared first, then the dismissal time is stored in the screen's scope.
    screenContext.launch { AffiliateAiDraftEntryGate(preferenceProvider).dismissDraftSection() }
}
