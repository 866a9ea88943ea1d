/*
 * Lays out a single checkbox filter row with a checkbox icon and a title. OneCheckboxFilterLayout
 * reads isOn and title from a CheckboxItemState and attaches OneCheckboxClickAction as the click
 * handler, while InternalOneCheckboxFilterLayout only draws.
 */
package app.filter.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filter.state.CheckboxItemState
import app.ui2.AppTheme
import app.ui2.CheckboxIcon
import app.ui.clickableThrottle

/**
 * The row fills the width with 16dp of horizontal padding, and the title sits 4dp after the icon,
 * centred vertically.
 */
@Composable
public fun InternalOneCheckboxFilterLayout(
  enabled: Boolean,
  title: String,
  modifier: Modifier
) {
  Row(
    modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    CheckboxIcon(checked = enabled)
    Text(
      text = title,
      modifier = Modifier
          .padding(start = 4.dp),
      style = AppTheme.typography.body1
    )
  }
}

/**
 * The passed modifier is extended with the click handler before it reaches the row, so any caller
 * modifiers stay ahead of the clickable.
 */
@Composable
public fun OneCheckboxFilterLayout(state: CheckboxItemState, modifier: Modifier = Modifier) =
InternalOneCheckboxFilterLayout(
  enabled = state.item.isOn,
  title = state.item.title,
  modifier = modifier.clickableThrottle(
    enabled = false,
    onClick = OneCheckboxClickAction(state)))
