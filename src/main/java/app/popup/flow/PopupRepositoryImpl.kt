/*
 * Decides whether a popup should show and supplies its data. A dismissal timestamp kept in
 * preferences hides popups for the rest of that Seoul calendar day. Popup data comes either from a
 * direct fetch or from a job prefetched by observePopup. Fetched popups have their size normalized
 * and missing logging data filled with empty maps.
 */
package app.popup.flow

import network.ApiProvider
import app.config2.DeviceInfo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import com.meltatec.feature.popup.data.PopupAPI
import com.meltatec.feature.popup.entity.Popup
import com.meltatec.util.entity.logging.LoggableItem
import com.meltatec.util.entity.logging.Logging
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import storage.datastore.DataStorePreferences

class PopupRepositoryImpl(
    private val apiProvider: ApiProvider,
    private val environmentVariableProvider: DeviceInfo,
    private val preferenceProvider: DataStorePreferences
) : PopupDataSource, ApiProvider by apiProvider {
    /**
     * Shared by observePopup, which sets it to a prefetch job, and fetchPopupData, which uses it
     * up. After that it holds a deferred that never completes, so later fetchPopupData calls
     * return null until observePopup runs again.
     */
    private var dismissJob: Deferred<LoggableItem<Popup>?>? = null
    internal val popupApi: PopupAPI = apiProvider.createApi(PopupAPI::class.java)
    override suspend fun fetchPopups(): Boolean {
        // Reads the text that fetchLoggableItem writes. With no stored value, popups are not
        // hidden and false is returned.
        val lastDismissDate = preferenceProvider.getString("POPUP_DISMISSED_DATE").firstOrNull()
        if (lastDismissDate != null) {
            val dismissDate = Calendar.getInstance(seoulTimeZone).apply {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA)
                    .apply { timeZone = seoulTimeZone }
                time = dateFormat.parse(lastDismissDate) ?: return false
            }

            // Same day means the same year and day-of-year in Seoul. A dismissal stored at 23:50
            // gives true only until midnight there, when the day-of-year changes.
            val today = Calendar.getInstance(seoulTimeZone)
            return dismissDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && dismissDate.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
        }
        return false
    }

    override suspend fun fetchPopupData(): LoggableItem<Popup>? {
        // Without an observe job the popup is fetched directly. Otherwise the job is swapped for a
        // new, never completed one, and its result is returned only if it had already completed,
        // else null.
        val job = dismissJob ?: return fetchPopup()
        dismissJob = CompletableDeferred()
        return if (job.isCompleted) job.await() else null
    }

    override fun observePopup(loggable: CoroutineScope, coroutine: suspend (Any?) -> Boolean) {
        // The popup is fetched ahead in [loggable]; it is kept only when [coroutine] passes its item.
        dismissJob = loggable.async {
            PopupItemFilterLambda(this@PopupRepositoryImpl, coroutine)()
        }
    }

    override suspend fun fetchLoggableItem() {
        // Uses the same pattern and Seoul zone that fetchPopups parses with, so the stored text
        // can be read back.
        val currentDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA)
            .apply { timeZone = seoulTimeZone }
            .format(Calendar.getInstance(seoulTimeZone).time)

        preferenceProvider.edit { putString("POPUP_DISMISSED_DATE", currentDate) }
    }

    override suspend fun setPopupChecked(popupId: Long) {
        runOnCoroutine { SetCheckPopupLambda(this, popupId)() }
    }

    internal suspend fun fetchPopup(): LoggableItem<Popup>? {
        val responsePopup = runOnCoroutine {
            popupApi.getPopup()
        }
        // A missing size becomes LARGE. SQUARE is kept only when the architecture is "AGLO";
        // otherwise it also becomes LARGE.
        val popup = responsePopup?.popup?.let { popup ->
            if (popup.size == null) {
                popup.copy(size = Popup.PopupSize.LARGE)
            } else if (popup.size == Popup.PopupSize.SQUARE && environmentVariableProvider.getArchitecture() != "AGLO") {
                popup.copy(size = Popup.PopupSize.LARGE)
            } else {
                popup
            }
        }

        // A null response or a response without a popup gives null. A missing logging block is
        // replaced by empty maps.
        return if (popup != null) LoggableItem((responsePopup.logging ?: Logging(emptyMap(), emptyMap())), item = popup) else {
            null
        }
    }

    companion object {
        val seoulTimeZone: TimeZone = TimeZone.getTimeZone("Asia/Seoul")
    }

}
