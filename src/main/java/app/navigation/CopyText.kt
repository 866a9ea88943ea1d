/*
 * Holds effects for copying a labelled text and for sharing a sticker image. The sticker effect
 * sets both attribution background colours to the same value and carries a completion hook.
 */
package app.navigation

import android.net.Uri
import app.effect3.Effect2

abstract class CopyText : Effect2() {
    class CopyTextMessage(
        val label: kotlin.String,
        val data: kotlin.String,
    ) : CopyText()

    class ShareSticker(
        val stickerUri: Uri,
        val facebookAppId: String,
        val onComplete: () -> Unit,
    ) : CopyText() {

        // 스티커 attribution 상단 배경 컬러
        val topBackgroundColor: kotlin.String = "#212121"
        // 스티커 attribution 하단 배경 컬러
        val bottomBackgroundColor: kotlin.String = "#212121"
    }
}
