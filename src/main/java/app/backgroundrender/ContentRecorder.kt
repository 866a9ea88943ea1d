package app.backgroundrender

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * 레이어를 기록하는 동안 원래 콘텐츠를 그리는 함수 리터럴이에요.
 */
class ContentRecorder(
    private val contentScope: ContentDrawScope,
) : (DrawScope) -> Unit {

    override fun invoke(recordScope: DrawScope) {
        // DrawScope has no drawContent, so the outer content scope is used; recordScope is unused.
        contentScope.drawContent()
    }
}
