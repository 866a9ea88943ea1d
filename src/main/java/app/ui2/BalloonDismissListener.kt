/*
 * Declares a one-method contract: dismiss(), with no arguments or result.
 */
package app.ui2

interface BalloonDismissListener {
    fun dismiss()
}
