package app.ui.divider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.AppColors

/** The band between two sections of a screen: a 1dp line over a 7dp fill, full width. */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    DividerCompose(
        modifier,
        listOf(
            DividerComposeAttribute(height = 1, color = AppColors.Grey200),
            DividerComposeAttribute(height = 7, color = AppColors.Grey100),
        ),
    )
}
