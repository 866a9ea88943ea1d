/*
 * Shows one brand's ads. When a brand tab is processed, the tab's brand goes into a state flow for
 * the view and the tab's ads go straight to the base list with no tag filtering. isBrand is always
 * true, and tagSlug is always "all".
 */
package co.vellezo.offerwall.base.presenter.list

import androidx.lifecycle.SavedStateHandle
import co.vellezo.offerwall.core.data.repo.AdsRepository
import co.vellezo.offerwall.core.data.repo.ImpressionRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.SessionRepository
import co.vellezo.offerwall.model.entity.AOBrand
import co.vellezo.offerwall.model.entity.AOTab
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class AOListBrandViewModel(
    adsRepository: AdsRepository,
    impressionRepository: ImpressionRepository,
    parameterRepository: ParameterRepository,
    sessionRepository: SessionRepository,
    savedStateHandle: SavedStateHandle,
) : AOBaseListViewModel<Unit>(
    adsRepository,
    impressionRepository,
    parameterRepository,
    sessionRepository,
    savedStateHandle,
) {

    private val _brand = MutableStateFlow<AOBrand?>(null)
    val brand: StateFlow<AOBrand?> = _brand.asStateFlow()
    override val isBrand: Boolean = true

    /**
     * The cast assumes the tab is an AOTab.Brand. Any other subtype throws ClassCastException.
     */
    override fun onProcessTabsAdditional(tab: AOTab) {
        (tab as AOTab.Brand).run {
            _brand.value = this.brand
            updateAds(tab.ads)
        }
    }

    /**
     * Fixed, because this list has no tag selection to read a slug from.
     */
    override val tagSlug: String
        get() = "all"
}
