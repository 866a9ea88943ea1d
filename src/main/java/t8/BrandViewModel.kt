package t8

import com.garlatec.android.datasource.api.MarketAPI
import javax.inject.Inject

/** The brands the brand search lists: the brand markets, as in [MarketViewModel]. */
class BrandViewModel @Inject constructor(marketApi: MarketAPI) : MarketViewModel(marketApi)
