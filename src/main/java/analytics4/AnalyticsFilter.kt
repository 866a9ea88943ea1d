/*
 * Holds one on/off flag per product attribute, each false by default, so a caller sets only the
 * attributes that apply.
 */
package analytics4

internal data class AnalyticsFilter(
    val category: Boolean = false,
    val style: Boolean = false,
    val price: Boolean = false,
    val color: Boolean = false,
    val height: Boolean = false,
    val age: Boolean = false,
    val item: Boolean = false,
    val detail: Boolean = false,
    val print: Boolean = false,
    val texture: Boolean = false,
    val look: Boolean = false,
    val length: Boolean = false,
    val fit: Boolean = false,
    val shape: Boolean = false,
    val shoeStyle: Boolean = false
)
