/*
 * Draws a tappable header card that unfolds extra lines. renderHeader owns the expanded flag and
 * passes it down: renderScheme animates the unfolded part from it, and renderPeriod formats the
 * coupon's period inside that part. The flag is saved across recreation, and the outside collapse
 * signal can only fold the card, never unfold it. The file's JvmName sets the class name Java
 * callers see for these functions.
 */
@file:JvmName("ExpandableInfoHeaderComponents")

package banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.AppTheme
import com.garlatec.android.R
import com.meltatec.feature.ably.domain.dto.component.meta.AppendCouponCondition
import com.meltatec.feature.ably.domain.dto.component.meta.ExpandableInfoHeader
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The component screen's expandable info header: the nudging text and title in one row with a
 * chevron; a tap unfolds the descriptions and the coupon's period. [shouldCollapse] folds it back
 * (the list scrolling down); [onExpandChanged] gets each new state the user picks.
 */
@Composable
fun renderHeader(
    shouldCollapse: () -> Boolean,
    header: ExpandableInfoHeader,
    onExpandChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts folded; rememberSaveable restores the flag after the activity is recreated.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // Keyed on Unit, the effect starts once when the header enters composition and keeps running
    // until it leaves.
    LaunchedEffect(Unit) {
        // snapshotFlow calls shouldCollapse again whenever the state it reads changes and emits
        // only changed values; a true folds the card, a false leaves it as it is. Folding here
        // does not call onExpandChanged.
        snapshotFlow { shouldCollapse() }.collect { if (it) expanded = false }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.backgroundSecondary, RoundedCornerShape(8.dp))
            .clickable {
                // Flips the flag, then reports the new value: a tap on a folded card sends
                // onExpandChanged(true).
                expanded = !expanded
                onExpandChanged(expanded)
            }
            .padding(horizontal = 14.dp, vertical = 12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(
                text = header.nudgingText,
                color = AppTheme.colors.primary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            )
            // weight(1f) gives the title the width left after the nudging text and the chevron; a
            // longer title is cut off at one line.
            Text(
                text = header.title,
                color = AppTheme.colors.textPrimary,
                fontSize = 13.sp,
                modifier = Modifier.weight(1f),
                maxLines = 1,
            )
            // The chevron points up while unfolded and down while folded.
            Image(
                painter = painterResource(if (expanded) R.drawable.icon_chevron_up else R.drawable.icon_chevron_down),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
        }
        renderScheme(header, expanded, Modifier.fillMaxWidth())
    }
}

/** The unfolded part: one line per description, then the coupon's period when there is one. */
@Composable
fun renderScheme(header: ExpandableInfoHeader, expanded: Boolean, modifier: Modifier = Modifier) {
    // The column animates in when expanded turns true and out when it turns false.
    AnimatedVisibility(visible = expanded, modifier = modifier) {
        Column(modifier = Modifier.padding(top = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Each description gets its own line starting with "· "; an empty list adds no lines.
            header.descriptions.forEach { description ->
                Text(text = "· $description", color = AppTheme.colors.textSecondary, fontSize = 12.sp)
            }
            // The period line appears only when the header has a coupon condition.
            header.appendCouponCondition?.let { renderPeriod(it, Modifier.padding(top = 4.dp)) }
        }
    }
}

/** The period the coupon can be had in; dimmed outside it. A missing start shows the end only. */
@Composable
fun renderPeriod(condition: AppendCouponCondition, modifier: Modifier = Modifier) {
    // A new formatter on every composition, using the device's default time zone.
    val format = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.KOREA)
    // With a start the text reads "start ~ end", and without one "~ end", each part as yyyy.MM.dd
    // HH:mm.
    val period = condition.startedAt?.let { format.format(it) + " ~ " + format.format(condition.finishedAt) }
        ?: ("~ " + format.format(condition.finishedAt))
    // The text is dimmed whenever isInAvailablePeriod is false.
    Text(
        text = period,
        color = if (condition.isInAvailablePeriod) AppTheme.colors.textPrimary else AppTheme.colors.textDisabled,
        fontSize = 12.sp,
        modifier = modifier,
    )
}
