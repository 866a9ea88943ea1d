/*
 * Callable task that stores a rotation on the activity. Only when it differs from the last handled
 * rotation does it report safe-area changes and, if rotation is enabled, request orientation.
 */
package cloud.ixmerio.sdk

import cloud.ixmerio.sdk.common.extension.isRotationScreenEnabled

internal class RotationTask(private val activity: IxmeRioPlayerActivity, private val rotation: Int): () -> Unit {

    override fun invoke() {

        activity.currentRotation = rotation

        if (activity.preRotation != activity.currentRotation) {
            activity.sendSafeAreaOnRotationChanged(activity.currentRotation)
            // Updating preRotation after the send means repeating the same rotation triggers
            // nothing further.
            activity.preRotation = activity.currentRotation

            if (activity.isRotationScreenEnabled()) {
                activity.requestedOrientationTask(Unit)
            }
        }
    }
}
