/*
 * Draws a legal notice as one full-width column on the theme background with 16dp side and 20dp
 * vertical padding. The column holds a single text in the legal typography and the semantic text
 * colour.
 */
package app.ui.legal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.AppTypography
import androidx.compose.ui.graphics.RectangleShape

/**
 * Renders the legal text full width on a theme background clipped to RectangleShape.
 */
@Composable
fun LegalText(
    legalText: String,
    onClickLink: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The padding comes after the background in the modifier chain, so the themed colour also
    // fills the padded area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.getSemanticColor().background,
                shape = RectangleShape
            )
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This padding adds to the column's own padding, giving 27dp above the text and 40dp below
        // it.
        Text(
            modifier = Modifier
                .padding(top = 7.dp, bottom = 20.dp)
                .fillMaxWidth(),
            text = legalText,
            style = AppTypography.legal,
            color = AppTheme.getSemanticColor().text,
        )
    }
}
