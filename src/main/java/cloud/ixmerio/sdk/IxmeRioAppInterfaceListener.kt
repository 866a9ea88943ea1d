package cloud.ixmerio.sdk

import android.content.Context
import android.net.Uri
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import org.json.JSONObject

/**
 * Internal to the SDK module; read-only state (libraryVersionName, isMuted, isPlaying) sits beside
 * callbacks that return nothing.
 */
internal interface IxmeRioAppInterfaceListener {
    fun getLibraryVersionName(): String
    fun isMuted(): Boolean
    fun isPlaying(): Boolean
    fun setScreenOrientation(orientation: String)

    fun close()

    fun pause()


    /**
     * @param x : start width position
     * @param y : start height position
     * @param width: video width size
     * @param height: video height size
     * @param centerCrop: is video has centerCrop?
     */
    fun setVideoPosition(x:Int, y:Int, width:Int, height:Int, centerCrop:Boolean)

    /**
     * @see cloud.ixmerio.sdk.IxmeRioCommand
     */
    fun onReceivedCommand(context: Context, command: String, data: JSONObject)

    fun onChangedActivityType(activityType: String)

    fun written(result:Int)

    fun play()

    fun seekTo(value:Float)

    fun error(error: IxmeRioCommonError)

    fun openDeeplink(scheme: Uri)

    /**
     * navigation, downloadCoupon and posterImageDownload accept null, so implementations must
     * handle a missing value.
     */
    fun navigation(url: String?)

    fun downloadCoupon(id: String?)

    fun posterImageDownload(url: String?)

    fun setConfiguration(payload: String)

    fun setUserName(payload: String)

    /**
     * 동영상 url 변경.
     */
    fun setLiveStreamUrl(url: String?)

    fun setPlaybackSpeed(rate: Float)

    fun reloadVideo()

    /**
     * controller gesture event.
     * @param isEnabled is enable gesture?
     */
    fun setSwipeDown(isEnabled:Boolean)

    /**
     * video mute.
     */
    fun setVideoMute(isMuted:Boolean)

    /**
     * 동영상 진행 중
     *
     */

   fun setIsPlayingVideo(isPlayingVideo: Boolean)

    fun onConfigReceived(videoAspectRatio:String)

    /**
     * 동영상을 공유하기위한 콜백
     */
    fun onClickShareButton(data: IxmeRioPlayerShareData)

    fun onChatClicked()
    fun onPIPClicked()

    fun onCampaignStatusChanged(status: String)
    fun onSuccessCampaignJoin()

    fun onChangedVideoExpanded(videoExpanded: Boolean)

    /**
     * A property holding a function, so implementations supply a lambda rather than override a
     * method.
     */
    fun getWebLogCallback(): (String) -> Unit

    fun stopSound(alias: String)

    fun playSound(alias: String, url: String)

    fun vibrate(type: String)

    fun willRedirectCampaign(ck: String)

    fun customAction(data: JSONObject)

    fun playVideoByWeb()

    fun videoInitialized()
}
