package t8

import com.garlatec.android.datasource.api.MarketAPI
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import q8.ToastEvent

/**
 * The brand main page (DepartmentDesignerActivity): the brand markets, like [MarketViewModel], and
 * the toasts the screen shows ([sendToast]).
 */
class DesignerViewModel @Inject constructor(marketApi: MarketAPI) : MarketViewModel(marketApi) {

    private val toasts = MutableSharedFlow<ToastEvent>(extraBufferCapacity = 1)

    val toastFlow: SharedFlow<ToastEvent> = toasts.asSharedFlow()

    fun sendToast(event: ToastEvent) {
        toasts.tryEmit(event)
    }
}
