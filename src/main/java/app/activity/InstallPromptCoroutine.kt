/*
 * Suspends on a non-cancelable install-and-restart dialog, then completes the downloaded update
 * once show() returns.
 */
package app.activity

import app.dialog.CoroutineDialog
import com.garlatec.android.R

suspend fun AppUpdateManager.installPrompt() {
    CoroutineDialog(activity).apply {
        setMessage("업데이트 버전 다운로드 완료")
        setCancelable(false)
        setPositiveButton(R.string.arch_install_and_restart)
    }.show()
    appUpdateManager.completeUpdate()
}
