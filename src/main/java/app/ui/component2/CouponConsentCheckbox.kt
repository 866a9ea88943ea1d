package app.ui.component2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.clickableThrottle
import com.garlatec.android.R

/**
 * 체크 아이콘 + 왼쪽 텍스트 + 오른쪽 텍스트
 *
 * @param checked 체크 여부
 * @param annotatedText 오른쪽 텍스트 내용
 * @param onCheckedChanged 체크 상태를 변경할 때 실행될 콜백 (체크 아이콘 또는 체크 아이콘 옆 텍스트 클릭 시 사용)
 * @param modifier Compose Modifier
 * @param checkedColor 체크되었을 때 체크 아이콘에 적용할 Tint 색상
 * @param uncheckedColor 체크되지 않았을 때 체크 아이콘에 적용할 Tint 색상
 * @param labelStyle 왼쪽 텍스트 스타일
 * @param labelColor 왼쪽 텍스트 색상
 * @param annotatedTextStyle 오른쪽 텍스트 스타일
 * @param annotatedTextColor 오른쪽 텍스트 색상
 * @param testTag 체크 아이콘에 붙일 테스트 태그
 * @param onTextClick 오른쪽 텍스트 클릭 시 실행할 콜백
 */
@Composable
fun ConsentCheckbox(
    checked: Boolean,
    annotatedText : AnnotatedString?,
    onCheckedChanged: (Boolean) -> Unit,
    modifier: Modifier,
    checkedColor: Color,
    uncheckedColor: Color,
    labelStyle: TextStyle,
    labelColor: Color,
    annotatedTextStyle : TextStyle,
    annotatedTextColor: Color,
    testTag: String?,
    onTextClick: (() -> Unit)?

) {
    // The icon and the left label both toggle by passing !checked. The caller owns checked, so
    // nothing changes on screen until it passes the new value back in.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 체크 아이콘
        Icon(
            painter = painterResource(id = R.drawable.icon_agreement_check), // 프로젝트 리소스 사용
            contentDescription = null,
            modifier = Modifier
                .then(testTag?.let { Modifier.testTag(it) } ?: Modifier)
                .padding(end = 8.dp)
                .size(16.dp)
                .clickableThrottle(false) { onCheckedChanged(!checked) }, // 체크 상태 토글
            tint = if (checked) checkedColor else uncheckedColor,
        )
        // 왼쪽 텍스트
        Box (
            modifier = Modifier.weight(1f).padding(end = 8.dp),
            contentAlignment = Alignment.TopStart
        ){
                // The weighted Box gives this fixed label all leftover width, which pushes the
                // right-hand text to the end of the row. Only the right-hand text comes from the
                // caller.
                Text(
                    text = "할인 쿠폰 · 이벤트 정보 수신 동의 (선택)",
                    modifier = Modifier
                        .clickableThrottle(false) { onCheckedChanged(!checked) }, // 체크 상태 토글
                    color = labelColor,
                    style = labelStyle,
                )
        }
        // When annotatedText is null the right-hand text is not drawn, so onTextClick can never
        // fire. When annotatedText is set but onTextClick is null, a tap does nothing.
        annotatedText?.let {
            Text(
                text = it,
                modifier =  Modifier
                    .padding(start = 8.dp)
                    .clickableThrottle(true) {  onTextClick?.invoke() }, // 오른쪽 텍스트 클릭
                color = annotatedTextColor,
                style = annotatedTextStyle,
            )
        }
    }
}
