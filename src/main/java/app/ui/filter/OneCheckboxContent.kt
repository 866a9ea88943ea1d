/*
 * Draws the single checkbox filter as a full-width row holding a checkbox card and its title; a
 * throttled tap on the row runs OneCheckboxClick.
 */
package app.ui.filter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filter.state2.OneCheckboxState
import app.ui.clickableThrottle
import app.ui2.AppTypography
import app.ui2.checkboxCard as Card

@Composable
fun AnimatedVisibilityScope.OneCheckboxContent(state: OneCheckboxState) {
    // Remembered per state, so recompositions reuse one handler until the state object changes.
    val clickHandler = remember(state) { OneCheckboxClick(state) }
    val oneCheckbox = state.oneCheckbox
    // Clickable is applied before padding, so taps on the padded edges count too.
    val clickableModifier = Modifier.fillMaxWidth(1.0f).clickableThrottle(false, clickHandler)
    Row(clickableModifier.padding(horizontal = 16.dp).padding(bottom = 12.dp), Arrangement.Start, Alignment.CenterVertically) {
        // The card only shows isOn; the row handles taps.
        Card(Modifier, Modifier, 0.0f, checked = oneCheckbox.item.isOn)
        Text(text = oneCheckbox.item.title, style = AppTypography.body1, modifier = Modifier.padding(start = 4.dp))
    }
}
