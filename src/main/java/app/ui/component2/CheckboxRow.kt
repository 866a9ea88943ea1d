/*
 * Draws a full-width row with a colored checkbox, a label, and an optional trailing annotated
 * text. The composable keeps no state of its own: `checked` comes from the caller, and both the
 * box and the label report changes only through `onCheckedChanged`. The box changes only when the
 * caller passes the new value back in. Tapping the label sends `!checked`, the same value as
 * tapping the box itself.
 */
package app.ui.component2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.ui.graphics.Color
import app.ui.clickableThrottle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.Text

/**
 * The caller's `modifier` goes on the outer Column. The test tag goes only on the checkbox.
 */
@Composable
fun drawCheckbox(
    checked: Boolean,
    label: String,
    annotatedText: AnnotatedString?,
    onCheckedChanged: (Boolean) -> Unit,
    modifier: Modifier,
    checkedColor: Color,
    uncheckedColor: Color,
    checkmarkColor: Color,
    disabledColor: Color,
    labelStyle: TextStyle,
    labelColor: Color,
    annotatedTextStyle: TextStyle,
    annotatedTextColor: Color,
    testTag: String?,
    onAnnotatedClick: (() -> Unit)?
) {
    // A null `testTag` leaves the checkbox untagged. Otherwise the tag is chained after the size
    // and padding.
    val checkboxModifier = if (testTag != null) {
        Modifier.testTag(testTag)
    } else {
        Modifier
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 2.dp start padding is applied after `size(24.dp)`, so it sits inside the 24.dp
            // box. One `disabledColor` serves both the checked and unchecked disabled states.
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChanged,
                modifier = Modifier.size(24.dp).padding(start = 2.dp).then(checkboxModifier),
                colors = CheckboxDefaults.colors(
                    checkedColor = checkedColor,
                    uncheckedColor = uncheckedColor,
                    checkmarkColor = checkmarkColor,
                    disabledCheckedColor = disabledColor,
                    disabledUncheckedColor = disabledColor,
                )
            )

            // `weight(1f)` gives the label all width not used by the checkbox and the annotated
            // text, which pushes that text to the right end.
            Box(
                modifier = Modifier.weight(1f).padding(end = 8.dp)
            ) {
                // Text con onClick (label principal)
                Text(
                    text = label,
                    modifier = Modifier.clickableThrottle(false) { onCheckedChanged(!checked) },
                    color = labelColor,
                    style = labelStyle
                )
            }

            // AnnotatedText con onAnnotatedClick (opcional)
            if (annotatedText != null) {
                // When `onAnnotatedClick` is null, this text still takes clicks, but a click does
                // nothing.
                Text(
                    text = annotatedText,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .clickableThrottle(true) { onAnnotatedClick?.invoke() },
                    color = annotatedTextColor,
                    style = annotatedTextStyle
                )
            }
        }
    }
}
