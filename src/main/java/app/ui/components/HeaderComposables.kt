package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.AppTypography

/**
 * Titles of the section headers: the program's [TextRow] (the title on one line, with optional
 * trailing content, an icon or a button, right after it) in the header sizes.
 */
object HeaderComposables {

    @Composable
    fun HeaderTitle(
        title: String,
        modifier: Modifier = Modifier,
        content: (@Composable () -> Unit)? = null,
    ) = TextRow(title, modifier, AppTypography.subtitle1, content)

    /** The smaller title of compact section headers. */
    @Composable
    fun HeaderTitleAlt(
        title: String,
        modifier: Modifier = Modifier,
        content: (@Composable () -> Unit)? = null,
    ) = TextRow(title, modifier, AppTypography.subtitle2, content)
}
