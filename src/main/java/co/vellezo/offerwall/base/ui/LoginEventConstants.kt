/*
 * Holds one integer constant, DEFAULT_VALUE, set to zero.
 */
package co.vellezo.offerwall.base.ui

internal object LoginEventConstants {
    const val DEFAULT_VALUE: Int = 0
}
