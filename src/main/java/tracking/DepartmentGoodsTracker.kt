package tracking

import analytics.Analytics
import analytics.logScreenView
import javax.inject.Inject

/**
 * The department goods screen's view tracker, handed out by `analytics.AnalyticsEventProvider`
 * where the graph binds one: its views are logged with the market type and category the list is for.
 */
class DepartmentGoodsTracker @Inject constructor(private val analytics: Analytics) {

    private var params: Map<String, Any?> = emptyMap()

    fun setParams(marketTypeSno: Long?, categorySno: Long?) {
        params = mapOf("market_type_sno" to marketTypeSno, "category_sno" to categorySno)
    }

    /** The screen is in front again: its parameters are the screen's defaults again. */
    fun resume() {
        analytics.setDefaultParams(params, null)
    }

    /** Logs the screen's view. */
    fun onResume() {
        analytics.logScreenView(params)
    }
}
