package com.meltatec.feature.recognition.ui

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect
import app.navigation.DialogEvent
import app.textscan.FailureFlagHandler
import app.textscan.TextScanner
import kotlinx.coroutines.flow.StateFlow
import ocr.RecognizedData
import ocr.Text

/*
 * RecognitionActivity reads its view model under the names of the recognition screen's own view model
 * (recognizedText, guideMessage, frameRatio, updateCropRect, capture, ...); the program's text scanner
 * is app.textscan.TextScanner, which holds the same state under its names. These are those names.
 */

/** The latest frame's text inside the guide frame (null before the first frame). */
internal val TextScanner.recognizedText: StateFlow<RecognizedData?> get() = resultState

/** The recognized text blocks of a frame. */
internal val RecognizedData.blocks: List<Text> get() = recognizedText

/** For the debug panel: the text each pattern of the request matched in the latest frame. */
internal val TextScanner.debugLogs: StateFlow<List<String?>> get() = matchedTextsState

/** The message shown in the guide frame (the request's message for a pattern, or the cut-off hint). */
internal val TextScanner.guideMessage: StateFlow<String?> get() = toastState

/** The guide frame's width to height ratio (the request's aspectRatio). */
internal val TextScanner.frameRatio: Float get() = aspectRatio

/** The request's enableOverlay: the recognized boxes and texts are drawn over the preview. */
internal val TextScanner.isDebug: Boolean get() = overlayEnabled

/** The guide frame's bounds on the screen: only text inside them counts. */
internal fun TextScanner.updateCropRect(rect: Rect) {
    cropRect = RectF(rect.left, rect.top, rect.right, rect.bottom)
}

/**
 * The shot button: from now on a frame with several objects counts too; after failLimit shots the
 * member is offered to attach a copy instead (the screen then closes with isFail).
 */
internal fun TextScanner.capture() {
    allowMultiple = true
    frameCounter += 1
    if (frameCounter >= failLimit) {
        frameCounter = 0
        val onResult = FailureFlagHandler(this)
        emit(
            DialogEvent.AlertDialogEvent(
                title = "인식이 잘 안 되나요?",
                message = "신분증 사본을 첨부해주세요",
                positiveText = "사본 첨부하기",
                negativeText = "닫기",
                onResult = { onResult.invoke(it) },
            )
        )
    }
}
