package cloud.ixmerio.sdk

import android.os.Handler
import android.os.Looper

import androidx.annotation.Keep

import cloud.ixmerio.sdk.common.IxmeRioBasePreview

/**
 * IxmeRio 프리뷰의 위치 저장 및 상태를 관리하는 전역 관리자 객체.
 * 프리뷰 숨김/삭제 시 위치 저장 또는 초기화를 담당합니다.
 */
internal object IxmeRioGlobalPreviewManager {

    /**
     * 프리뷰 위치 정보 데이터 클래스.
     * 좌표값은 nullable이며, 유효한 값이 설정된 경우에만 사용됩니다.
     */
    @Keep
    data class PreviewState(
        val positionX: Int? = null,
        val positionY: Int? = null,
        val campaignKey: String? = null
    ) {
        fun isValid(): Boolean = positionX != null && positionY != null
        fun toFloatPair(): Pair<Float, Float>? = if (isValid()) {
            // isValid() has just checked that both coordinates are non-null, so the `!!` here
            // cannot throw.
            Pair(positionX!!.toFloat(), positionY!!.toFloat())
        } else null
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var previewState: PreviewState = PreviewState()

    /**
     * 프리뷰 완전 삭제 시 위치를 초기화합니다.
     * 저장된 위치, 현재 좌표, 다음 시작 위치를 모두 리셋합니다.
     */
    private fun resetPreviewPosition() {
        previewState = PreviewState()
        IxmeRioBasePreview.positionX = 0
        IxmeRioBasePreview.positionY = 0
        IxmeRioBasePreview.setNextInitialPosition(null, null)
    }

    /**
     * 현재 위치를 저장합니다.
     * 유효한 좌표일 경우 프리뷰 위치를 업데이트합니다.
     */
    private fun saveCurrentPosition() {
        val currentX = IxmeRioBasePreview.positionX
        val currentY = IxmeRioBasePreview.positionY
        // Zero or negative coordinates count as "no position" and leave the earlier saved state as
        // it is. After a delete resets them to 0, a later hide saves nothing until the preview is
        // moved.
        if (currentX > 0 && currentY > 0) {
            updatePosition(currentX, currentY)
        }
    }

    /**
     * 프리뷰 위치를 새 좌표로 업데이트합니다.
     */
    private fun updatePosition(x: Int, y: Int) {
        // The campaign key is taken from the current preview options when the position is saved,
        // and may be null.
        previewState = previewState.copy(
            positionX = x,
            positionY = y,
            campaignKey = IxmeRio.previewOptions?.campaignKey
        )
    }

    /**
     * 저장된 위치 정보를 초기화합니다.
     */
    fun clearSavedPosition() {
        previewState = PreviewState()
    }

    /**
     * 저장된 위치 정보를 반환하거나 없으면 null을 반환합니다.
     */
    fun getSavedPosition(): PreviewState? {
        // Callers get either both coordinates or null. They never get a state with only one
        // coordinate set.
        return if (previewState.isValid()) previewState else null
    }

    /**
     * 프리뷰를 숨기고 필요 시 상태를 초기화합니다.
     *
     * @param shouldDelete true면 위치 삭제 및 프리뷰 완전 제거,
     *                     false면 현재 위치 저장 후 숨김만 처리.
     */
    fun hide(shouldDelete: Boolean) {
        if (!shouldDelete) {
            saveCurrentPosition()
        } else {
            clearSavedPosition()
        }

        // The saved state is updated at once on the calling thread. Resetting the shared preview
        // coordinates, clearing the PIP transition bitmap and hiding the popup are posted to the
        // main looper, so they run later.
        mainHandler.post {
            if (shouldDelete) {
                resetPreviewPosition()
                IxmeRio.clearInAppPipTransitionBitmap()
            }
            IxmeRioPreview.hidePopup()
        }
    }
}
