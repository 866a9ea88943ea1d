/*
 * Copies the current Vellezo.config settings into a GetConfigResult each time it is called. The
 * list type is sent as its value, not as the enum itself.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.Vellezo

internal object ListConfigFactory: () -> GetConfigResult {

    override fun invoke(): GetConfigResult = GetConfigResult(
        prepareViewHidden = Vellezo.config.prepareViewHidden,
        offerwallListTitle = Vellezo.config.offerwallListTitle,
        navigationHelpButtonType = Vellezo.config.navigationHelpButtonType,
        listType = Vellezo.config.listType.value,
        enablePopupBannerExtension = Vellezo.config.enablePopupBannerExtension,
    )
}
