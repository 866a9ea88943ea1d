/*
 * Draws the coupon progress banner: a full-width column with rounded top corners that holds an
 * animated title row and a progress bar, all driven by one controller remembered from the first
 * state passed in. Two launched effects hand the current state and the controller to the step and
 * fade routines. Callbacks go through rememberUpdatedState, so effects and listeners that are
 * built once still call the latest lambdas. The title row turns the HTML title into styled text
 * and, when the title holds a bold number, splits it into a prefix, a rolling amount and a suffix.
 */
package app.coupon.progress

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import io.sentry.compose.SentryModifier.sentryTag

import app.coupon.progress2.CouponProgressState
import app.coupon.progress2.CouponTitleParser.parseCouponTitle
import app.callbacks2.AsyncImage
import app.insets.HtmlSpanConverter
import app.ui2.AppTheme
import app.ui2.AppTypography

/**
 * This cubic Bezier easing has a steep first control point and a second control point already at
 * full value, so motion starts fast and eases into its end.
 */
val CouponProgressEasing = CubicBezierEasing(0.22f, 0.61f, 0.36f, 1.0f)

/**
 * 쿠폰 진행 배너의 메인 Content입니다.
 * 제목은 AnimatedContent를 통해 전환됩니다.
 */
@Composable
internal fun CouponProgressBanner(
    state: CouponProgressState.Shown,
    onStepsConsumed: (Long) -> Unit,
    onSettledTopInWindow: (Float?) -> Unit,
    onTopInWindow: (Float?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This is remembered without keys, so the controller is built once from the first state, and
    // later states reach it only through the effects below, which pass the current state in.
    val controller =
        remember {
            CouponProgressController(state)
        }

    // These holders always return the newest callbacks, so the effect, the position listener and
    // the disposable lambda, which are built once, never call stale lambdas after recomposition.
    val onStepsConsumedCallback = rememberUpdatedState(onStepsConsumed)
    val onSettledTopInWindowCallback = rememberUpdatedState(onSettledTopInWindow)
    val onTopInWindowCallback = rememberUpdatedState(onTopInWindow)

    val shape = remember { RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp) }

    // A state without steps jumps to its guide; otherwise its steps play, and once they have
    // played the state's stepsId is reported, so a state shown again does not replay them.
    LaunchedEffect(state.stepsId) {
        rollingNumberLaunchLambda(state, controller, onStepsConsumedCallback)
    }

    // When the hidden flag changes, the running fade routine is cancelled and a new one starts
    // with the current state.
    LaunchedEffect(state.isProgressBarHidden) {
        fadeInAnimation(controller, state)
    }

    // 배너가 사라지면 창 기준 위치 정보를 초기화합니다.
    // Both positions go to null so listeners never keep a top from a banner that is gone.
    DisposableEffect(Unit, EffectLambda(onSettledTopInWindowCallback, onTopInWindowCallback))

    val theme = AppTheme.getSemanticColor()

    // The border colour is drawn first, then 1 dp of top padding, then the background colour in
    // the same shape, which leaves a 1 dp border line only along the top edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            // Slides the banner up from one full height below while it appears.
            .layout(remember(controller) { CouponProgressLayoutModifier(controller) })
            .pointerInput(Unit) {}
            // The settled top is reported only once the slide and the bar's fade have ended, so it
            // never carries a mid-animation position.
            .onGloballyPositioned(
                remember(controller) { ProgressChangeListener(controller, onTopInWindowCallback, onSettledTopInWindowCallback) }
            )
            .background(
                color = theme.border,
                shape = shape
            )
            .padding(top = 1.dp)
            .background(
                color = theme.background,
                shape = shape
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .sentryTag("CouponProgressBanner"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CouponProgressTitle(controller.state)
        // Each lambda is remembered per controller, so the bar gets the same instances across
        // recompositions and reads the animated values only when it calls them.
        CouponProgressBar(
            progressBar = controller.state.guide.progressBar,
            fill = remember(controller) { { controller.progressFraction.value } },
            shine = remember(controller) { { controller.fadeAlpha.value } },
            visibility = remember(controller) { { controller.dimAlpha.value } },
        )
    }
}

@Composable
private fun CouponProgressTitle(titleState: CouponProgressTitleState) {
    // The contentKey decides when to cross-fade: a new title state with the same key updates in
    // place, while a different key fades the old row out and the new one in over 400 ms.
    AnimatedContent(
        titleState,
        modifier = Modifier.sentryTag("CouponProgressTitle"),
        transitionSpec = {
            fadeIn(tween(durationMillis = 400)) togetherWith
                fadeOut(tween(durationMillis = 400))
        },
        label = "couponProgressTitle",
        contentKey = CouponProgressTitleState::contentKey
    ) { state ->
        CouponProgressTitleRow(state)
    }
}

@Composable
fun CouponProgressTitleRow(state: CouponProgressTitleState) {
    val theme = AppTheme.getSemanticColor()
    val bodyStyle = AppTypography.body1.copy(color = theme.textColor)
    val amountFontWeight = AppTypography.body1Bold.fontWeight
    val guide = state.guide
    // Parsing reruns only when the title or the amount weight changes, and the result keeps the
    // title's spans with bold replaced by the amount weight.
    val parsedTitle = remember(guide.title, amountFontWeight) {
        val title = guide.title
        val rendered = HtmlSpanConverter.htmlToAnnotatedString(title)
        val text = rendered.text
        // 굵은 글씨 구간은 금액 강조용 굵기로 바꿉니다.
        val styled = AnnotatedString(
            text,
            rendered.spanStyles.map { span ->
                if (span.item.fontWeight == FontWeight.Bold) {
                    span.copy(item = span.item.copy(fontWeight = amountFontWeight))
                } else {
                    span
                }
            },
        )
        // A title that parseCouponTitle rejects is drawn whole as the prefix, with no rolling
        // amount.
        if (parseCouponTitle(title) == null) {
            return@remember TitleParts(prefix = styled)
        }
        // The amount is the first number inside the earliest bold span; with no bold span, or no
        // digits in it, the whole title becomes the prefix.
        val amountSpan = rendered.spanStyles
            .filter { it.item.fontWeight == FontWeight.Bold }
            .minByOrNull { it.start }
            ?: return@remember TitleParts(prefix = styled)
        val match = numberPattern.find(text.substring(amountSpan.start, amountSpan.end))
            ?: return@remember TitleParts(prefix = styled)
        // For the text "Save 1,500 won now" with a bold span from 5 to 14, the match covers 0..4
        // of "1,500 won", so amountStart is 5 and amountEnd is 10, because range.last is
        // inclusive.
        val amountStart = amountSpan.start + match.range.first
        val amountEnd = amountSpan.start + match.range.last + 1
        // 금액 시작 위치에 걸친 모든 스타일을 합칩니다.
        val amountStyle = styled.spanStyles
            .filter { amountStart >= it.start && amountStart < it.end }
            .fold(SpanStyle()) { merged, span -> merged.merge(span.item) }
        // The subSequence calls keep the spans of the prefix and suffix, while the amount goes out
        // as plain text with its style kept apart for the rolling number.
        TitleParts(
            prefix = styled.subSequence(0, amountStart),
            text = match.value,
            amountStyle = amountStyle,
            suffix = styled.subSequence(amountEnd, styled.text.length),
        )
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        guide.icon?.let {
            AsyncImage(
                model = it.imageUrl,
                modifier =
                    Modifier
                        .padding(end = 6.dp)
                        .size(width = it.width.dp, height = it.height.dp)
                        .sentryTag("CouponProgressTitleRow"),
                crossfade = false,
            )
        }
        Text(
            text = parsedTitle.prefix,
            modifier = Modifier.sentryTag("CouponProgressTitleRow"),
            maxLines = 1,
            style = bodyStyle,
        )

        parsedTitle.text?.let { couponTitleAmount ->
            RollingNumberText(
                text = couponTitleAmount,
                rollingText = state.rollFrom,
                style = bodyStyle.merge(parsedTitle.amountStyle),
                modifier = Modifier.sentryTag("CouponProgressTitleRow"),
            )
        }

        // Only the suffix is weighted, with fill = false, so the prefix and amount are measured
        // first and the suffix takes the width left, ending in an ellipsis when it does not fit.
        Text(
            text = parsedTitle.suffix,
            modifier = Modifier
                .weight(1f, fill = false)
                .sentryTag("CouponProgressTitleRow"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = bodyStyle,
        )
    }
}

private data class TitleParts(
    val prefix: AnnotatedString,
    val text: String? = null,
    val amountStyle: SpanStyle = SpanStyle(),
    val suffix: AnnotatedString = AnnotatedString(""),
)

/**
 * A match starts at a digit and runs through digits and commas, so "12,000" is taken whole, while
 * "2.5" yields only "2".
 */
private val numberPattern = Regex("\\d[\\d,]*")
