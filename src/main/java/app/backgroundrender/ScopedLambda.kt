package app.backgroundrender

import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntOffset
import com.meltatec.feature.ralnenia_live_story.editor.ui.util.StoryCameraBinder
import kotlin.math.roundToInt

/**
 * 스코프 전용 람다.
 *
 * kind 0은 편집 화면의 DisposableEffect 정리 항목을 만들고,
 * 그 밖의 kind는 상태 값만큼 위로 옮긴 오프셋을 돌려준다.
 */
class ComposableL0(
    private val owner: Any,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kind 0 ignores input; any other kind rounds the state value and negates it, so 12.6 gives
     * IntOffset(0, -13).
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> EditorDisposable(owner as StoryCameraBinder)
        else -> IntOffset(
            0,
            -((owner as State<*>).value as Number).toFloat().roundToInt(),
        )
    }
}
