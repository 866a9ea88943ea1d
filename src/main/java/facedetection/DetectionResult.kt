/*
 * Models a detection outcome as either success or an error carrying a message.
 */
package facedetection

sealed interface DetectionResult {
    data object Success : DetectionResult
    data class Error(val errorMsg: String) : DetectionResult
}
