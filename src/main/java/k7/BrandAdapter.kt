package k7

import h7.MarketAdapter
import p9.MarketModel
import r3.ListConfig
import t8.BrandViewModel

/** The rows of a brand list, as [mode] shows it: each brand market, opening the market on a click. */
class BrandAdapter(
    val viewModel: BrandViewModel,
    private val mode: ListConfig.Mode,
) : MarketAdapter(viewModel, { MarketModel() }) {

    override fun onBindViewHolder(holder: MarketHolder, position: Int) {
        // A search's brands come at once: only other lists ask for the next page near their end.
        if (mode == ListConfig.Mode.SEARCH) holder.bind(getItem(position)) else super.onBindViewHolder(holder, position)
    }
}
