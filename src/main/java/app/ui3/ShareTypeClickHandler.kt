/*
 * Reacts to a tap on a share channel, given the rendered share bitmap. The Instagram Story type
 * saves the bitmap and emits a sticker share. Every other channel tags the shared URL with the
 * channel name and emits either a copy message or a send request. Each path first logs
 * CLICK_SHARE_TYPE with the data's logging params, the channel and the screen name. Nothing is
 * logged or emitted when dataToShare holds no value.
 */
package app.ui3

import android.graphics.Bitmap
import android.net.Uri
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.media.ImageSaver
import app.navigation.CopyText
import app.navigation.NavigationRequest
import app.share2.ShareChannelType
class ShareTypeClickHandler(val fragment: ShareSheetFragment) : Function2<ShareChannelType, Bitmap, Unit> {
  override fun invoke(shareType: ShareChannelType, shareBitmap: Bitmap) {
    // Read once per tap; both branches log and emit through this same view model.
    val viewModelLazy = fragment.shareViewModel
    when (shareType) {
      ShareChannelType.INSTAGRAM_STORY -> {
        val context = fragment.requireContext()
        // If saving yields no URI, the tap is dropped with no event logged and nothing emitted.
        val imageUri = ImageSaver.saveBitmap(context, shareBitmap)
        imageUri?.let { uri ->
          val screen = viewModelLazy
          val share = screen.screenContext
          val bizObject = screen.dataToShare.value
          // Even after a successful save, missing share data means no sticker request is sent.
          bizObject?.let { data ->
            share.retainedState.trackEventObject(
              event = AnalyticsEvent.CLICK_SHARE_TYPE,
              flags = 103,
              params = data.logging + mapOf(
                AnalyticsParam.SHARE_TYPE.toPair("INSTAGRAM_STORY"),
                "airbridge.label" to share.retainedState.analyticsContext.screenName,
                "airbridge.action" to "0"
              )
            )
            // Passing onClose as the completion callback closes the sheet once the sticker share
            // finishes.
            screen.emit(
              CopyText.ShareSticker(
                stickerUri = uri,
                facebookAppId = screen.resourceProvider.getLocalizedName("com.meltatec.feature.auth.facebook.appid"),
                onComplete = screen::onClose
              )
            )
          }
        }
      }
      else -> {
        val screen = viewModelLazy
        val share = screen.screenContext
        val params = screen.dataToShare.value
        if (params != null) {
          val url = params.data.url
          val logging = params.logging
          share.retainedState.trackEventObject(
            event = AnalyticsEvent.CLICK_SHARE_TYPE,
            flags = 103,
            params = logging + mapOf(
              AnalyticsParam.SHARE_TYPE.toPair(shareType.name),
              "airbridge.label" to share.retainedState.analyticsContext.screenName,
              "airbridge.action" to "0"
            )
          )
          // The shared link carries the chosen channel in its "from" parameter
          val buildUpon = Uri.parse(url)
            .buildUpon()
            .appendQueryParameter("from", shareType.name)
            .build()
            .toString()
          // Branches on the enum's position, not its name, so reordering ShareChannelType changes
          // which target each channel reaches.
          when (shareType.ordinal) {
            0 -> {
              // Copying the link is the one branch that does not call onShareClick afterwards.
              screen.emit(CopyText.CopyTextMessage("ABLY_SHARED_DATA", buildUpon))
            }
            1 -> {
              // Sends the tagged link as plain text straight to one package, with no chooser, then
              // reports the share through onShareClick.
              val extras = mapOf("android.intent.extra.TEXT" to buildUpon)
              screen.emit(
                NavigationRequest(
                  action = "android.intent.action.SEND",
                  packageName = "com.kakao.talk",
                  className = null,
                  mimeType = "text/plain",
                  showChooser = false,
                  extras = extras
                )
              )
              screen.onShareClick()
            }
            2 -> {
              val extras = mapOf("android.intent.extra.TEXT" to buildUpon)
              // This request also names an explicit activity class, so the text opens that app's
              // direct-message handler.
              screen.emit(
                NavigationRequest(
                  action = "android.intent.action.SEND",
                  packageName = "com.instagram.android",
                  className = "com.instagram.direct.share.handler.DirectShareHandlerActivity",
                  mimeType = "text/plain",
                  showChooser = false,
                  extras = extras
                )
              )
              screen.onShareClick()
            }
            3 -> {
              // Reaching this position throws IllegalStateException instead of sharing.
              error("인스타그램 스토리 공유 onClickInstagramStory 사용")
            }
            4 -> {
              val extras = mapOf("android.intent.extra.TEXT" to buildUpon)
              screen.emit(
                NavigationRequest(
                  action = "android.intent.action.SEND",
                  packageName = "com.twitter.android",
                  className = null,
                  mimeType = "text/plain",
                  showChooser = false,
                  extras = extras
                )
              )
              screen.onShareClick()
            }
            5 -> {
              val extras = mapOf("android.intent.extra.TEXT" to buildUpon)
              screen.emit(
                NavigationRequest(
                  action = "android.intent.action.SEND",
                  packageName = "com.facebook.orca",
                  className = null,
                  mimeType = "text/plain",
                  showChooser = false,
                  extras = extras
                )
              )
              screen.onShareClick()
            }
            6 -> {
              // Hands the link to the deeplink factory's shareText request rather than a
              // package-targeted send, then reports the share.
              screen.emit(
                NavigationRequest.DeeplinkFactory.shareText(
                  buildUpon
                )
              )
              screen.onShareClick()
            }
            else -> throw NoWhenBranchMatchedException()
          }
        }
      }
    }
  }
}
