/*
 * Keeps a Rect in observable Compose state, labelled by a random UUID string made per instance.
 */
package app.album

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import java.util.UUID

class RectState(rect: Rect) {

    val rectText = UUID.randomUUID().toString()
    val rectState = mutableStateOf(rect)

    fun getRect(): Rect = rectState.value

}
