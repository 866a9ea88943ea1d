/*
 * Connects a shortform page running in a WebView with native code in both directions. Outgoing
 * messages go through two process-wide static live data in the companion, so every bridge
 * observing them forwards each value into its own WebView as a JavaScript call. Incoming events
 * arrive off the main thread through onReceiveIxmerioShortsEvent, are posted to the main thread,
 * and are dispatched by event name in receivedShortsObserver. There each payload is parsed with
 * Gson and then updates shared auth state in IxmeRioCommon, opens or closes screens, or is
 * republished on a public live data field for the host to observe. A bridge does nothing until
 * observe or observeForever is called, and observers added by observeForever stay until
 * removeObserver.
 */
package cloud.ixmerio.sdk.shorts

import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import cloud.ixmerio.sdk.common.extension.observeForStatic
import cloud.ixmerio.sdk.common.utils.IxmeRioStaticLiveData
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.extension.getPackageInfo
import cloud.ixmerio.sdk.common.utils.IxmeRioSingleLiveData
import cloud.ixmerio.sdk.network.IxmeRioNetwork
import cloud.ixmerio.sdk.network.response.IxmeRioShortformProductData
import cloud.ixmerio.sdk.shorts.extension.toMap
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import androidx.activity.ComponentActivity
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Static live data is observed through its own extension; other live data skips null values.
internal fun <T> LiveData<T>.observeForBridge(
    owner: LifecycleOwner,
    observer: Observer<in T>
) {
    if (this is IxmeRioStaticLiveData) {
        (this as LiveData<T>).observeForStatic(owner, observer)
    } else {
        observe(owner) {
            // Returning from the lambda label skips only this emission; the observer stays
            // registered for later values.
            it ?: return@observe
            observer.onChanged(it)
        }
    }
}

/**
 * Calls the page-side ExternalMessageManager.send with the message name as a single-quoted string
 * literal and the payload spliced in unquoted, so the payload must already be a JavaScript
 * expression such as JSON text; the optional chaining makes the call do nothing when any object on
 * the path is undefined, and the empty callback discards the result.
 */
internal fun WebView.sendMessage(message: String, payload: String) {
    evaluateJavascript(
        "window.cloud?.ixmerio?.ExternalMessageManager?.send('$message', $payload)"
    ) { }
}

