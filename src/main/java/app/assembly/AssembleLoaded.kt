package app.assembly

import aim.Aim
import viewitem.ViewItem

/**
 * Event carrying the header items loaded for the component with [componentId].
 */
data class AssembleLoaded(
    val componentId: Long,
    val headerItems: List<ViewItem<BannerType, *>>
) : Aim
