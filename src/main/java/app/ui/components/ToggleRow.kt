/*
 * Both public functions call one private layout that differs only in the compact flag. That flag
 * picks 4dp or 16dp vertical padding and the smaller or larger header title. The row holds an
 * optional icon, a title that takes the remaining width, and a switch whose on-track colour comes
 * from the colour string.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.insets.parseColorOrDefault
import app.ui2.AppColors

/**
 * A headline row with a switch: the title (after an optional icon) on the left, the switch on the
 * right, its track tinted with [onTintColor] (a "#RRGGBB" string) while on. [onToggleChange]
 * receives the state the user switched to.
 */
@Composable
fun ToggleRow(
    title: String,
    isToggled: Boolean,
    imageUrl: String?,
    onTintColor: String?,
    onToggleChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) = ToggleRowLayout(title, isToggled, imageUrl, onTintColor, onToggleChange, false, modifier)

/** [ToggleRow] in the compact headline size: smaller title, less vertical padding. */
@Composable
fun ToggleRowCompact(
    title: String,
    isToggled: Boolean,
    imageUrl: String?,
    onTintColor: String?,
    onToggleChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) = ToggleRowLayout(title, isToggled, imageUrl, onTintColor, onToggleChange, true, modifier)

/**
 * Shared body of ToggleRow and ToggleRowCompact; compact is the only input they set differently.
 */
@Composable
private fun ToggleRowLayout(
    title: String,
    isToggled: Boolean,
    imageUrl: String?,
    onTintColor: String?,
    onToggleChange: (Boolean) -> Unit,
    compact: Boolean,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = if (compact) 4.dp else 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null or empty imageUrl draws no icon, so no blank 20dp slot or extra 4dp gap is left
        // before the title.
        if (!imageUrl.isNullOrEmpty()) {
            AsyncImage(imageUrl, Modifier.size(20.dp))
        }
        if (compact) {
            // Both title sizes get weight 1f, which fills the space between icon and switch and
            // keeps the switch at the right edge.
            HeaderComposables.HeaderTitleAlt(title, Modifier.weight(1f))
        } else {
            HeaderComposables.HeaderTitle(title, Modifier.weight(1f))
        }
        // The switch only shows isToggled. onToggleChange receives the new value, and the switch
        // flips only when the caller passes that value back. A null onTintColor uses pink
        // directly; a non-null string goes to parseColorOrDefault with pink as its default. The
        // transparent unchecked border leaves just the grey track.
        Switch(
            checked = isToggled,
            onCheckedChange = onToggleChange,
            modifier = Modifier.semantics(properties = ToggleSemanticsAction(isToggled)),
            colors = SwitchDefaults.colors(
                checkedTrackColor = onTintColor?.let { parseColorOrDefault(AppColors.Pink, it) } ?: AppColors.Pink,
                checkedThumbColor = Color.White,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = AppColors.Grey300,
                uncheckedBorderColor = Color.Transparent,
            ),
        )
    }
}
