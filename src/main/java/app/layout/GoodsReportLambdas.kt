/*
 * Supplies the report form's header leading content, a back button.
 */
package app.layout

import androidx.compose.runtime.Composable
import app.ui2.NavigationButtons

object GoodsReportLambdas {

    val reportPreviewLambda: @Composable () -> Unit = {
        NavigationButtons.BackButton()
    }
}
