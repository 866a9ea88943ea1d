package app.delivery.ui3

import app.ui2.BalloonDismissListener

// Runs the optional callback, then dismisses only when a label is present.
suspend fun SuspendCallbackLambda(onCompleted: (() -> Unit)?, label: String?, handler: BalloonDismissListener) {
    // The callback runs even when the label is null.
    onCompleted?.invoke()
    if (label != null) {
        handler.dismiss()
    }
}
