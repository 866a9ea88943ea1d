/*
 * Supplies a static composition local whose default is a new AccountInfoCallback.
 */
package app.compose.state

import androidx.compose.runtime.staticCompositionLocalOf

object LocalsHolder {
    val defaultLocals = staticCompositionLocalOf { AccountInfoCallback() }
}
