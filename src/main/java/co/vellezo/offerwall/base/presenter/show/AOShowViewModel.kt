package co.vellezo.offerwall.base.presenter.show

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.vellezo.offerwall.base.VellezoBase
import co.vellezo.offerwall.base.presenter.base.AORoute
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.base.presenter.list.AOListRoute
import co.vellezo.offerwall.core.data.repo.ConfigsRepository
import co.vellezo.offerwall.core.data.repo.UriHandlerRepository
import co.vellezo.offerwall.model.entity.AOConfig
import co.vellezo.offerwall.model.enums.AOFrom
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Opens the route the app asked for (the "showRoute" extra), once the configuration is loaded, and
 * then closes its screen. Opening the offerwall needs a logged-in user.
 */
internal class AOShowViewModel(
    private val uriHandlerRepository: UriHandlerRepository,
    private val configsRepository: ConfigsRepository,
    private val savedStateHandle: SavedStateHandle,
) : AOViewModel<AOShowEvent>() {

    private val _config = MutableStateFlow<AOConfig?>(null)
    val config: StateFlow<AOConfig?> = _config.asStateFlow()

    private val _showRoute = MutableStateFlow<AOShowRoute?>(null)

    /** The route to open; set once the configuration has been loaded (or failed to load). */
    val showRoute: StateFlow<AOShowRoute?> = _showRoute.asStateFlow()

    init {
        viewModelScope.launch {
            // A failed load is reported and the route still opens, with the native list.
            configsRepository.getConfig()
                .onSuccess { _config.value = it }
                .onFailure { VellezoBase.errorListener?.onError(it) }
            _showRoute.value = savedStateHandle[KEY_SHOW_ROUTE]
        }
    }

    /** Closes the screen when no user is logged in. */
    fun finishIfNotLoggedIn() {
        if (!isUserLoggedIn) sendEvent(AOShowEvent.Finish)
    }

    fun showList() = open(AORoute.List(listRoute = AOListRoute.Default))

    fun showListByTabTag(tabSlug: String, tagSlug: String?) =
        open(AORoute.List(listRoute = AOListRoute.TabTag(tabSlug, tagSlug)))

    /** The ad's detail; with keepParent the list opens under it, so going back shows the list. */
    fun processShowDetail(adId: Int, keepParent: Boolean) = open(
        if (keepParent) AORoute.List(listRoute = AOListRoute.Detail(adId)) else AORoute.Detail(adId, AOFrom.DEEPLINK.from),
    )

    fun processShowDetailTabTag(tabSlug: String, tagSlug: String?, adId: Int, keepParent: Boolean) = open(
        if (keepParent) {
            AORoute.List(listRoute = AOListRoute.TabTagDetail(adId, tabSlug, tagSlug))
        } else {
            AORoute.Detail(adId, AOFrom.DEEPLINK.from)
        },
    )

    fun showInAppWebView(url: String) = open(AORoute.WebView(viewUrl = url))

    /** The help center, after login. */
    fun onSupportClick(title: String) {
        requireLogin {
            viewModelScope.launch {
                open(AORoute.InAppBrowser(url = uriHandlerRepository.getSupportUrl(), title = title))
            }
        }
    }

    private fun open(route: AORoute) {
        sendNavigate(route)
        sendEvent(AOShowEvent.Finish)
    }

    companion object {
        const val KEY_SHOW_ROUTE = "showRoute"
    }
}
