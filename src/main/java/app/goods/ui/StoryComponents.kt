/*
 * Builds the parts of a full-height sheet: a header row with optional back and dismiss icons
 * around a one-line title, and a padded bottom area that sits above the navigation bar.
 * SheetWithTitle wraps a height-filling SheetColumn in a Box and passes the title, callbacks,
 * content and bottom content to AblyBottomSheetContent. When transparentHeader is set and bottom
 * content exists, it also draws that content in a SectionContainer aligned to the Box's bottom.
 * The JvmName annotation gives these top-level functions the Java class name StoryComponents.
 */
@file:JvmName("StoryComponents")

package app.goods.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.SheetColumn
import app.ui2.SheetStyle
import app.ui.clickableThrottle
import com.garlatec.android.R

/**
 * Full-width area above the navigation bar, used for the sheet's bottom content.
 */
@Composable
fun SectionContainer(
    content: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // navigationBarsPadding comes before the fixed padding, so the 16dp/12dp inset is added on top
    // of the system bar inset.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // A null content still leaves the padded box, which takes at least 24dp of height plus the
        // navigation bar inset.
        content?.invoke()
    }
}

/**
 * The header row is 52dp high. Each icon appears only when its callback is non-null, so passing
 * null for both leaves just the title.
 */
@Composable
fun StorySheetHeader(
    title: String,
    titleStyle: TextStyle,
    onBackClick: (() -> Unit)?,
    onDismissClick: (() -> Unit)?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .padding(start = 16.dp, end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (onBackClick != null) {
            Icon(
                painter = painterResource(R.drawable.icon_navigation_back),
                contentDescription = "뒤로",
                modifier = Modifier
                    .size(24.dp)
                    .clickableThrottle(false, onClick = onBackClick),
                tint = AppTheme.colors.textPrimary,
            )
        }

        // weight(1f) gives the title all remaining width, which keeps the dismiss icon at the end
        // even without a back icon. Long titles are cut to one line with an ellipsis.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = titleStyle,
        )

        if (onDismissClick != null) {
            Icon(
                painter = painterResource(R.drawable.icon_delete),
                contentDescription = "닫기",
                modifier = Modifier
                    .size(24.dp)
                    .clickableThrottle(false, onClick = onDismissClick),
                tint = AppTheme.colors.textPrimary,
            )
        }
    }
}

/**
 * Sheet with a title header; [bottomContent] is pinned to the bottom when [transparentHeader] is set.
 */
@Composable
fun SheetWithTitle(
    title: String,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = AppTheme.typography.headline2,
    onBackClick: (() -> Unit)? = null,
    onDismissClick: (() -> Unit)? = null,
    bottomContent: (@Composable () -> Unit)?,
    transparentHeader: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The Box is what lets SectionContainer be aligned over the sheet's bottom edge.
    Box {
        SheetColumn(
            modifier = modifier,
            style = SheetStyle.Full,
            fillHeight = true,
        ) {
            // The arguments are positional, with onDismissClick before onBackClick, so reordering
            // that function's parameters means changing this call too.
            AblyBottomSheetContent(title, titleStyle, onDismissClick, onBackClick, content, transparentHeader, bottomContent)
        }

        // When transparentHeader is true, bottomContent floats over the content's bottom edge;
        // otherwise AblyBottomSheetContent puts it below the content.
        if (transparentHeader && bottomContent != null) {
            SectionContainer(
                content = bottomContent,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}
