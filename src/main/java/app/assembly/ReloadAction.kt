/*
 * Carries a component id and a value map as an Aim, with a shortened toString.
 */
package app.assembly

import aim.Aim

data class ReloadAction(
    val componentId: Long,
    val value: Map<String, Any?>
) : Aim {
    override fun toString(): String = "Reload(componentId=$componentId, value=$value)"
}
