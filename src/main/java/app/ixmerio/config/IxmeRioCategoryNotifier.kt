/*
 * Opens the category notification screen for a signed-in user at most once per day and only a
 * limited number of times overall. showNotification checks login, then shouldShow requires
 * non-empty categories from the repository, a stored last-shown date different from today's, and a
 * stored count below maxShownCount. recordShown then updates both preference keys before the
 * activity starts as a new task.
 */
package app.ixmerio.config

import android.content.Context
import android.content.Intent
import com.meltatec.feature.ixmerio_player.presentation.IxmeRioCategoryNotificationActivity
import app.util.DateFormatter
import storage.datastore.DataStorePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import user.UserSession
import app.ixmerio.repository.IxmeRioRepository
import java.util.Date

/**
 * 로그인한 사용자에게 IxmeRio 카테고리가 있으면 카테고리 알림 화면을 띄우는 클래스입니다.
 * 하루 1회까지, 누적 노출 횟수가 maxShownCount 회 미만일 때만 노출합니다.
 */
class IxmeRioCategoryNotifier(
    val ixmeRioRepository: IxmeRioRepository,
    private val preferenceProvider: DataStorePreferences,
    private val userRepository: UserSession,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * Computed on first access by calling the reader once, then reused for this instance.
     */
    private val maxShownCount: Int by lazy(CategoryMaxCountReader() as () -> Int)

    suspend fun showNotification(context: Context) {
        if (userRepository.isLoggedIn().not()) {
            return
        }
        if (shouldShow().not()) {
            return
        }

        // The showing is recorded before launch, so it counts even if startActivity throws.
        recordShown()
        context.startActivity(
            Intent(context, IxmeRioCategoryNotificationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * 표시 조건을 확인합니다.
     *
     * 1. category 가 있어야합니다.
     * 2. 오늘 아직 알림이 노출되지않았어야 합니다.
     * 3. 누적 노출 횟수가 maxShownCount 미만이어야 합니다.
     */
    private suspend fun shouldShow(): Boolean {
        val categories = ixmeRioRepository.getCategories().orEmpty()
        if (categories.isEmpty()) {
            return false
        }

        val todayDate = DateFormatter.format(Date())
        val lastShownDate = preferenceProvider.getString(LAST_SHOWN_DATE).first()
        // A null stored date (never shown) never equals today's string, so the check passes.
        if (lastShownDate == todayDate) {
            return false
        }

        // A missing count is treated as 0; with maxShownCount 3, showings happen at counts 0, 1
        // and 2 only.
        val shownCount = (preferenceProvider.getLong(SHOWN_COUNT).first() ?: 0L)
        return shownCount < maxShownCount
    }

    /**
     * 오늘 날짜를 마지막 노출일로 저장하고 누적 노출 횟수를 1 늘립니다.
     */
    private suspend fun recordShown() {
        val todayDate = DateFormatter.format(Date())
        val currentCount = preferenceProvider.getLong(SHOWN_COUNT).first() ?: 0L
        preferenceProvider.edit {
            putString(LAST_SHOWN_DATE, todayDate)
            putLong(currentCount + 1, SHOWN_COUNT)
        }
    }

    /**
     * Creates a notifier bound to the given coroutine scope.
     */
    fun interface Factory {
        fun create(coroutineScope: CoroutineScope): IxmeRioCategoryNotifier
    }

    private companion object {
        const val LAST_SHOWN_DATE = "IXMERIO_CATEGORY_NOTI_LAST_SHOWN_DATE"
        const val SHOWN_COUNT = "IXMERIO_CATEGORY_NOTI_SHOWN_COUNT"
    }
}
