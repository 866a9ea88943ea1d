/*
 * Draws one row of a single-choice list: a title, an optional subtitle, and a check icon shown
 * only while the row is selected.
 */
package app.ui.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.garlatec.android.R

import app.ui2.AppTheme

@Composable
fun SingleSelectItem(
    modifier: Modifier,
    text: String,
    subtitle: String?,
    isSelected: () -> Boolean,
) {
    // isSelected is read three times on each composition, for the title style, the title color and
    // the icon, so it should return the same answer each time.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = text,
                style = if (isSelected()) AppTheme.typography.subtitle1 else AppTheme.typography.body1,
                color = if (isSelected()) AppTheme.semantic.itemEmphasizedDefault else AppTheme.semantic.itemNormalDefault,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // When the subtitle is null there is no second line, and so no 4dp gap either.
            subtitle?.let {
                Text(
                    text = subtitle,
                    style = AppTheme.typography.caption,
                    color = AppTheme.semantic.itemAssistiveDefault,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }

        // When the row is not selected the icon is left out, and the text column also takes the
        // 20dp of the icon plus the 12dp spacing. The null contentDescription means the icon
        // itself is not announced to accessibility services.
        if (isSelected()) {
            Icon(
                painter = painterResource(id = R.drawable.icon_check),
                contentDescription = null,
                tint = AppTheme.semantic.itemEmphasizedDefault,
                modifier = Modifier.size(20.dp),
            )
        }
    }
}
