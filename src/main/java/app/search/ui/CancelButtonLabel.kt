/*
 * Provides the cancel button's label as a reusable composable lambda for any RowScope, drawing the
 * localized cancel string in button typography and primary text color.
 */
package app.search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.garlatec.android.R

val cancelButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.cancel),
        style = AppTypography.button,
        color = AppTheme.getSemanticColor().textPrimary
    )
}
