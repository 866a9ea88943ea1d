/*
 * Lays out a caller-supplied icon above a one-line white caption. Both sit centered in a column
 * 40dp wide, with 6dp between them.
 */
@file:JvmName("LabeledIconKt")

package app.compose.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp

@Composable
internal fun LabeledIcon(
    label: String,
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
) {
    // With the width fixed at 40dp, a label too long for one line is clipped by maxLines rather
    // than widening the column.
    Column(
        modifier = modifier.width(Dp(40f)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // The fixed 28dp box centers smaller icons: a 24dp icon leaves 2dp on each side, so the
        // label stays at the same height whatever the icon size.
        Box(
            modifier = Modifier.size(28.dp),
            contentAlignment = Alignment.Center,
        ) {
            icon()
        }
        Text(
            text = label,
            color = Color.White,
            maxLines = 1,
            style = AppTheme.typography.caption1,
        )
    }
}
