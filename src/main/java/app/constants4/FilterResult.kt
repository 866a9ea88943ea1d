/*
 * Wraps a map of filter query values as an Aim.
 */
package app.constants4

import aim.Aim

data class FilterResult(val filterQueryMap: Map<String, Any?>) : Aim
