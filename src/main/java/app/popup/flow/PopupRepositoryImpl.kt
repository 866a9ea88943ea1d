package app.popup.flow

import network.ApiProvider
import app.config2.DeviceInfo
import app.coroutines.context.CancellableJob
import kotlinx.coroutines.Deferred
import app.coroutines.context.SingleSubject
import app.coroutines.context.launch
import kotlinx.coroutines.CoroutineScope
import app.functions.firstOrNull
import app.injection.SplashPopupHandler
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
    private var dismissJob: CancellableJob? = null
    private val popupApi: PopupAPI = apiProvider.createApi(PopupAPI::class.java)
    /**
     * Returns true only when the stored dismiss date falls on today's Seoul calendar day. No
     * stored date yields false. Text not matching the pattern makes parse throw ParseException.
     */
    override suspend fun fetchPopups(): Boolean {
        val lastDismissDate = preferenceProvider.getString("POPUP_DISMISSED_DATE").firstOrNull()
        if (lastDismissDate != null) {
            val dismissDate = Calendar.getInstance(seoulTimeZone).apply {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA)
                    .apply { timeZone = seoulTimeZone }
                time = dateFormat.parse(lastDismissDate) ?: return false
            }

            val today = Calendar.getInstance(seoulTimeZone)
            // Both sides use Seoul time. For example, a dismissal at 23:50 checked at 00:10 is a
            // new day, so this returns false.
            return dismissDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && dismissDate.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
        }
        return false
    }

    override suspend fun fetchPopupData(): Any? {
        // Without an observe job the popup is fetched directly. Otherwise the job is swapped for a
        // new SingleSubject, and its result is returned only if it had already completed, else
        // null.
        return if (dismissJob == null) {
            fetchPopup()
        } else {
            dismissJob?.run {
                dismissJob = SingleSubject<Any?>()
                if (isCompleted) (this as Deferred<*>).await() else null
            }
        }
    }

    override fun observePopup(scope: CoroutineScope, preload: SplashPopupHandler) {
        // Items pass the filter only when the popup was not dismissed today.
        dismissJob = scope.launch {
            preload
                .filterItem {
                    //하루 닫기에 따른 팝업 needShow
                    !fetchPopups()
                }
        }
    }

    override suspend fun fetchLoggableItem() {
        // The date is written with the same pattern and zone that fetchPopups parses with.
        val currentDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA)
            .apply { timeZone = seoulTimeZone }
            .format(Calendar.getInstance(seoulTimeZone).time)

        preferenceProvider.edit { it.putString("POPUP_DISMISSED_DATE", currentDate) }
    }

    override suspend fun setPopupChecked(popupId: Long) {
        suspendApiCall<Any> {
            popupApi.setPopupChecked(
                popupId,
                SetPopupCheckedRequest(true).toResetBody()
            )
        }
    }

    private suspend fun fetchPopup(): LoggableItem<Popup>? {
        val responsePopup = suspendApiCall {
            popupApi.getPopup()
        }
        val popup = responsePopup.popup?.let { popup ->
            if (popup.size == null) {
                popup.copy(size = Popup.PopupSize.LARGE)
            } else if (popup.size == Popup.PopupSize.SQUARE && environmentVariableProvider.getArchitecture() != "AGLO") {
                popup.copy(size = Popup.PopupSize.LARGE)
            } else {
                popup
            }
        }

        // Missing logging becomes two empty maps. No popup returns null.
        return if (popup != null) LoggableItem((responsePopup.logging ?: Logging(emptyMap(), emptyMap())), data = popup) else {
            null
        }
    }

    companion object {
        val seoulTimeZone: TimeZone = TimeZone.getTimeZone("Asia/Seoul")
    }

}
