/*
 * Stacks full-width horizontal dividers in a Column, drawing one Spacer per attribute in list
 * order. Each Spacer gets its own height in dp, side margin and colour. The two previews show a
 * pair of dividers and a single divider.
 */
package app.ui.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.insets.parseColor
import app.ui2.AppColors

@Composable
fun DividerCompose(
    modifier: Modifier,
    list: List<DividerComposeAttribute>
) {
    // An empty list draws nothing, and the heights add up: the two-divider preview is 1 + 7 = 8 dp
    // tall.
    Column(modifier) {
        for (attribute in list) {
            // With no colour source set, the divider still takes its height, drawn transparent.
            val dividerModifier = Modifier.fillMaxWidth().height(attribute.height.dp)
            // The hex string wins over the color resource, which wins over the plain color.
            val color = attribute.colorHex?.let { parseColor(it) }
                ?: attribute.colorRes?.let { colorResource(it) }
                ?: attribute.color
                ?: Color.Transparent

            // Padding is applied before background, so the side margins stay unpainted and only
            // the inner strip is coloured.
            Spacer(
                dividerModifier.padding(horizontal = attribute.sideMargin.dp)
                    .background(color))
        }
    }
}

/**
 * A 1 dp Grey200 line above a 7 dp Grey100 band.
 */
@Preview
@Composable
fun PreviewDividers(modifier: Modifier = Modifier) {
    DividerCompose(
        modifier,
        listOf(
            DividerComposeAttribute(height = 1, color = AppColors.Grey200),
            DividerComposeAttribute(height = 7, color = AppColors.Grey100)
        )
    )
}

@Preview
@Composable
fun PreviewSingleDivider(modifier: Modifier = Modifier) {
    DividerCompose(
        modifier,
        listOf(
            DividerComposeAttribute(height = 1, color = AppColors.Grey200)
        )
    )
}
