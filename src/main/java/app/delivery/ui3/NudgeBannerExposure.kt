/*
 * Pairs a nudge banner's select target with its text for exposure reporting.
 */
package app.delivery.ui3

import affiliate.viewmodel.ItemSelectTarget

data class NudgeBannerExposure(val type: ItemSelectTarget, val text: String)
