package app.main

/**
 * The member's push-allow state as the event list holds it: the push row's view model
 * ([beldefen.BeldeFenViewModel]), which PromotionViewModel hands to the screen.
 */
typealias PushAllowableLocalStateRepository = beldefen.BeldeFenViewModel
