package onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.FavoriteRepository
import com.garlatec.android.datasource.api.OnBoardingAPI
import com.garlatec.android.datasource.dao.onboarding.ResponseStyleMarketOnBoardingList
import com.garlatec.android.domain.dto.Market
import com.garlatec.android.domain.dto.onboarding.OnBoardingStyle
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger

/**
 * The style onboarding's state, shared by its activity and pager pages: [pageFlow] is the page shown (0 is the first);
 * the pager follows it. Page 0 picks among the server's [styles]; [next] goes to page 1 with the picked styles' markets
 * ([styleMarkets]), where a tap makes a market a favourite, or takes it back, through the market screens' [favorites].
 */
class StyleOnBoardingViewModel(
    private val api: OnBoardingAPI,
    private val favorites: FavoriteRepository,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private var marketsRequest: Disposable? = null

    private val page = MutableStateFlow(0)

    private val styleList = MutableStateFlow<List<OnBoardingStyle>>(emptyList())
    val styles: StateFlow<List<OnBoardingStyle>> = styleList.asStateFlow()

    private val picked = MutableStateFlow<Set<Long>>(emptySet())
    /** The snos of the picked styles, in the order picked. */
    val pickedStyles: StateFlow<Set<Long>> = picked.asStateFlow()

    private val marketLists = MutableStateFlow<List<ResponseStyleMarketOnBoardingList>>(emptyList())
    val styleMarkets: StateFlow<List<ResponseStyleMarketOnBoardingList>> = marketLists.asStateFlow()

    private val favorited = MutableStateFlow<Set<Long>>(emptySet())
    /** The snos of the shown markets that are favourites. */
    val favoriteMarkets: StateFlow<Set<Long>> = favorited.asStateFlow()

    init {
        disposables.add(
            api.getStyleOnBoardingList().subscribeOn(Schedulers.io()).subscribe(
                { response -> styleList.value = response.styles },
                { ErrorLogger.error(it, "style onboarding styles") },
            ),
        )
    }

    fun pageFlow(): StateFlow<Int> = page.asStateFlow()

    /** Steps one page back; the first page stays put. */
    fun goBack() {
        page.value = (page.value - 1).coerceAtLeast(0)
    }

    /** Picks [style], or takes the pick back. */
    fun onClickStyle(style: OnBoardingStyle) {
        val now = picked.value
        picked.value = if (style.sno in now) now - style.sno else now + style.sno
    }

    /** Goes to page 1 and loads the markets of the picked styles, in place of those of earlier picks. */
    fun next() {
        marketsRequest?.dispose()
        marketLists.value = emptyList()
        page.value = 1
        marketsRequest = api.getStyleMarketOnBoardingMarketList(picked.value.toList()).subscribeOn(Schedulers.io()).subscribe(
            { response ->
                favorited.value = response.styles.flatMap { it.onboardMarkets }
                    .filter { it.market.favorite != null }.map { it.market.sno }.toSet()
                marketLists.value = response.styles
            },
            { ErrorLogger.error(it, "style onboarding markets") },
        ).also(disposables::add)
    }

    /** Makes [market] a favourite, or takes the favourite back, at the server. */
    fun onClickMarket(market: Market) {
        val favorite = market.sno !in favorited.value
        viewModelScope.launch {
            try {
                favorites.setFavorite(market.sno, favorite)
                favorited.value = if (favorite) favorited.value + market.sno else favorited.value - market.sno
            } catch (throwable: Throwable) {
                ErrorLogger.error(throwable, "style onboarding favorite")
            }
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
