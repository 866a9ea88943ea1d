package cloud.ixmerio.sdk

import cloud.ixmerio.sdk.common.IxmeRioBasePreview

/**
 * "리셋" 핸들러 — 전환 상태 풀고 [IxmeRio.Status.None]
 * 으로 복귀 후 preview 정리(destroy).
 */
internal class ResetAction(private val preview: IxmeRioPreview?) : () -> Unit {
    override fun invoke() {
        // Clear the flag first so a later tap can transition again.
        IxmeRioBasePreview.transitioningToFullscreen = false
        IxmeRio.status = IxmeRio.Status.None
        preview?.destroy()
    }
}
