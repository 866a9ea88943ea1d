/*
 * Produces a RowScope content lambda that shows a suggester's highlight markup. The markup is
 * converted through Spanned into an AnnotatedString and styled as caption text in the primary
 * color.
 */
package app.search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import app.text.toSpanned
import app.text.toAnnotatedString
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ably.domain.dto.SearchKeyword

fun suggesterHighlightContent(suggester: SearchKeyword.Suggester): @Composable RowScope.() -> Unit = {
    Text(
        text = suggester.highlight.toSpanned().toAnnotatedString(),
        style = AppTypography.caption1,
        color = AppTheme.getSemanticColor().primary,
    )
}
