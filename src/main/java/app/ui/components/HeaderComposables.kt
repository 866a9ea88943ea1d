package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTypography

/**
 * Titles of the section headers: the title on one line, with optional trailing content (an icon,
 * a button) right after it.
 */
object HeaderComposables {

    @Composable
    fun HeaderTitle(
        title: String,
        modifier: Modifier = Modifier,
        content: (@Composable () -> Unit)? = null,
    ) = TitleRow(title, AppTypography.subtitle1, modifier, content)

    /** The smaller title of compact section headers. */
    @Composable
    fun HeaderTitleAlt(
        title: String,
        modifier: Modifier = Modifier,
        content: (@Composable () -> Unit)? = null,
    ) = TitleRow(title, AppTypography.subtitle2, modifier, content)

    @Composable
    private fun TitleRow(
        title: String,
        style: TextStyle,
        modifier: Modifier,
        content: (@Composable () -> Unit)?,
    ) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                style = style,
                color = AppTheme.getSemanticColor().textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f, fill = false),
            )
            if (content != null) {
                Spacer(Modifier.width(4.dp))
                content()
            }
        }
    }
}
