package affiliate.viewmodel

import storage.datastore.DataStorePreferences

/**
 * AI 콘텐츠 초안 진입 영역을 닫은 시각을 저장한다.
 */
class AffiliateAiDraftEntryGate(
    private val preferenceProvider: DataStorePreferences,
) {
    /**
     * Stores the current epoch millis; each call overwrites the previous time.
     */
    suspend fun dismissDraftSection() {
        preferenceProvider.edit {
            set(System.currentTimeMillis(), "AFFILIATE_AI_CONTENT_DRAFT_ENTRY_DISMISSED_AT")
        }
    }
}
