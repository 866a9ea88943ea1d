/*
 * Contains just one constant, NONE, whose value is zero.
 */
package co.vellezo.offerwall.base.ui

internal object WebEventNames {
    const val NONE = 0
}
