package app.assembly

import aim.Aim
import viewitem.ViewItem

/**
 * Event for the component with [componentId]; its view item is passed to [callback].
 */
class AssembleCallbackEvent(
    val componentId: Long,
    val callback: (ViewItem<BannerType, *>) -> Unit
) : Aim
