/*
 * Lays out the error state as one centred column that fills its space inside 24dp padding. The
 * title and refresh button always show. The install button is added only when isUpdateReady
 * returns true during composition.
 */
package app.compose.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garlatec.android.R

/**
 * The error screen: its title, a refresh button, and, once an update has been downloaded, a button
 * that starts the immediate update.
 */
@Composable
fun ErrorScreen(
    title: String,
    onRefreshClick: () -> Unit,
    isUpdateReady: () -> Boolean,
    onUpdateClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy puts 16dp between the children and, with CenterVertically, centres the whole group
    // in the column's height instead of stacking it at the top.
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, textAlign = TextAlign.Center)
        Button(onClick = onRefreshClick) {
            Text(text = stringResource(R.string.feature_webview_refresh))
        }
        // isUpdateReady is called each time this column recomposes. A plain boolean behind it will
        // not recompose the screen by itself when it changes; a Compose state read inside the
        // lambda will.
        if (isUpdateReady()) {
            Button(onClick = onUpdateClick) {
                Text(text = stringResource(R.string.arch_install_and_restart))
            }
        }
    }
}
