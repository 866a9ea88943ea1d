/*
 * Builds the card-scanning screen. CardRecognitionContent reads permission and failure flows from
 * CardScanViewModel, stacks the camera preview under CardInputPanel and sends manual-input clicks
 * back to the view model. CardInputPanel writes the guide box's root bounds into local state
 * during layout, and its draw step reads that state to dim everything except a rounded hole over
 * the box. The panel column stacks the top bar, then the guide texts and box, then the
 * manual-input button.
 */
package recognition.ui.card

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import app.ui2.localContentColor as LocalRegisterButtonTint
import app.ui.button.PrimaryButtonStyle
import app.ui.button.SecondaryButton
import app.textscan.CardScanViewModel
import app.camera.preview.AnalysisPreview as CameraPreview

// * 카드 스캐너 화면 구성 *
// 1. 카메라 미리보기
// 2. 가이드 텍스트, 직접입력 버튼 UI

object CardRecognitionSections {

    /**
     * Overlay column; the failure flag switches both the hint text and the guide border color.
     */
    @Composable
    fun CardInputPanel(
        isRecognitionFailed: Boolean,
        onClick: () -> Unit,
        modifier: Modifier
    ) {
        // Starts at Rect.Zero, so until layout reports the box bounds the hole is empty and the
        // whole area is dimmed.
        val cropRegionState = remember {mutableStateOf(Rect.Zero)}
        val dimmedColor = AppTheme.getSemanticColor().dimmedBackground
        Column(
            modifier = modifier
                .drawBehind {
                    // 카드 영역만 비워 두고 나머지를 어둡게 칠한다
                    val path = Path()
                    // EvenOdd leaves the area covered by both shapes unfilled, which cuts the
                    // hole; the default nonzero rule would fill both solid.
                    path.fillType = PathFillType.EvenOdd
                    path.addRect(Rect(Offset.Zero, size))
                    // The 16.dp radius matches the border's RoundedCornerShape, so the hole and
                    // the outline share corners.
                    path.addRoundRect(
                        RoundRect(cropRegionState.value, CornerRadius(16.dp.toPx()))
                    )
                    drawPath(path, dimmedColor)
                }
        ) {
            // Renders the top bar with LocalRegisterButtonTint set to a lambda returning Grey50
            // for content inside the bar.
            CompositionLocalProvider(
                LocalRegisterButtonTint provides { AppTheme.colors.Grey50 },
                content = CardRegisterLambdas.cardRegisterLambda
            )
            // weight(1f) gives this column the height left after the top bar and button, which
            // keeps the button at the bottom.
            Column(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 24.dp, vertical = 80.dp),
                verticalArrangement = Arrangement.spacedBy(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
                )
            {
                Column (
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                )
                {
                    Text(
                        text = "카드를 사각형 모양 안에 맞춰주세요",
                        color = AppTheme.getSemanticColor().onDimmed,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.caption2
                    )
                    // Switches to a retry hint once recognition has failed.
                    Text(
                        text = if (isRecognitionFailed) "빛 반사가 없는 곳에서 다시 시도해 주세요"
                        else "카드 정보를 자동으로 인식합니다",
                        color = AppTheme.getSemanticColor().onDimmed,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.caption3
                    )
                }
                // 카드 인식 영역 (비율 1.4978166)
                Box(
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.4978166f)
                        .onGloballyPositioned {
                            // Writing this state invalidates the drawBehind block that reads it,
                            // so the hole follows the box; with this aspect ratio, a 312-wide box
                            // is about 208.3 tall.
                            cropRegionState.value = it.boundsInRoot()
                        }
                        .border(
                            2.dp,
                            if (isRecognitionFailed) AppTheme.getSemanticColor().error
                            else AppTheme.getSemanticColor().onDimmed.copy(alpha = 0.7f),
                            RoundedCornerShape(16.dp)
                        )
                )
            }
            // navigationBarsPadding keeps the button above the system navigation bar.
            SecondaryButton(
                title = "직접 입력하기", style = PrimaryButtonStyle.Large,
                backgroundColor = Color.Transparent,
                textColor = AppTheme.getSemanticColor().onDimmed,
                borderColor = AppTheme.getSemanticColor().outline,
                onClick = onClick,
                modifier = Modifier.fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(horizontal = 16.dp, vertical = 12.dp,)
            )
        }
    }

    @Composable
    fun CardRecognitionContent(
        state : CardScanViewModel,
        modifier: Modifier = Modifier,
    ) {
        // Both flows become Compose state, so each emission recomposes the texts, border and
        // preview.
        val isRecognitionFailed by state.finishedFlow.collectAsState()
        val isCameraVisible by state.permissionGrantedFlow.collectAsState()

        Box(modifier.fillMaxSize()) {
            // Without permission, no preview is shown, but the panel still draws over an empty
            // box.
            if (isCameraVisible) {
                CameraPreview(state.analyzer, state::onCameraBindFailed, Modifier.fillMaxSize())
            }

            // Declared after the preview, so it draws on top and its dim layer covers the camera
            // except the hole.
            CardInputPanel(
                isRecognitionFailed = isRecognitionFailed,
                onClick = state::onClickManualInput,
                modifier = Modifier.fillMaxSize()
            )
        }
    }

}
