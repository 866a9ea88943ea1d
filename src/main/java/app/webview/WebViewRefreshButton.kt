/*
 * Full-width, large gray primary button labelled with the refresh string resource, placed 42dp
 * below the content above it. A click calls onRefresh directly. WebViewBody passes it to the error
 * layout as its refresh slot.
 */
package app.webview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonColor
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import com.garlatec.android.R

@Composable
internal fun WebViewRefreshButton(
    onRefresh: () -> Unit
) {
    val refreshText = stringResource(R.string.feature_webview_refresh)

    PrimaryButton(
        text = refreshText,
        style = PrimaryButtonStyle.Large,
        color = ButtonColor.GRAY,
        modifier = Modifier
            .padding(
                top = 42.dp
            )
            .fillMaxWidth(),
        onClick = onRefresh
    )
}
