package u8

import analytics.Analytics
import javax.inject.Inject
import l5.DataModel

/** The brand market list's view tracker (DepartmentBrandMarketActivity). */
class MarketListModel @Inject constructor(analytics: Analytics) : DataModel(analytics)
