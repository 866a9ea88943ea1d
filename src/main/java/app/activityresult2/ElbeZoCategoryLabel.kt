/*
 * Holds a category label as a required root and an optional leaf.
 */
package app.activityresult2

data class ElbeZoCategoryLabel(
    val root: String,
    val leaf: String?,
)
