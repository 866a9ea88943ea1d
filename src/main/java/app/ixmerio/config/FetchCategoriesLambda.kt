package app.ixmerio.config

import logging.ErrorLogger

/**
 * IxmeRio 카테고리를 조회하고, 실패하면 오류를 기록하는 클래스입니다.
 */
class FetchCategoriesLambda(
    private val notifier: IxmeRioCategoryNotifier,
) {
    suspend operator fun invoke() {
        try {
            notifier.ixmeRioRepository.fetchCategories()
        } catch (e: Exception) {
            // Any Exception is logged and not rethrown, so callers never see a fetch failure.
            ErrorLogger.e(e)
        }
    }
}
