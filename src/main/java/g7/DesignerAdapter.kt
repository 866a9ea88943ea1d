package g7

import h7.MarketAdapter
import javax.inject.Inject
import javax.inject.Provider
import p9.MarketModel
import t8.DesignerViewModel

/** The rows of the brand main page: its brand markets, shown as in the brand market list. */
class DesignerAdapter(
    viewModel: DesignerViewModel,
    modelProvider: Provider<MarketModel>,
) : MarketAdapter(viewModel, modelProvider) {

    /** Makes the page's adapter over the screen's view model. */
    class AdapterFactory @Inject constructor(private val modelProvider: Provider<MarketModel>) {

        fun createDesignerAdapter(viewModel: DesignerViewModel) = DesignerAdapter(viewModel, modelProvider)
    }
}
