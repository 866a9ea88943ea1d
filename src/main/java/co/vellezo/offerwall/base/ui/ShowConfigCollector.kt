package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.ui.show.ShowActivity
import co.vellezo.offerwall.model.entity.AOConfig

/**
 * Applies the loaded configuration's web-view list setting, so the route that follows opens the
 * web list or the native list as configured.
 */
internal class ShowConfigCollector(private val activity: ShowActivity) : suspend (AOConfig) -> Unit {
    override suspend fun invoke(config: AOConfig) {
        activity.viewModel.restoreConfigWebView(config.configWebView.enabled, config.configWebView.url)
    }
}
