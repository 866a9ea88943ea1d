/*
 * Holds one shared composable lambda that draws the default navigation icon.
 */
package app.auth.ui

import androidx.compose.runtime.Composable
import app.ui2.DefaultNavigationIcon

internal object EmailValidationSingletons {
    val `lambda-1`: @Composable () -> Unit = {
        DefaultNavigationIcon()
    }
}
