/*
 * A fixed-height top bar that only lays out what the caller gives it: the title text and the two
 * click callbacks, so what back and close actually do is decided by the caller.
 */
package webview

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui2.AppColors
import app.ui2.AppTypography
import com.garlatec.android.R

/** The web view sheet's top bar: back through the page history, the page's title, close. */
@Composable
fun WebViewScreen(
    title: String?,
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    // Full width and 56dp tall, with children centered vertically so both icons and the one-line
    // title share a middle line.
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            // With contentDescription null, this icon gives accessibility services no label of its
            // own.
            Icon(painterResource(R.drawable.icon_navigation_back), contentDescription = null, tint = AppColors.Grey900)
        }
        // A null title shows as empty text; weight(1f) gives the text all the width the two
        // buttons leave, so a long title ends in an ellipsis instead of pushing the close button
        // out.
        Text(
            text = title.orEmpty(),
            modifier = Modifier.weight(1f),
            style = AppTypography.display3,
            color = AppColors.Grey900,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        IconButton(onClick = onClose) {
            Icon(painterResource(R.drawable.icon_navigation_close), contentDescription = null, tint = AppColors.Grey900)
        }
    }
}
