/*
 * Renders strings in a Row after splitDigitRuns divides them into digit and non-digit runs.
 * CountdownRollingText gives every digit character its own AnimatedContent, so only changed
 * characters transition. RollingPriceText draws every digit through RollingPriceDigit, which
 * measures the ten glyphs 0 to 9, sizes itself to one glyph and clips. DigitRollAnimation drives
 * the offset that ItemOffsetLayout receives for placement.
 */
package app.delivery.ui3

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints

@Composable
fun CountdownRollingText(
    text: String,
    color: Color,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // 数字は1文字ずつ AnimatedContent で切り替える
        val runs = splitDigitRuns(text)
        for (run in runs) {
            if (run.isDigit) {
                for (i in run.start until run.end) {
                    val d = text[i]
                    // Remembered at this position in the loop, so each digit slot keeps one
                    // transition instance across recompositions.
                    val dir: RelatedOutfitsTransition = remember {
                        RelatedOutfitsTransition()
                    }
                    // Keyed by the character, so turning "12:05" into "12:04" starts a transition
                    // only for the slot at index 4.
                    AnimatedContent(
                        targetState = d,
                        transitionSpec = dir,
                        label = "countdown_digit_$i",
                    ) { dd ->
                        Text(text = dd.toString(), color = color, style = style)
                    }
                }
            } else {
                Text(
                    text = text.substring(run.start, run.end),
                    color = color,
                    style = style,
                )
            }
        }
    }
}

@Composable
fun RollingPriceDigit(
    targetDigit: Int,
    animateFromZero: Boolean,
    color: Color,
    style: TextStyle,
) {
    // The initial value equals what DigitRollAnimation snaps to first, so the first frame shows no
    // jump.
    val itemOffset = remember { Animatable(if (animateFromZero) 0F else targetDigit.toFloat()) }
    // Restarting on either input cancels a running roll and begins a new one toward the current
    // digit.
    LaunchedEffect(animateFromZero, targetDigit) {
        DigitRollAnimation(targetDigit, itemOffset, animateFromZero).run()
    }

    // 0..9 の各数字を測定し、目標桁の幅・1桁分の高さでレイアウトする（配置はアニメーション値に従う）
    Layout(
        content = {
            for (digit in 0..9) {
                Text(
                    text = digit.toString(),
                    color = color,
                    style = style,
                )
            }
        },
        modifier = Modifier.clipToBounds(),
    ) { measurables: List<Measurable>, constraints: Constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        // Every glyph uses the same style, so the first one's height sets the visible window;
        // targetDigit must lie in 0..9 to index placeables.
        val itemHeight = placeables.first().height
        val width = placeables[targetDigit].width
        layout(width, itemHeight, placementBlock = ItemOffsetLayout(itemOffset, itemHeight, ArrayList(placeables)))
    }
}

@Composable
fun RollingPriceText(
    text: AnnotatedString,
    animateFromZero: Boolean,
    color: Color,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    // 連続数字runは1桁ずつローリング。スパンの色指定があればその色を使う。
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        val runs = splitDigitRuns(text)
        for (run in runs) {
            if (run.isDigit) {
                // run の各桁を個別に
                for (i in run.start until run.end) {
                    val ch = text.text[i].digitToInt()
                    val spanColor =
                        text.spanStyles
                            .firstOrNull {
                                // The first span in spanStyles that covers index i and sets a
                                // color wins; spans with Color.Unspecified are skipped.
                                i >= it.start && i < it.end && it.item.color != Color.Unspecified
                            }?.let { it.item.color }
                    val effectiveColor = spanColor ?: color
                    RollingPriceDigit(
                        targetDigit = ch,
                        animateFromZero = animateFromZero,
                        color = effectiveColor,
                        style = style,
                    )
                }
            } else {
                // The AnnotatedString slice keeps its own spans, so span colors still override the
                // base color here.
                Text(
                    text = text.subSequence(run.start, run.end),
                    color = color,
                    style = style,
                )
            }
        }
    }
}

// 数字と非数字の連続区間に分割する
fun splitDigitRuns(sequence: CharSequence): List<DigitRun> {
    // Empty input yields no runs and avoids reading sequence[0].
    if (sequence.length == 0) {
        return emptyList()
    }
    val list = ArrayList<DigitRun>()
    var start = 0
    var digit = sequence[0].isDigit()
    val length = sequence.length
    // Iterating up to length inclusive closes the last run; e.g. "a12" gives (0,1,false) then
    // (1,3,true).
    for (i in 1..length) {
        if (i == sequence.length || sequence[i].isDigit() != digit) {
            list.add(DigitRun(start, i, digit))
            if (i < sequence.length) {
                digit = sequence[i].isDigit()
                start = i
            }
        }
    }
    return list
}
