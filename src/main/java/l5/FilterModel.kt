package l5

import analytics.Analytics
import javax.inject.Inject

/** The brand search screen's view tracker (DepartmentBrandFilterSearchActivity). */
class FilterModel @Inject constructor(analytics: Analytics) : DataModel(analytics)
