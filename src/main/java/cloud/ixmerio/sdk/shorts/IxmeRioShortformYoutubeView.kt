/*
 * Hosts a YouTube player page in a WebView behind a poster image, and mirrors the player's state
 * into Kotlin fields and listener callbacks. Commands go out as JavaScript calls through
 * sendMessageForWebYoutube. The page answers through BridgeInterface, which parses the JSON and
 * posts it to a LiveData that setupWebView observes. A coroutine polls for the current time every
 * 100 ms and for the player state every 500 ms, and those replies drive poster fading, the ended
 * check and the playing callback. Polling and observation need the context to be a LifecycleOwner,
 * and every message carries the srn and id set by setData.
 */
package cloud.ixmerio.sdk.shorts

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import cloud.ixmerio.sdk.common.webview.IxmeRioWebViewClient
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCardYoutubeData
import com.bumptech.glide.RequestManager
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IxmeRioShortformYoutubeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface OnPlayingListener {
        fun onPlayed(isPlaying: Boolean)
    }

    interface OnEndedListener {
        fun onEnded()
    }

    interface OnDurationListener {
        fun onDuration(duration: Long)
    }

    fun interface OnErrorListener {
        fun onError(cause: PlayerException)
    }

    fun interface OnInitializeListener {
        fun onInitialize()
    }

    /**
     * Carries the player's numeric error code, read from the "data" value of an error event, or
     * null.
     */
    @Keep
    class PlayerException(val code: Int?) : Exception()

    /**
     * With a non-null root, inflate attaches the layout to this view and returns the root, so this
     * is the ConstraintLayout itself and the child lookups below search inside it.
     */
    private val view:View by lazy {
        inflate(context, R.layout.view_short_form_youtube_player_ixmerio, this)
    }

    private val webView: WebView by lazy { view.findViewById(R.id.viewShortsYoutubeWebView)!! }
    private val poster: ImageView by lazy { view.findViewById(R.id.viewShortsYoutubePoster)!! }

    private var _videoUrl: String? = null
    val videoUrl: String?
        get() {
            return _videoUrl
        }

    private var _youtubeId: String? = null
    val youtubeId: String?
        get() {
            return _youtubeId
        }

    private var _duration = 0L
    val duration: Long
        get() {
            return _duration
        }

    private var _currentTime = 0L
    val currentTime: Long
        get() {
            return _currentTime
        }

    private var _isInit = false
    val isInit: Boolean
        get() {
            return _isInit
        }

    private var _isMuted = false
    val isMuted: Boolean
        get() {
            return _isMuted
        }

    private var _isPlaying = false
    val isPlaying: Boolean
        get() {
            return _isPlaying
        }

    private var _posterVisibility: Int = 0
    /**
     * Reads the poster ImageView's current visibility, so it also reflects changes made by fades
     * and lifecycle events.
     */
    val posterVisibility: Int
        get() {
            return poster.visibility
        }

    /**
     * Arms the end check. It becomes true once a time report falls between 0 and 500 ms, and it is
     * cleared when onEnded fires, so each pass through the start of the video allows only one
     * ended callback.
     */
    private var canCheckEnded = false
    private var onEndedListener: OnEndedListener? = null
    private var onErrorListener: OnErrorListener? = null
    private var onDurationListener: OnDurationListener? = null
    private var onPlayingListener: OnPlayingListener? = null
    private var onInitializeListener: OnInitializeListener? = null
    private var currentMillisJob: Job? = null
    private var lifecycleObserver: LifecycleEventObserver? = null

    private val bridgeInterface: BridgeInterface by lazy { BridgeInterface(webView) }

    /**
     * Receives calls from the page's JavaScript. Those calls arrive off the main thread, so
     * results are posted back to the main thread before they reach LiveData.
     */
    internal class BridgeInterface(private val webView: WebView) {
        /**
         * Sets the value by posting it through the WebView, so that it is always set on the main thread.
         */
        private fun <T> setSafety(target: MutableLiveData<T>, data: T){
            webView.post {
                target.value = data
            }
        }

        /**
         * Holds only player-support events, and setupWebView observes it to update the view's
         * state.
         */
        val receivedYoutubeShortsData = MutableLiveData<IxmeRioShortformYoutubeEventData>()

        /**
         * Parses the event envelope first. Malformed JSON yields null and the call is dropped.
         * Only SDK_YOUTUBE_PLAYER_SUPPORT events with a non-null payload are forwarded, and a
         * payload that fails to parse is also dropped.
         */
        @JavascriptInterface
        fun onReceiveIxmerioShortsEvent( ixmerioEvent: String, payload: String? ){

            val event = try {
                GsonBuilder().serializeNulls().create()
                    .fromJson<IxmeRioShortformEventData>(ixmerioEvent, object : TypeToken<IxmeRioShortformEventData>() {}.type)
            } catch (e: Exception) {
                null
            }
            event?.let { youtubeEvent ->
                val json = payload
                when(youtubeEvent.name){
                    IxmeRioShortformEvent.SDK_YOUTUBE_PLAYER_SUPPORT -> {
                        if (json != null) {
                            val youtubeData = try {
                                GsonBuilder().serializeNulls().create()
                                    .fromJson<IxmeRioShortformYoutubeEventData>(json, object : TypeToken<IxmeRioShortformYoutubeEventData>() {}.type)
                            } catch (e: Exception) {
                                null
                            }
                            youtubeData?.let { setSafety(receivedYoutubeShortsData, it) }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Maps the player's numeric states. A code missing from this list, such as 4, parses to null.
     */
    enum class State(val code:Int){
        NOT_INITIALIZE(-1),
        FINISH(0),
        PLAYING(1),
        PAUSE(2),
        BUFFERING(3),
        SIGNAL(5)
        ;

        companion object {
            fun parse(code:Int): State? {
                return when(code){
                    NOT_INITIALIZE.code -> NOT_INITIALIZE
                    FINISH.code -> FINISH
                    PLAYING.code -> PLAYING
                    PAUSE.code -> PAUSE
                    BUFFERING.code -> BUFFERING
                    SIGNAL.code -> SIGNAL
                    else -> null
                }
            }
        }
    }

    init {
        setupWebView()
        (context as? LifecycleOwner)?.lifecycle?.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    // Shows the poster again and restarts polling, so a returning screen covers
                    // the player until a PLAYING event fades the poster out.
                    Lifecycle.Event.ON_START -> {
                        poster.clearAnimation()
                        _isFadeoutAnimation = false
                        poster.visibility = View.VISIBLE
                        setCurrentTimeJob()
                    }
                    // Stops polling while the owner is stopped and shows the poster, so no stale
                    // frame is left visible.
                    Lifecycle.Event.ON_STOP -> {
                        cancelCurrentTimeJob()
                        poster.clearAnimation()
                        _isFadeoutAnimation = false
                        poster.visibility = View.VISIBLE
                    }
                    else -> {
                        // leave this empty
                    }
                }
            }.also { lifecycleObserver = it }
        )
        _posterVisibility = poster.visibility
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // LifecycleRegistry ignores an observer that is already registered, so this does not
        // double the one from init. After a detach has removed it, re-adding replays events up to
        // the owner's current state, which reruns ON_START and restarts polling.
        lifecycleObserver?.let { (context as? LifecycleOwner)?.lifecycle?.addObserver(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the observer together with the job stops polling while detached, until the view
        // is attached again.
        lifecycleObserver?.let { (context as? LifecycleOwner)?.lifecycle?.removeObserver(it) }
        cancelCurrentTimeJob()
    }

    private fun cancelCurrentTimeJob(){
        currentMillisJob?.cancel()
        currentMillisJob = null
    }

    private fun getVideoMute(){
        sendMessageForWebYoutube(
            IxmeRioShortformYoutubeSendingMessage.SDK_YTP_GET_IS_MUTED,
            IxmeRioShortformYoutubeBaseMessage(srn, _youtubeId)
        )
    }

    private fun getVideoState(){
        sendMessageForWebYoutube(
            IxmeRioShortformYoutubeSendingMessage.SDK_YTP_GET_PLAYER_STATE,
            IxmeRioShortformYoutubeBaseMessage(srn, _youtubeId)
        )
    }

    /**
     * Builds a call such as send('SDK_YTP_PLAY_VIDEO', {json}) with the message's JSON inlined as
     * a literal. The optional chaining turns the call into a no-op if the page has not defined the
     * manager, and the result is ignored.
     */
    private fun sendMessageForWebYoutube(
        type: IxmeRioShortformYoutubeSendingMessage,
        message: IxmeRioShortformBaseMessage
    ) {
        val jsScript = "${"window.cloud?.ixmerio?.ExternalMessageManager?.send('${type.name}', ${message.toJson()})"}"
        webView.evaluateJavascript(jsScript) { }
    }

    /**
     * Sent with every message. It stays null until setData is called.
     */
    private var srn: String? = null

    fun setData(srn:String?, data:IxmeRioShortformCardYoutubeData){
        this.srn = srn
        _videoUrl = data.externalVideoUrl
        _youtubeId = data.externalVideoId
    }

    fun setData(srn:String?, videoUrl:String?, youtubeId:String?){
        this.srn = srn
        _videoUrl = videoUrl
        _youtubeId = youtubeId
    }

    /**
     * Replaces any running job, so only one poller exists. With a 100 ms tick, the time is
     * requested on every tick while playing, and the state is requested on index 4, 9, 14 and so
     * on, which is every 500 ms. The job is null when the context is not a LifecycleOwner, and it
     * ends with the owner's scope.
     */
    private fun setCurrentTimeJob() {
        currentMillisJob?.cancel()
        currentMillisJob = (context as? LifecycleOwner)?.lifecycleScope?.launch {

            (0 until Int.MAX_VALUE).forEach { index ->
                val delay = 100L
                delay(delay)

                if (_isPlaying) {
                    requestCurrentTime()
                }

                // poll the player state every fifth tick
                if ((index % 5) == (5 - 1)) {
                    getVideoState()
                }
            }
        }
    }


    private fun setupWebView() {
        webView.webChromeClient = object : WebChromeClient() {}
        webView.webViewClient = IxmeRioWebViewClient()
        // Removing the name first ensures it is bound to this view's bridge alone.
        webView.removeJavascriptInterface("IxmeRioBridgeInterface")
        webView.addJavascriptInterface(bridgeInterface, "IxmeRioBridgeInterface")

        (context as? LifecycleOwner)?.let { myLifecycleOwner ->
            bridgeInterface.receivedYoutubeShortsData.observe(myLifecycleOwner) { data ->
                when(data.name){
                    IxmeRioShortformYoutubeEvent.SDK_YTP_ON_PLAYER_STATE_CHANGE ->{
                        (data.values?.get("data") as? Double)?.let {
                            val state = State.parse(it.toInt())
                            // The playing listener fires only when the playing flag actually
                            // flips, not on every repeated PLAYING report.
                            if( _isPlaying != (state == State.PLAYING) ){
                                onPlayingListener?.onPlayed(state == State.PLAYING)
                            }
                            _isPlaying = state == State.PLAYING
                            // A null state, from an unknown code, falls into the else branch and
                            // shows the poster.
                            when(state){
                                State.PLAYING -> {
                                    setCurrentTimeJob()
                                    if( poster.visibility == View.VISIBLE ){
                                        poster.clearAnimation()

                                        // Marks the fade in progress, so the GET_PLAYER_STATE
                                        // branch does not hide the poster mid-animation.
                                        _isFadeoutAnimation = true
                                        poster.startAnimation(
                                            AnimationUtils.loadAnimation(context, cloud.ixmerio.sdk.common.R.anim.ixmerio_fade_out).apply {
                                                setAnimationListener(object: Animation.AnimationListener{
                                                    override fun onAnimationStart(animation: Animation?) {
                                                    }

                                                    override fun onAnimationEnd(animation: Animation?) {
                                                        (context as? LifecycleOwner)?.lifecycleScope?.launch {
                                                            poster.visibility = View.INVISIBLE
                                                            _isFadeoutAnimation = false
                                                        }
                                                    }

                                                    override fun onAnimationRepeat(animation: Animation?) {
                                                    }
                                                })
                                            }
                                        )
                                    }
                                }
                                State.PAUSE, State.BUFFERING -> {
                                    // Near the end, within 1000 ms of the duration, a pause or
                                    // buffer when the end check is not armed stops polling and
                                    // shows the poster. For example, duration 30000 ms and current
                                    // time 29400 ms leave 600 ms remaining.
                                    if( (_duration - _currentTime < 1000L) && !canCheckEnded){
                                        cancelCurrentTimeJob()
                                        poster.clearAnimation()
                                        _isFadeoutAnimation = false
                                        poster.visibility = View.VISIBLE
                                    }
                                }
                                else -> {
                                    cancelCurrentTimeJob()
                                    poster.clearAnimation()
                                    _isFadeoutAnimation = false
                                    poster.visibility = View.VISIBLE
                                }
                            }
                        }
                    }

                    // Duration is requested once, when the player is ready, and the value arrives
                    // later through GET_DURATION.
                    IxmeRioShortformYoutubeEvent.SDK_YTP_ON_PLAYER_READY ->{
                        _isInit = true
                        requestDuration()
                        onInitializeListener?.onInitialize()
                    }

                    IxmeRioShortformYoutubeEvent.SDK_YTP_GET_PLAYER_STATE ->{
                        (data.values?.get("playerState") as? Double)?.let {
                            val state = State.parse(it.toInt())
                            if( _isPlaying != (state == State.PLAYING) ){
                                onPlayingListener?.onPlayed(state == State.PLAYING)
                            }
                            _isPlaying = state == State.PLAYING
                            // Hides the poster without a fade only when the end check is armed and
                            // no fade is already running.
                            if( _isPlaying && !_isFadeoutAnimation && poster.visibility == View.VISIBLE && canCheckEnded){
                                poster.visibility = View.INVISIBLE
                            }
                        }
                    }

                    IxmeRioShortformYoutubeEvent.SDK_YTP_GET_IS_MUTED ->{
                        (data.values?.get("isMuted") as? Boolean)?.let { _isMuted = it }
                    }

                    IxmeRioShortformYoutubeEvent.SDK_YTP_GET_CURRENT_TIME ->{
                        (data.values?.get("currentTime") as? Double)?.let {
                            // Converts seconds to milliseconds: 12.34 becomes 12340.
                            _currentTime = (it*1000).toLong()
                            // While the duration is still 0, the difference is zero or negative,
                            // so every time report keeps the poster visible until the duration is
                            // known.
                            if(_duration - _currentTime < 1000L){
                                poster.clearAnimation()
                                poster.visibility = View.VISIBLE
                            }
                            // Example: with duration 30000 ms, a report at 200 ms arms the check,
                            // and a later report at 29200 ms leaves 800 ms, so onEnded fires once
                            // and the check is disarmed.
                            if( _duration > 0 && (_duration - _currentTime < 1000L) && canCheckEnded){
                                canCheckEnded = false
                                onEndedListener?.onEnded()
                            }else if( (_duration > 0) && (_currentTime > 0) && (_currentTime < 500) ){
                                canCheckEnded = true
                            }
                        }
                    }

                    IxmeRioShortformYoutubeEvent.SDK_YTP_GET_DURATION ->{
                        (data.values?.get("duration") as? Double)?.let {
                            // Seconds become milliseconds: 45.5 becomes 45500.
                            _duration = (it*1000).toLong()
                            onDurationListener?.onDuration(_duration)
                        }
                    }

                    IxmeRioShortformYoutubeEvent.SDK_YTP_ON_ERROR ->{
                        (data.values?.get("data") as? Double)?.let {
                            // The Double code is truncated to Int, so 150.0 becomes 150.
                            onErrorListener?.onError(PlayerException(it.toInt()))
                        }
                    }

                    else ->{

                    }
                }
            }
        }
    }

    fun clearView(){
        // Skipped when the WebView has no parent.
        if( webView.parent != null){
            webView.loadUrl("about:blank")
        }
    }

    /**
     * Loads a blank page, detaches both observers, stops polling and destroys the WebView. The
     * view must not be used after this call.
     */
    fun destroy(){
        if( webView.parent != null){
            webView.loadUrl("about:blank")
        }
        (context as? LifecycleOwner)?.let { owner ->
            lifecycleObserver?.let { owner.lifecycle.removeObserver(it) }
            bridgeInterface.receivedYoutubeShortsData.removeObservers(owner)
        }
        lifecycleObserver = null
        cancelCurrentTimeJob()
        webView.destroy()
    }

    /**
     * Requests the current time once, outside the polling loop.
     */
    fun initData(){
        requestCurrentTime()
    }

    fun loadUrl(url:String){
        if( webView.parent != null){
            webView.loadUrl(url)
        }
    }

    /**
     * Returning true claims every touch gesture for this layout, so the WebView child never
     * receives touch events.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    fun pauseVideo(){
        sendMessageForWebYoutube(
            IxmeRioShortformYoutubeSendingMessage.SDK_YTP_PAUSE_VIDEO,
            IxmeRioShortformYoutubeBaseMessage(srn, _youtubeId)
        )
    }

    fun playVideo(){
        sendMessageForWebYoutube(
            IxmeRioShortformYoutubeSendingMessage.SDK_YTP_PLAY_VIDEO,
            IxmeRioShortformYoutubeBaseMessage(srn, _youtubeId)
        )
    }

    /**
     * The poster is shown at once, before the page reloads the player. It is faded out again by
     * the next PLAYING event.
     */
    fun refresh(){
        poster.visibility = View.VISIBLE
        sendMessageForWebYoutube(
            IxmeRioShortformYoutubeSendingMessage.SDK_YTP_DESTROY_AND_RELOAD,
            IxmeRioShortformYoutubeBaseMessage(srn, _youtubeId)
        )
    }

    /**
     * Polling can restart from a later PLAYING state change or from ON_START.
     */
    fun release(){
        pauseVideo()
        cancelCurrentTimeJob()
    }

    /**
     * Position is in milliseconds and is sent in seconds: 12500 becomes 12.5. The local time is
     * updated immediately, without waiting for the next time report.
     */
    fun seekTo(position:Long){
        _currentTime = position
        sendMessageForWebYoutube(
            IxmeRioShortformYoutubeSendingMessage.SDK_YTP_SEEK_TO,
            IxmeRioShortformYoutubeMessageSdkYtpSeekTo(srn, _youtubeId,position.toDouble() / 1000)
        )
    }

    fun setOnDurationListener(onDurationListener: OnDurationListener){
        this.onDurationListener = onDurationListener
    }

    fun setOnEndedListener(onEndedListener: OnEndedListener){
        this.onEndedListener = onEndedListener
    }

    fun setOnErrorListener(onErrorListener: OnErrorListener){
        this.onErrorListener = onErrorListener
    }

    fun setOnInitializeListener(onInitializeListener: OnInitializeListener){
        this.onInitializeListener = onInitializeListener
    }

    fun setOnPlayingListener(onPlayingListener: OnPlayingListener){
        this.onPlayingListener = onPlayingListener
    }

    /**
     * A null URL leaves the current image. Inside the lambda, poster is the URL string, and
     * this.poster is the ImageView.
     */
    fun setPoster(requestManager: RequestManager, posterUrl:String?){
        poster.scaleType = ImageView.ScaleType.CENTER_CROP
        posterUrl?.let { poster ->
            requestManager.load(poster).dontAnimate().optionalCenterCrop().into(this.poster)
        }
    }

    fun setPosterVisibility(value:Int){
        poster.visibility = value
        _posterVisibility = value
    }

    fun setVideoMute(){
        sendMessageForWebYoutube(
            IxmeRioShortformYoutubeSendingMessage.SDK_YTP_MUTE,
            IxmeRioShortformYoutubeBaseMessage(srn, _youtubeId)
        )
    }

    fun setVideoUnmute(){
        sendMessageForWebYoutube(
            IxmeRioShortformYoutubeSendingMessage.SDK_YTP_UNMUTE,
            IxmeRioShortformYoutubeBaseMessage(srn, _youtubeId)
        )
    }

    private fun requestCurrentTime(){
        sendMessageForWebYoutube(
            IxmeRioShortformYoutubeSendingMessage.SDK_YTP_GET_CURRENT_TIME,
            IxmeRioShortformYoutubeBaseMessage(srn, _youtubeId)
        )
    }

    private fun requestDuration(){
        sendMessageForWebYoutube(
            IxmeRioShortformYoutubeSendingMessage.SDK_YTP_GET_DURATION,
            IxmeRioShortformYoutubeBaseMessage(srn, _youtubeId)
        )
    }

    /**
     * Set while the fade-out animation runs and cleared when it ends or when the poster is forced
     * visible.
     */
    private var _isFadeoutAnimation:Boolean = false
}
