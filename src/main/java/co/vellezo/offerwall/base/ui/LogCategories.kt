/*
 * Defines only the constant NONE, whose value is zero.
 */
package co.vellezo.offerwall.base.ui

internal object LogCategories {
    const val NONE = 0
}
