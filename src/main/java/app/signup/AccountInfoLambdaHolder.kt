/*
 * Holds a single shared composable lambda whose content is BackButton().
 */
package app.signup

import androidx.compose.runtime.Composable
import app.ui2.BackButton

internal object AccountInfoLambdaHolder {
    val contentLambda: @Composable () -> Unit = {
        BackButton()
    }
}
