/*
 * Draws a tab header. When navigatorList reports a tab, it shows an expandable button with a down
 * chevron. Otherwise it shows the title centred on one line, in the given colour and ellipsized
 * when too long. The test tag is built from the title.
 */
package tab

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.expand.ExpandableButton
import app.ui2.AppTypography
import com.garlatec.android.R

@Composable
fun TabSection(
    title: String,
    getTextColor: () -> Color,
    navigatorList: () -> Boolean,
    isExpand: Boolean,
    onClickExpand: () -> Unit,
    modifier: Modifier = Modifier,
){
    // derivedStateOf recomposes only when the boolean result changes. Because remember has no
    // keys, the derived state keeps calling the navigatorList lambda from the first composition.
    val hasTab = remember { derivedStateOf { navigatorList() } }

    Box(
        modifier = modifier.testTag("$title 탭 페이지"),
        contentAlignment = Alignment.TopStart
    ) {
        if (hasTab.value) {
            // Keyed on title, so this lambda is rebuilt only when the title changes.
            val titleText: () -> String = remember(title) { { title } }
            val isExpandCapture: () -> Boolean = { isExpand }

            ExpandableButton(
                title = titleText,
                iconResource = R.drawable.icon_chevron_down,
                iconSize = 16.dp,
                isExpand = isExpandCapture,
                onClick = onClickExpand
            )
        } else {
            Text(
                title,
                modifier = Modifier.align(Alignment.Center),
                color = getTextColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.display4,
            )
        }
    }
}
