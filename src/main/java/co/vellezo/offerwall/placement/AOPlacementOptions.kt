package co.vellezo.offerwall.placement

/**
 * Options of a placement request: inventory is the host app's slot, inventoryGroup the group of
 * slots the placement draws from, and autofill lets the server fill up with other ads.
 */
data class AOPlacementOptions(
    val inventory: String? = null,
    val inventoryGroup: String? = null,
    val autofill: Boolean = false,
)
