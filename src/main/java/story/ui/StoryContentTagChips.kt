/*
 * Renders a labelled, horizontally scrolling row of "#name" tag chips. StoryContentTagList owns
 * the scroll state. That state drives both the row's scrolling and the fade on the row's end edge.
 * For each tag, the list builds a chip whose callbacks are bound to that tag and its index. The
 * input value is passed through to every chip unchanged. When onChange is null, the chips get no
 * click tracking.
 */
package story.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.state.rememberRetainedHolder
import app.compose.state.trackDisplayDefaults
import app.ui2.AppTheme
import app.ui2.AppTypography
import com.meltatec.feature.ralnenia_live_story.domain.model.StoryContentTag
import fading.FadingEdge
import fading.fadingEdge
import app.ui.clickableThrottle

/**
 * Draws one tag as a single-line rounded chip.
 */
@Composable
private fun StoryContentTagChip(
    tag: StoryContentTag,
    input: Any?,
    onClick: (() -> Unit)?,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A tag named "news" produces the text "#news".
    val content = buildString {
        append("#")
        append(tag.name)
    }

    // The holder is remembered per chip and handed, together with input, to trackDisplayDefaults.
    val holder = rememberRetainedHolder()
    val shape = RoundedCornerShape(6.dp)
    // Clip comes before background and border, so both follow the 6dp rounded shape. Padding comes
    // last, so the tinted area includes the padding.
    Text(
        text = content,
        modifier =
            modifier
                .clip(shape)
                .background(AppTheme.colors.overlay.copy(alpha = 0.08f))
                .border(1.dp, AppTheme.colors.overlay.copy(alpha = 0.1f), shape)
                .then(
                    if (onClick != null) {
                        // Attaches tracking for this chip with input and holder, plus a lambda
                        // that calls onClick.
                        Modifier.trackDisplayDefaults(input, holder) { onClick() }
                    } else {
                        // With no onClick, an empty Modifier leaves the chain unchanged.
                        Modifier
                    }
                )
                .clickableThrottle(
                    enabled = false,
                    onClick = onLongClick,
                )
                .padding(start = 10.dp, top = 5.dp, end = 12.dp, bottom = 5.dp),
        color = Color.White,
        maxLines = 1,
        style = AppTypography.caption2,
    )
}

/**
 * Shows a fixed header above the scrollable chip row.
 */
@Composable
fun StoryContentTagList(
    tags: List<StoryContentTag>,
    input: Any?,
    onChange: ((StoryContentTag, Int) -> Unit)?,
    onClickTag: (StoryContentTag, Int) -> Unit,
    modifier: Modifier,
) {
    // This single scroll state is read by the fading edge and written by horizontalScroll, so both
    // stay in sync.
    val scrollState = rememberScrollState()

    // The end-edge fade is enabled only while canScrollForward is true. It disappears once the row
    // is scrolled to its end.
    Column(
        modifier =
            modifier.fadingEdge(
                edge = FadingEdge.End,
                isEnabled = { scrollState.canScrollForward },
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = "연관 태그",
            modifier = Modifier.padding(horizontal = 12.dp),
            color = Color.White,
            maxLines = 1,
            style = AppTypography.body2,
        )

        Row(
            modifier = Modifier.horizontalScroll(scrollState).padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The index is the tag's position in the list; for example, the third tag reports
            // index 2. onChange is wrapped only if it is non-null. onClickTag is always wrapped
            // and passed as onLongClick.
            tags.forEachIndexed { index, tag ->
                StoryContentTagChip(
                    tag = tag,
                    input = input,
                    onClick = onChange?.let { change -> { change(tag, index) } },
                    onLongClick = { onClickTag(tag, index) },
                )
            }
        }
    }
}
