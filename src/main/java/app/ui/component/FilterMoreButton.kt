/*
 * Shows the localized filter_more string as an accent-coloured subtitle3 label. The caller's
 * modifier is extended with a throttled click that runs onClick, so the caller's modifier sets the
 * button's size and placement.
 */
package app.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.clickableThrottle
import app.ui2.AppColors
import app.ui2.AppTypography
import com.garlatec.android.R
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource

@Composable
internal fun FilterMoreButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // clickableThrottle gets false here, while the list rows in this package pass true.
    Box(
        modifier = modifier.clickableThrottle(false, onClick),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(id = R.string.filter_more),
            modifier = Modifier,
            style = AppTypography.subtitle3,
            color = AppColors.textAccent
        )
    }
}