@Keep
internal class IxmeRioShortformBridgeInterface constructor(
    private val webView: WebView,
    private val ixmeRioShortformWebView: IxmeRioShortformWebView?
) {

    /**
     * State here is shared by every bridge instance in the process: a value set on it reaches each
     * bridge currently observing, not only the one tied to a particular WebView.
     */
    companion object {

        private const val ACTION_CONTROL = "ACTION_CONTROL"
        /**
         * Events whose metadata.type equals this value are still dispatched natively but are not
         * forwarded to onEventLiveData.
         */
        private const val INTERNAL_MESSAGE = "INTERNAL_MESSAGE"

        /**
         * Carries (message name, JSON payload) pairs; sendingShortsObserver passes each non-null
         * pair unchanged to its WebView.
         */
        private val sendingShortsData: IxmeRioStaticLiveData<Pair<String, String>> =
            IxmeRioStaticLiveData()

        /**
         * Carries only a message name; requestWebShortsObserver adds a preview-request payload
         * built from its own WebView's current URL.
         */
        private val requestWebShortsData: IxmeRioStaticLiveData<String> =
            IxmeRioStaticLiveData()

        //호출용
        internal fun requestWebMessage(message: IxmeRioShortformCustomerSendingMessage) {
            // The enum constant's name is the message string the page receives, so renaming a
            // constant changes the protocol.
            requestWebShortsData.setValue(message.name)
        }

        internal fun sendMessage(message: IxmeRioShortformCustomerSendingMessage, payload: IxmeRioShortformBaseMessage) {
            // The payload is serialized once here, and every observing bridge sends the same JSON
            // text to its WebView.
            sendingShortsData.setValue(Pair(message.name, payload.toJson()))
        }
    }

    /**
     * Copied into isMuted of the landing data when PLAY_SHORTFORM_DETAIL opens the detail screen;
     * false until a caller sets it.
     */
    internal var currentMutedWhenStart : Boolean = false

    /**
     * The public fields below are set by receivedShortsObserver on the main thread. Product,
     * banner, share, share URL and onEvent values are set only when hasObservers() is true at that
     * moment, so an event arriving with no observer is dropped, not kept for a later one.
     */
    val bannerDataLiveData = IxmeRioSingleLiveData<Pair<IxmeRioShortformIdentifier?, String>>()
    /**
     * Holds (event descriptor JSON, payload) pairs from the page; written only through setSafety,
     * so the value is always set on the main thread.
     */
    private val receivedShortsData = IxmeRioSingleLiveData<Pair<String, String?>>()
    val clientInitializedLiveData = IxmeRioSingleLiveData<IxmeRioShortformInitializedData>()
    val shortsInitializedLiveData = IxmeRioSingleLiveData<IxmeRioShortformMetaData>()
    val shortsRemovedLiveData = IxmeRioSingleLiveData<IxmeRioShortformMetaData>()

    /**
     * Filled from SET_VIDEO_PAUSE, SET_VIDEO_MUTE and SET_VIDEO_SEEK_TIME payloads respectively,
     * and only when Gson parsing succeeds.
     */
    val shortsPauseLiveData = IxmeRioSingleLiveData<IxmeRioShortformReceiveSetVideoPause>()
    val shortsMuteLiveData = IxmeRioSingleLiveData<IxmeRioShortformReceiveSetVideoMute>()
    val shortsSeekToLiveData = IxmeRioSingleLiveData<IxmeRioShortformReceiveSetVideoSeekTime>()
    /**
     * True for ENABLE_SWIPE_DOWN and false for DISABLE_SWIPE_DOWN.
     */
    val enableSwipeDownLiveData = IxmeRioSingleLiveData<Boolean>()
    val showCommentInputLiveData = IxmeRioSingleLiveData<Boolean>()
    val writeCommentLiveData = IxmeRioSingleLiveData<Boolean>()
    val focusCommentInputLiveData = IxmeRioSingleLiveData<Boolean>()

    val productDataLiveData = IxmeRioSingleLiveData<Pair<IxmeRioShortformIdentifier?, IxmeRioShortformProductData?>>()
    val onEventLiveData = IxmeRioSingleLiveData<IxmeRioShortformOnEventData?>()

    /**
     * Both share fields pair their value with the Activity that hosts the WebView.
     */
    val shareDataLiveData = IxmeRioSingleLiveData<Pair<Context,IxmeRioShortformShareData?>>()
    val shareUrlLiveData = IxmeRioSingleLiveData<Pair<Context, String>>()


    /**
     * Kept as a property so the same observer instance is passed to observe and to removeObserver;
     * a fresh lambda could not be removed later.
     */
    private val sendingShortsObserver =
        Observer<Pair<String, String>?> {
            if ( it != null ) {
                val action = it.first
                val data = it.second
                webView.sendMessage(
                    message = action,
                    payload = data
                )
            }
        }

    private val requestWebShortsObserver =
        Observer<String?> {
            if ( it != null ) {
                // Each bridge builds this payload from its own WebView's URL at the moment of the
                // request, so one broadcast name yields a different payload per page.
                val data = IxmeRioShortformMessageRequestShortformPreview(webView.url).toJson()
                webView.sendMessage(
                    message = it,
                    payload = data
                )
            }
        }

    /**
     * LiveData.setValue must run on the main thread, while JavascriptInterface methods run on a
     * WebView background thread, so the write is posted to the main looper. Posts run in order, so
     * events keep their arrival order, but the value is set after this method returns.
     */
    private fun <T> setSafety(liveData: MutableLiveData<T>, data: T?) {
        Handler(Looper.getMainLooper()).post {
            liveData.value = data
        }
    }

    /**
     * Binds the three observers to the activity's lifecycle, so delivery stops once it is
     * destroyed; an Activity that is not a ComponentActivity gets no observers at all and the
     * bridge stays silent.
     */
    fun observe(activity: Activity) {
        ( activity as? ComponentActivity )?.let { activityOwner->
            sendingShortsData.observeForBridge(activityOwner, sendingShortsObserver)
            requestWebShortsData.observeForBridge(activityOwner, requestWebShortsObserver)
            receivedShortsData.observeForBridge(activityOwner, receivedShortsObserver)
        }

    }

    /**
     * Observers added here have no lifecycle, so the shared static live data keeps holding them,
     * and through them this bridge and its WebView, until removeObserver is called.
     */
    fun observeForever() {
        sendingShortsData.observeForever(sendingShortsObserver)
        requestWebShortsData.observeForever(requestWebShortsObserver)
        receivedShortsData.observeForever(receivedShortsObserver)

    }

    // 여기가 데이터 받는 곳임
    @JavascriptInterface
    fun onReceiveIxmerioShortsEvent(ixmerioEvent: String, payload: String?) {
        // The page passes the event descriptor JSON first and the raw payload text second; both
        // are parsed later in receivedShortsObserver.
        setSafety(receivedShortsData, Pair(ixmerioEvent, payload))
    }

    /**
     * Required after observeForever: a bridge still registered on the static companion data keeps
     * sending every broadcast message to its WebView.
     */
    fun removeObserver() {
        sendingShortsData.removeObserver(sendingShortsObserver)
        requestWebShortsData.removeObserver(requestWebShortsObserver)
        receivedShortsData.removeObserver(receivedShortsObserver)
    }

    /**
     * Runs on the main thread for each page event. The first element is the descriptor JSON and
     * the second the raw payload, which may be null and is parsed according to the event name.
     * Nothing happens unless the WebView's context is an Activity.
     */
    private val receivedShortsObserver =
        Observer<Pair<String, String?>?> {
            it?.let { (responseInit,action) ->
                val context = webView.context

                (context as? Activity)?.let { activity->
                    val json = JSONObject(responseInit)

                    // name and metadata.type are required: org.json throws JSONException for
                    // malformed text or a missing key.
                    val ixmerioEvent = json.getString("name")
                    val type = json.getJSONObject("metadata").get("type")

                    // type is compared with equals, so only a value exactly equal to
                    // INTERNAL_MESSAGE stays native-only; forwarding happens before dispatch, so a
                    // forwarded event is still handled below.
                    if ( type != INTERNAL_MESSAGE ) {
                        if ( onEventLiveData.hasObservers() ) {
                            onEventLiveData.value = IxmeRioShortformOnEventData(
                                currentActivity = activity,
                                shorts = ixmeRioShortformWebView,
                                name = ixmerioEvent,
                                data = action.toMap()
                            )
                        }
                    }

                    // Names not listed here, and those whose branch is empty, get no handling
                    // beyond the forwarding above.
                    when(ixmerioEvent) {
                        "ON_SHORTFORM_CLIENT_INITIALIZED" ->{

                            // Each branch parses its payload with Gson into the type named in its
                            // TypeToken; a null payload, malformed JSON or a failed cast gives
                            // null, and a null result skips the rest of that branch without
                            // notice.
                            val ixmerioShortsInitializedData = action?.let { data ->
                                try {
                                    GsonBuilder().serializeNulls().create().fromJson(data, object: TypeToken<IxmeRioShortformInitializedData>(){}.type) as? IxmeRioShortformInitializedData
                                } catch (_: Exception) { null }
                            }
                            ixmerioShortsInitializedData?.let {
                                clientInitializedLiveData.value = it
                            }

                            // Auth is updated only when IxmeRioCommon.auth already exists, and the
                            // SDK's access key wins over the web's. Example: SDK key null and web
                            // key "k" gives "k"; SDK key "s" stays "s" whatever the web sends.
                            ixmerioShortsInitializedData?.let { initializedData->
                                IxmeRioCommon.auth = IxmeRioCommon.auth?.let {auth->
                                    val newAccessKey = auth.accessKey
                                        ?: initializedData.accessKey

                                    // A non-empty resulting key starts a shorts-config fetch on an
                                    // IO coroutine at each client initialization; runCatching
                                    // discards any failure, and the fresh scope is not bound to
                                    // the activity's lifecycle.
                                    if ( newAccessKey.isNullOrEmpty().not() ) {
                                        CoroutineScope(Dispatchers.IO).launch {
                                            runCatching {
                                                IxmeRioNetwork.getSafeShortsConfig()
                                            }.getOrNull()
                                        }
                                    }
                                    // copy keeps every other auth field and replaces only
                                    // accessKey.
                                    auth.copy(
                                        accessKey = newAccessKey
                                    )
                                }

                                // SDK 에 토큰이 있거나 웹에 JWT 가 없으면 SDK 인증 정보를 웹에 보내고 끝냄
                                if ( IxmeRioCommon.authToken.isNullOrEmpty().not() || initializedData.userJWT.isNullOrEmpty() ) {
                                    // This is the companion sendMessage, not the WebView
                                    // extension: the message goes through the static live data, so
                                    // every bridge currently observing receives it, not only this
                                    // page.
                                    sendMessage(
                                        IxmeRioShortformCustomerSendingMessage.ON_CHANGED_USER_AUTH_SDK,
                                        IxmeRioShortformMessageOnChangedUserAuthSdk(
                                            userJWT = IxmeRioCommon.authToken,
                                            guestUid = IxmeRioCommon.guestUid,
                                            utmSource = IxmeRioCommon.utmSource,
                                            utmMedium = IxmeRioCommon.utmMedium,
                                            utmCampaign = IxmeRioCommon.utmCampaign,
                                            utmContent = IxmeRioCommon.utmContent
                                        )
                                    )
                                    // Returning from the Observer lambda ends handling of this
                                    // event, so the merge below runs only when the SDK has no
                                    // token and the web sent a JWT.
                                    return@Observer
                                }
                            }




                            // Fills only the auth fields that are still null with the web's
                            // values; any non-null SDK value, even an empty string, is kept.
                            // Example: auth.guestUid null with web "g" gives "g", while
                            // auth.guestUid "" stays "".
                            ixmerioShortsInitializedData?.let { initializedData ->
                                IxmeRioCommon.auth = IxmeRioCommon.auth?.let {
                                    it.copy(
                                        userJWT = it.userJWT ?: initializedData.userJWT,
                                        guestUid = it.guestUid ?: initializedData.guestUid,
                                        utmSource = it.utmSource ?: initializedData.utmSource,
                                        utmMedium = it.utmMedium ?: initializedData.utmMedium,
                                        utmCampaign = it.utmCampaign ?: initializedData.utmCampaign,
                                        utmContent = it.utmContent ?: initializedData.utmContent
                                    )
                                }
                            }
                        }

                        "ON_SHORTFORM_DETAIL_INITIALIZED" -> {
                            val ixmerioShortsMetaData = action?.let { data ->
                                try {
                                    GsonBuilder().serializeNulls().create().fromJson(data, object: TypeToken<IxmeRioShortformMetaData>(){}.type) as? IxmeRioShortformMetaData
                                } catch (_: Exception) { null }
                            }
                            ixmerioShortsMetaData?.let {
                                shortsInitializedLiveData.value = it
                            }
                        }
                        "SET_VIDEO_PAUSE" -> {
                            val pauseEventData = action?.let { data ->
                                try {
                                    GsonBuilder().serializeNulls().create().fromJson(data, object: TypeToken<IxmeRioShortformReceiveSetVideoPause>(){}.type) as? IxmeRioShortformReceiveSetVideoPause
                                } catch (_: Exception) { null }
                            }
                            pauseEventData?.let {
                                shortsPauseLiveData.value = it
                            }
                        }
                        "SET_VIDEO_MUTE" -> {
                            val muteEventData = action?.let { data ->
                                try {
                                    GsonBuilder().serializeNulls().create().fromJson(data, object: TypeToken<IxmeRioShortformReceiveSetVideoMute>(){}.type) as? IxmeRioShortformReceiveSetVideoMute
                                } catch (_: Exception) { null }
                            }
                            muteEventData?.let {
                                shortsMuteLiveData.value = it
                            }
                        }
                        "SET_VIDEO_SEEK_TIME" -> {
                            val seekToEventData = action?.let { data ->
                                try {
                                    GsonBuilder().serializeNulls().create().fromJson(data, object: TypeToken<IxmeRioShortformReceiveSetVideoSeekTime>(){}.type) as? IxmeRioShortformReceiveSetVideoSeekTime
                                } catch (_: Exception) { null }
                            }
                            seekToEventData?.let {
                                shortsSeekToLiveData.value = it
                            }
                        }
                        "DISABLE_SWIPE_DOWN" -> {
                            // The swipe-down events read no payload.
                            enableSwipeDownLiveData.value = false
                        }
                        "ENABLE_SWIPE_DOWN" -> {
                            enableSwipeDownLiveData.value = true
                        }
                        "SHOW_COMMENT_NATIVE_INPUT" -> {

                        }
                        "ON_CLICK_PRODUCT_ITEM" -> {

                            // The wrapper's shorts and product fields are published as a pair, but
                            // only if productDataLiveData has an observer at this moment.
                            val data = action?.let { data ->
                                try {
                                    GsonBuilder().serializeNulls().create().fromJson(data, object: TypeToken<IxmeRioShortformProductWrappingData>(){}.type) as? IxmeRioShortformProductWrappingData
                                } catch (_: Exception) { null }
                            }
                            data?.let {

                                if ( productDataLiveData.hasObservers() ) {
                                    productDataLiveData.value = Pair(data.shorts, data.product)
                                }
                            }
                        }

                        "ON_CLICK_PRODUCT_BANNER" -> {

                            val data = action?.let { data ->
                                try {
                                    GsonBuilder().serializeNulls().create().fromJson(data, object: TypeToken<IxmeRioShortformBannerWrappingData>(){}.type) as? IxmeRioShortformBannerWrappingData
                                } catch (_: Exception) { null }
                            }
                            data?.let {

                                if ( bannerDataLiveData.hasObservers() ) {

                                    // A banner click is published only with a scheme that is
                                    // neither null nor blank; isNullOrBlank also lets data.scheme
                                    // be used as a non-null String in the pair.
                                    if ( !data.scheme.isNullOrBlank() ) {
                                        bannerDataLiveData.value = Pair(data.shorts, data.scheme)
                                    }
                                }
                            }
                        }
                        "ON_CLICK_SHARE_BUTTON" -> {

                            val data = action?.let { data ->
                                try {
                                    GsonBuilder().serializeNulls().create().fromJson(data, object: TypeToken<IxmeRioShortformShareWrappingData>(){}.type) as? IxmeRioShortformShareWrappingData
                                } catch (_: Exception) { null }
                            }
                            data?.let {
                                val shorts = data.shorts

                                // Only the first card supplies the thumbnail: a normal card gives
                                // its poster, a YouTube card its external video thumbnail, and any
                                // other card or no card gives null.
                                val firstCard = shorts?.cards?.firstOrNull()

                                if ( shareDataLiveData.hasObservers() ) {

                                    val thumbnail = if (firstCard?.isNormal() == true) {
                                        firstCard.toNormal()?.poster
                                    } else if (firstCard?.isYoutube() == true) {
                                        firstCard.toYoutube()?.externalVideoThumbnail
                                    } else {
                                        null
                                    }
                                    // Every field tolerates null, so a wrapper without shorts
                                    // still produces share data, with all fields null.
                                    val shareData = IxmeRioShortformShareData(
                                        shorts = shorts?.shortsId,
                                        srn = shorts?.srn,
                                        title = shorts?.shortsDetail?.title,
                                        description = shorts?.shortsDetail?.description,
                                        thumbnail = thumbnail
                                    )
                                    shareDataLiveData.value = Pair(activity, shareData)
                                }

                                // The URL path does not depend on the share data: each goes only
                                // to its own observers, and a null url sends nothing.
                                data.url?.let {url->
                                    if ( shareUrlLiveData.hasObservers() ) {
                                        shareUrlLiveData.value = Pair(activity, url)
                                    }
                                }
                            }

                        }


                        "ON_SHORTFORM_DETAIL_REMOVED" -> {
                            action?.let{ shortsMetaData->

                                var ixmerioShortsMetaData : IxmeRioShortformMetaData? = null
                                try {
                                    ixmerioShortsMetaData = shortsMetaData?.let {
                                        GsonBuilder().serializeNulls().create()
                                            .fromJson(it, object : TypeToken<IxmeRioShortformMetaData?>() {}.type)
                                                as? IxmeRioShortformMetaData
                                    }
                                } catch ( _: Exception ) {}
                                // Published only when parsing yields metadata.
                                ixmerioShortsMetaData?.let {
                                    shortsRemovedLiveData.value = it
                                }
                            }
                        }

                        "PLAY_SHORTFORM_DETAIL" -> {
                            action?.let{ shortsMetaDataList->
                                var ixmeRioShortsMetaDataList : IxmeRioShortformMetaDataList? = null
                                try {
                                    ixmeRioShortsMetaDataList = shortsMetaDataList?.let {
                                        GsonBuilder().serializeNulls().create()
                                            .fromJson<IxmeRioShortformMetaDataList?>(it, object : TypeToken<IxmeRioShortformMetaDataList?>() {}.type)
                                                as? IxmeRioShortformMetaDataList
                                    }
                                } catch ( _: Exception ) {}

                                ixmeRioShortsMetaDataList?.let {
                                    // Opens the detail screen from the activity hosting this
                                    // WebView with the listed shorts; each collection field is
                                    // null when collectionQuery is absent, the handler comes from
                                    // IxmeRioShortform, and isEnterPreview is passed as false.
                                    IxmeRioShortform.play(
                                        context = activity,
                                        landingData = IxmeRioShortformLandingData(
                                            shorts = it.shorts,
                                            isMuted = currentMutedWhenStart,
                                            shortsCollectionId = it.collectionQuery?.shortsCollectionId,
                                            tags = it.collectionQuery?.tags,
                                            tagSearchOperator = it.collectionQuery?.tagSearchOperator,
                                            brands = it.collectionQuery?.brands,
                                            skus = it.collectionQuery?.skus,
                                        ),
                                        handler = IxmeRioShortform.handler,
                                        isEnterPreview = false
                                    )
                                }
                            }
                        }
                        "CLOSE_SHORTFORM_DETAIL" -> {
                            // CLOSE_SHORTFORM_DETAIL and CLOSE both finish the hosting activity
                            // and read no payload.
                            activity.finish()
                        }

                        "CLOSE" -> {
                            activity.finish()
                        }
                        "SHOW_SHORTFORM_PREVIEW" -> {
                            action?.let{ shortsMetaDataList->


                                var ixmeRioShortsRelatedDataList : IxmeRioShortformRelatedDataList? = null
                                try {
                                    ixmeRioShortsRelatedDataList = shortsMetaDataList?.let {
                                        GsonBuilder().serializeNulls().create()
                                            .fromJson(it, object : TypeToken<IxmeRioShortformRelatedDataList?>() {}.type)
                                                as IxmeRioShortformRelatedDataList?
                                    }
                                } catch ( _: Exception ) {}

                                ixmeRioShortsRelatedDataList?.let {
                                    val accessKey = IxmeRioCommon.accessKey
                                    // The preview is shown only when IxmeRioCommon.accessKey is
                                    // set; otherwise the parsed list is dropped without notice.
                                    if ( accessKey != null ) {
                                        IxmeRioShortform.showPreview(
                                            previewData = IxmeRioShortformPreviewInternalData(
                                                currentActivity = activity,
                                                accessKey = accessKey,
                                                shortsList = it.shortsList
                                            ).apply {
                                                // Both are assigned after construction from
                                                // relatedQuery, so both stay null when relatedQuery
                                                // is missing.
                                                relatedData = it.relatedQuery
                                                referrer =  it.relatedQuery?.referrer
                                            }
                                        )
                                    }
                                }
                            }
                        }
                        "HIDE_SHORTFORM_PREVIEW" -> {
                            IxmeRioShortformPreview.hidePopup()
                        }

                        "ON_FOCUS_COMMENT_INPUT" -> {
                        }

                        "ON_COMPLETE_SENDING_SHORTFORM_COMMENT" -> {
                        }
                        "REQUEST_CLIENT_VERSION" -> {
                            // Replies only to this WebView through the extension function, not
                            // through the shared static data, with the host app's versionName and
                            // the SDK version string written in this code.
                            webView.sendMessage(
                                message = "SEND_CLIENT_VERSION",
                                payload = IxmeRioShortformMessageSendClientVersion(
                                    appVersion = activity.getPackageInfo().versionName,
                                    sdkVersion = "1.8.13"
                                ).toJson()
                            )
                        }

                        "ON_CHANGED_USER_AUTH_WEB" -> {


                            val message = action?.let { data ->
                                try {
                                    GsonBuilder().serializeNulls().create().fromJson(data, object: TypeToken<IxmeRioShortformMessageOnChangedUserAuthSdk?>(){}.type) as? IxmeRioShortformMessageOnChangedUserAuthSdk
                                }catch (_: Exception) {null}
                            }
                            message?.let {
                                // Merges the opposite way from client initialization: a non-empty
                                // web value replaces the SDK's, while a null or empty one keeps
                                // it. Example: auth.utmSource "a" with web "b" gives "b", and with
                                // web "" stays "a". Nothing changes when IxmeRioCommon.auth is
                                // null.
                                IxmeRioCommon.auth = IxmeRioCommon.auth?.let { auth ->
                                    auth.copy(
                                        userJWT = if ( it.userJWT.isNullOrEmpty() ) auth.userJWT else it.userJWT,
                                        guestUid = if ( it.guestUid.isNullOrEmpty() ) auth.guestUid else it.guestUid,
                                        utmSource = if ( it.utmSource.isNullOrEmpty() ) auth.utmSource else it.utmSource,
                                        utmMedium = if ( it.utmMedium.isNullOrEmpty() ) auth.utmMedium else it.utmMedium,
                                        utmCampaign = if ( it.utmCampaign.isNullOrEmpty() ) auth.utmCampaign else it.utmCampaign,
                                        utmContent = if ( it.utmContent.isNullOrEmpty() ) auth.utmContent else it.utmContent
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
}
