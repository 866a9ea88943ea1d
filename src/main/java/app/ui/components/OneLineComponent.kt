/*
 * Renders a one-line header block described by a ComponentOneLineDynamic dto. The layout is a
 * full-width white column with dto-driven padding, holding a row (the title row plus an optional
 * tappable right action) and an optional caption underneath. The subtitle items and the
 * right-action items both go through OneLineElement, which renders each one with either
 * OneLineText or OneLineIcon. All text fields pass through HtmlSpanConverter into annotated
 * strings. Fonts are resolved by name through AppTypography.fromNameOrDefault.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.duration.rememberCountdown
import app.insets.HtmlSpanConverter
import app.insets.toColorRGBA
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import androidx.compose.foundation.Image
import com.meltatec.feature.ably.domain.dto.component.header.ComponentOneLineDynamic
import com.garlatec.android.R

/*1Line*/
@Composable
fun OneLineContent(
    title: ComponentOneLineDynamic.Title,
    subtitle: ComponentOneLineDynamic.Subtitle?,
    caption: ComponentOneLineDynamic.Caption?,
    timer: ComponentOneLineDynamic.Timer?,
    action: ComponentOneLineDynamic.RightAction?,
    padding: ComponentOneLineDynamic.Padding,
    onRightClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Background comes before padding in the chain, so the white fill also covers the padded area.
    // Dto padding values map straight to dp; for example, left 16 becomes a 16.dp start inset.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.semanticColor.bgAlwaysWhite,
                shape = RectangleShape
            )
            .padding(
                PaddingValues(
                    start = padding.left.dp,
                    top = padding.top.dp,
                    end = padding.right.dp,
                    bottom = padding.bottom.dp
                )
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight(1f), the title row is measured after the action button and takes the
            // remaining width, which pushes the action to the end edge.
            OneLineTitleRow(
                title = title,
                subtitle = subtitle,
                timer = timer,
                Modifier.weight(1f)
            )

            // Without an action, only the weighted title row remains, and it fills the whole
            // width.
            if(action != null) RightActionButton(action, onRightClick)
        }

        // The caption sits below the row with a 4dp gap and uses the same HTML conversion and font
        // lookup as the title.
        if(caption != null) {
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = HtmlSpanConverter.htmlToAnnotatedString(caption.text),
                style = AppTypography.fromNameOrDefault(caption.font),
                color = AppTheme.semanticColor.contentPrimary
            )
        }
    }
}

@Composable
fun OneLineTitleRow(
    title: ComponentOneLineDynamic.Title,
    subtitle: ComponentOneLineDynamic.Subtitle?,
    timer: ComponentOneLineDynamic.Timer?,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text(
            text = HtmlSpanConverter.htmlToAnnotatedString(title.text),
            style = AppTypography.fromNameOrDefault(title.font),
            color = AppTheme.semanticColor.contentPrimary
        )
        // A subtitle with no elements is skipped entirely, so no empty child adds an extra 6dp gap
        // after the title.
        if(subtitle != null && subtitle.elements.isNotEmpty()) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                subtitle.elements.forEach { element ->
                    OneLineElement(element)
                }
            }
        }
        // The countdown, when present, is always the last item in the row, after the title and
        // subtitle.
        if(timer != null) OneLineTimer(timer)
    }
}

@Composable
fun RightActionButton(
    action: ComponentOneLineDynamic.RightAction,
    onClick: () -> Unit
) {
    // The whole row, including the elements and the chevron, forms a single click target routed
    // through clickableThrottle.
    Row(
        modifier = Modifier.clickableThrottle(true, onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(3.dp)
    ) {
        action.elements.forEachIndexed { _, e ->
            OneLineElement(e)
        }

        // The optional chevron is a fixed 10dp image with no content description.
        if(action.trailingChevron)
            Image(
                modifier = Modifier.size(10.dp),
                painter = painterResource(R.drawable.icon_chevron_right),
                contentDescription = null
            )
    }
}

@Composable
fun OneLineElement(element: ComponentOneLineDynamic.Element) {
    // 엘리먼트가 텍스트인 경우, 아이콘인 경우 나누어서 처리한다
    val text = element.text
    val icon = element.icon
    // If an element carries both text and an icon, the text wins. If it carries neither, nothing
    // is emitted.
    if(text != null) {
        OneLineText(text = text)
    } else if(icon != null) {
        OneLineIcon(icon = icon)
    }
}

@Composable
fun OneLineTimer(timer: ComponentOneLineDynamic.Timer) {
    // The displayed string comes from remainingTime.formatRemaining(), derived by
    // rememberCountdown from the timer's finishedAt time.
    val remainingTime = rememberCountdown(timer.finishedAt.time)

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        val icon = timer.icon
        if(icon != null) {
            AsyncImage(
                model = icon.iconUrl,
                modifier = Modifier.size(width = icon.width.dp, height = icon.height.dp),
                contentDescription = null
            )
        }
        // contentPinkPrimary is passed to toColorRGBA as its fallback color for the dto's timer
        // color.
        Text(
            text = remainingTime.formatRemaining(),
            style = AppTypography.fromNameOrDefault(timer.font),
            color = timer.color.toColorRGBA(AppTheme.semanticColor.contentPinkPrimary)
        )
    }

}

@Composable
fun OneLineText(text: ComponentOneLineDynamic.Element.Text) {
    // A missing bgColor yields null, and a missing cornerRadius becomes 0, which gives square
    // corners.
    val bgColor = text.bgColor?.toColorRGBA(Color.Unspecified)
    val borderRadius = (text.cornerRadius ?: 0).toFloat()

    val textStyle = AppTypography.fromNameOrDefault(text.font)

    val baseModifier = Modifier

    // Chip styling applies only when a usable background color resolved. Clipping happens before
    // the background, so the rectangle fill shows with rounded corners. For example, cornerRadius
    // 8 gives 8.dp corners around 6dp horizontal and 2dp vertical inner padding.
    val modifier =
        if(bgColor != null && bgColor != Color.Unspecified)
            baseModifier.clip(shape = RoundedCornerShape(borderRadius.dp))
                .background(color = bgColor, shape = RectangleShape)
                .padding(horizontal = 6.dp, vertical = 2.dp)
        else
            baseModifier

    Text(
        modifier = modifier,
        text = HtmlSpanConverter.htmlToAnnotatedString(text.text),
        style = textStyle,
        color = AppTheme.semanticColor.contentPrimary
    )
}

@Composable
fun OneLineIcon(icon: ComponentOneLineDynamic.Icon) {
    // The icon is sized exactly to the dto's width and height in dp, whatever the loaded image's
    // own size.
    AsyncImage(
        modifier = Modifier.size(
            width = icon.width.dp,
            height = icon.height.dp
        ),
        contentDescription = null,
        model = icon.iconUrl
    )
}
