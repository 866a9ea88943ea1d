package facedetection

import com.google.android.gms.common.internal.Preconditions

import faceclient.ClientFactory
import faceclient.DetectionTask
import faceclient.FaceClientImpl

import mlcommon.ComponentContext

/**
 * Used as the lazy initializer for FaceDetector.detector, so the client is built once, on the
 * first detect call.
 */
internal class DetectorFactory(private val faceDetector: FaceDetector) : () -> Any {
    override fun invoke(): Any {
        val options = faceDetector.options
        Preconditions.checkNotNull(options, "You must provide a valid FaceDetectorOptions.")
        val clientFactory = ComponentContext.getInstance().get(ClientFactory::class.java)
        // The task is looked up by options, so detectors with equal options get the same cached
        // task.
        return FaceClientImpl(clientFactory.taskCache.get(options) as DetectionTask, clientFactory.executor, options)
    }
}
