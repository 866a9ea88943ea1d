/*
 * Holds a single shared composable lambda, run in a RowScope, whose content is ThemedButton().
 */
package app.signup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui2.ThemedButton

internal object ScaffoldLambdaHolder {
    val contentLambda: @Composable RowScope.() -> Unit = {
        ThemedButton()
    }
}
