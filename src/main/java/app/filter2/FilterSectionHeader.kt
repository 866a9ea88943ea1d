/*
 * Optional parent, child and own titles for a filter section header.
 */
package app.filter2

data class FilterSectionHeader(
    val parentTitle: String? = null,
    val childTitle: String? = null,
    val title: String? = null,
)
