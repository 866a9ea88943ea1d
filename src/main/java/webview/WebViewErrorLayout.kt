/*
 * Picks the title string from the load error and lays out the error message, centered, in a
 * full-size column with the caller's refresh content at the bottom. Only the title depends on the
 * error; the description is always the same string resource.
 */
package webview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garlatec.android.R
import com.meltatec.arch.presentation.listener.OnWebViewLoadListener

/**
 * Shown over a web view that could not load: a title (a network error, or none known yet, asks to
 * check the connection), a description in [color], and the [onRefresh] slot (the refresh button)
 * below them.
 */
@Composable
fun WebViewErrorLayout(
    title1Style: TextStyle,
    title2Style: TextStyle,
    color: Color,
    onRefresh: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    error: OnWebViewLoadListener.Error?,
) {
    // A null error counts as a network problem too, so a layout shown before any error is reported
    // asks to check the connection; every other error type gets the general title.
    val title = if (error == null || error is OnWebViewLoadListener.Error.ErrorNetwork) {
        R.string.webview_error_network_title
    } else {
        R.string.webview_error_title
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(title), style = title1Style, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.webview_error_description),
            style = title2Style,
            color = color,
            textAlign = TextAlign.Center,
        )
        // This is called last inside the column, so the slot sits right under the description,
        // with no spacer, and is centered like the texts.
        onRefresh()
    }
}
