package app.story.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme

/**
 * 입력 필드 장식
 *
 * 인자로 전달된 텍스트가 비어있을 때 플레이스홀더를 표시하고,
 * 텍스트가 있으면 지정된 배경색을 깔아준다.
 *
 * @param value 현재 입력 값
 * @param backgroundColor 텍스트가 있을 때의 배경색 (null이면 배경 없음)
 */
internal fun promptDecorationBox(
    value: TextFieldValue,
    backgroundColor: Color?,
): @Composable (inner: @Composable () -> Unit) -> Unit =
    { inner ->
        val isEmpty = value.text.isEmpty()
        val boxModifier =
            if (backgroundColor != null && !isEmpty) {
                // The background and 10dp padding apply only when a color is given and there is
                // text, so an empty field shows just the placeholder.
                Modifier
                    .background(backgroundColor)
                    .padding(10.dp)
            } else {
                Modifier
            }
        Box(
            modifier = boxModifier,
            contentAlignment = Alignment.Center,
        ) {
            // The placeholder comes before inner, so the field and its cursor are drawn on top of
            // it.
            if (isEmpty) {
                Text(
                    text = "하고싶은 말을 작성하세요",
                    color = AppTheme.colors.textInverse.copy(alpha = 0.5f),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body2,
                )
            }
            // inner is called even when the text is empty; without it the text field is not drawn
            // at all.
            inner()
        }
    }
