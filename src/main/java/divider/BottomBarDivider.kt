package divider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.divider.PreviewSingleDivider

/** The 1dp line along the top of a bottom button bar: the design system's single divider. */
@Composable
fun BottomBarDivider(modifier: Modifier = Modifier) = PreviewSingleDivider(modifier)
