package app.webview.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.coroutine.savedStateProperty
import device.ConnectionState
import screen.ScreenContext
import screen.ScreenViewModel
import app.tracing.ManagedSpan
import app.tracing.Span
import app.tracing.SpanCallback
import app.tracing.SpanProvider
import com.meltatec.arch.presentation.listener.OnWebViewLoadListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * WebView 호스트 화면의 ViewModel — 제목/로딩/상태 흐름을 보유하고 WebView 로드 성능(ttfb/fcp)을
 * span으로 기록.
 */
class WebViewViewModel(
    saveStateHandle: SavedStateHandle,
    private val networkProvider: ConnectionState,
    private val performanceProvider: SpanProvider,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    /** 현재 WebView 로드의 성능 트랜잭션. 시작 전이면 null. */
    private var performanceTransaction: ManagedSpan? = null

    /** Title bar 보임 상태 — SavedStateHandle에 보존. */
    val titleBarVisibleState: StateFlow<Boolean> = saveStateHandle.getStateFlow("title_bar", true)

    val hasBarItemsState: StateFlow<Boolean> = saveStateHandle.getStateFlow("has_bar_items", true)

    /** WebView의 URL — SavedStateHandle에 보존. */
    private val url = saveStateHandle.savedStateProperty<String?>(key = "url", initialValue = null)
    val urlState: StateFlow<String?> = saveStateHandle.getStateFlow("url", null)

    val useAllowList: StateFlow<Boolean> = saveStateHandle.getStateFlow("use_allow_list", false)

    val postTitle: StateFlow<String?> = saveStateHandle.getStateFlow("post", null)

    val postTitleState: StateFlow<String?> = MutableStateFlow<String?>(null).asStateFlow()

    val progressState = MutableStateFlow(0 to 0)

    /** 생성 시점의 네트워크 연결 상태. */
    private val connected = MutableStateFlow(networkProvider.isConnected())
    /**
     * Read once at construction and never updated here, so onUrlChanged checks that snapshot.
     */
    val connectedState: StateFlow<Boolean> = connected.asStateFlow()

    private val titleState = MutableStateFlow<String?>(
        saveStateHandle.get<String>("title")
    )
    val titleFlow: StateFlow<String?> = titleState.asStateFlow()

    private val allowListState = MutableStateFlow(false)
    val allowListFlow: StateFlow<Boolean> = allowListState.asStateFlow()

    /** The last load error, shown by the screen's error layout until a refresh clears it. */
    private val errorMutableState = MutableStateFlow<OnWebViewLoadListener.Error?>(null)
    val errorState: StateFlow<OnWebViewLoadListener.Error?> = errorMutableState.asStateFlow()

    private val loadingState = MutableStateFlow(true)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    /** WebView 로드 상태. */
    private val statusState =
        MutableStateFlow(LoadStatus.INITIALIZING)
    val statusFlow: StateFlow<LoadStatus> = statusState.asStateFlow()

    /** [recordVitals]와 [recordTtfbFcpFallback]의 [timings] 접근을 직렬화. */
    private val mutex = Mutex()

    /** 진행 중인 로드 단계(`ttfb` / `fcp`) span. */
    private val timings = mutableMapOf<String, Span>()

    /**
     * WebView 로드 이벤트 리스너 — 상태 흐름을 갱신하고 성능 span을 기록.
     */
    val webViewListener = object : OnWebViewLoadListener {
        /** 수신한 vitals를 기록한 뒤 트랜잭션 종료. */
        override fun onVitalsReceived(vitals: OnWebViewLoadListener.Vitals) {
            // Vitals are recorded before the transaction finishes, so its tag and span results are
            // written first.
            screenContext.launch {
                recordVitals(vitals)
                performanceTransaction?.finish()
            }
        }

        override fun onLoadStarted() {
            screenContext.launch { recordTtfbFcpFallback() }
        }

        override fun onLoadResult(success: Boolean?) {
            allowListState.value = success ?: false
            // A null result counts as still loading (true) and not allow-listed (false).
            loadingState.value = success ?: true
            // Only an explicit failure moves to IDLE. Success and null both keep INITIALIZING.
            statusState.value =
                if (success == false) LoadStatus.IDLE else LoadStatus.INITIALIZING
        }

        override fun onUrlChanged(title: String) {
            // 연결 상태일 때만, URL 형태가 아닌 제목만 반영.
            if (!connectedState.value) return
            val matched = HTTP_SCHEMES.firstOrNull { scheme ->
                title.startsWith(scheme)
            } != null
            if (!matched) {
                titleState.value = title
            }
        }

        /** 로드 완료 처리 — 트랜잭션 종료 후 1초 뒤 남은 span 정리. */
        override fun onReload() {
            statusState.value = LoadStatus.IDLE
            loadingState.value = false
            performanceTransaction?.discard()
            performanceTransaction?.finish()
            screenContext.launch {
                // After one second, any span still held in timings is finished without a value
                // through recordVitals(null).
                delay(1_000)
                recordVitals(null)
            }
        }

        override fun onTitleChanged(title: String?) = Unit

        override fun onError(error: OnWebViewLoadListener.Error) {
            errorMutableState.value = error
            // Network and unknown errors are dropped here. Every other error is passed on.
            if (error is OnWebViewLoadListener.Error.ErrorNetwork ||
                error is OnWebViewLoadListener.Error.ErrorUnKnown
            ) return
            timber.log.Timber.e(error)
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            // Allow-list and loading both follow isLoading, and the transaction is ended on every
            // change, whether true or false.
            allowListState.value = isLoading
            loadingState.value = isLoading
            performanceTransaction?.end()
        }
    }

    init {
        // URL이 없으면 인코딩된 URL로 대체.
        if (url.value == null) {
            // This runs only when no saved url exists, so a restored url takes precedence over
            // encoded_url.
            url.value = saveStateHandle.get<String>("encoded_url")
        }
    }

    /**
     * vitals의 경로를 트랜잭션 태그로 남기고 `fcp` / `ttfb` span을 종료.
     * [bundle]이 null이면 남은 span을 값 없이 종료.
     */
    private suspend fun recordVitals(bundle: OnWebViewLoadListener.Vitals?) = mutex.withLock {
        bundle?.url?.let { raw -> performanceTransaction?.setTag("PATH", raw) }
        stopTimer("fcp", bundle?.fcp)
        stopTimer("ttfb", bundle?.ttfb)
    }

    /** 진행 중인 span이 없으면 트랜잭션 아래 `ttfb` / `fcp` span을 시작. */
    private suspend fun recordTtfbFcpFallback() = mutex.withLock {
        // Stops a repeated load start from replacing spans already in progress. Without a
        // transaction, no span starts.
        if (timings.isNotEmpty()) return@withLock
        performanceTransaction?.run {
            timings["ttfb"] = startChild("ui.load." + "ttfb", "ttfb")
            timings["fcp"] = startChild("ui.load." + "fcp", "fcp")
        }
    }

    private fun stopTimer(name: String, ms: Double?) {
        // A name that was already removed is ignored, so each span finishes at most once.
        val item = timings.remove(name) ?: return
        when (ms) {
            null -> {
                // A missing measurement finishes the span with the flag set and a duration of 0.
                item.finish(true, 0L)
            }

            else -> {
                // Fractional milliseconds are truncated: 12.9 becomes 12.
                item.addEvent(name, ms.toLong(), SpanCallback.MILLISECOND)
                item.finish(false, ms.toLong())
            }
        }
    }

    /** The page's title, as the page sets it (JS bridge setTitle). */
    fun setTitle(title: String) {
        titleState.value = title
    }

    /** The error layout's refresh: reads the connection again and clears the shown error. */
    fun onClickRefresh() {
        connected.value = networkProvider.isConnected()
        errorMutableState.value = null
    }

    fun setUrl(url: String?) {
        this.url.value = url
        // A null url clears the stored value but leaves the earlier URL tag on the transaction.
        url?.let { normalized -> performanceTransaction?.setTag("URL", normalized) }
    }

    /**
     * 성능 트랜잭션이 없으면 새로 시작하고 현재 URL을 태그로 남긴다.
     *
     * @param useResume resume 경로 여부 — 트랜잭션 이름 구분.
     */
    fun startPerformanceTrace(useResume: Boolean) {
        // Later calls do nothing while a transaction exists, so useResume only affects the first
        // call.
        if (performanceTransaction == null) {
            val name = if (useResume) "WEBVIEW.RESUME" else "WEBVIEW"
            performanceTransaction = performanceProvider.startSpan(name)
            // Tags the url already held in state, such as one restored from saved state or
            // encoded_url.
            urlState.value?.let { url -> performanceTransaction?.setTag("URL", url) }
        }
    }

    /** The web view's load status: INITIALIZING until a load ends, then IDLE. */
    enum class LoadStatus { INITIALIZING, IDLE }

    companion object {
        /** 제목으로 반영하지 않을 URL 스킴. */
        private val HTTP_SCHEMES = arrayOf("http://", "https://")
    }
}
