package co.vellezo.offerwall

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import co.vellezo.offerwall.base.AOParticipateResultRegistry
import co.vellezo.offerwall.base.VellezoBase
import co.vellezo.offerwall.base.presenter.show.AOShowRoute
import co.vellezo.offerwall.base.ui.participate.ParticipateActivity
import co.vellezo.offerwall.base.ui.show.ShowActivity
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.listener.VellezoCloseListener
import co.vellezo.offerwall.listener.VellezoErrorListener
import co.vellezo.offerwall.listener.VellezoLoginListener
import co.vellezo.offerwall.listener.VellezoOpenListener
import co.vellezo.offerwall.listener.VellezoParticipateFailureListener
import co.vellezo.offerwall.listener.VellezoParticipateSuccessListener
import co.vellezo.offerwall.model.VellezoServer
import co.vellezo.offerwall.model.enums.AOGender

/**
 * Only the application context is stored here (see initialize), so the held Context is not tied to
 * an activity.
 */
@SuppressLint("StaticFieldLeak")
object Vellezo {
    private const val TAB_SLUG_DEFAULT_VALUE = "all"
    /**
     * Null until initialize succeeds. While it is null, every launcher returns without starting
     * anything.
     */
    private var context: Context? = null
    internal var config: VellezoConfig = VellezoConfig()

    /**
     * 오퍼월 액티비티 실행:
     * - ShowActivity를 새 태스크 플래그로 실행
     */
    private fun showOfferwallActivity(route: AOShowRoute, inventory: String?) {
        // Runs before the context check, so state is cleared even when nothing gets launched.
        VellezoBase.clear()
        
        val currentContext = context ?: return
        VellezoBase.inventory = inventory

        val intent = Intent(currentContext, ShowActivity::class.java)
        intent.putExtra("showRoute", route)
        // Android requires NEW_TASK when starting an activity from a non-activity context such as
        // the application context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        currentContext.startActivity(intent)
    }

    /**
     * 광고 참여 액티비티 실행:
     * - ParticipateActivity를 새 태스크 플래그로 실행
     */
    private fun startParticipate(
        adId: Int,
        inventory: String?,
        onSuccess: (VellezoParticipateSuccessListener)? = null,
        onFailure: (VellezoParticipateFailureListener)? = null,
        onError: (VellezoErrorListener)? = null,
    ) {
        // Unlike the other launchers, this one reports the missing initialization through onError
        // instead of returning silently.
        val currentContext = context ?: run {
            onError?.onError(Exception("Vellezo not initialized"))
            return
        }
        VellezoBase.inventory = inventory
        // Listeners are registered as given, nulls included, before the activity starts.
        AOParticipateResultRegistry.register(onSuccess, onFailure, onError)

        // shouldShowErrorDialog는 실패 콜백이 등록되지 않으면 true
        val showError = onFailure == null

        val intent = Intent(currentContext, ParticipateActivity::class.java)
        intent.putExtra("adId", adId)
        // The participate overload without callbacks passes a null onFailure, so it always shows
        // the dialog.
        intent.putExtra("shouldShowErrorDialog", showError)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        currentContext.startActivity(intent)
    }

    private fun startSupport(inventory: String? = null) {
        val currentContext = context ?: return

        VellezoBase.inventory = inventory

        // 도움말 화면으로 ShowActivity 실행
        val intent = Intent(currentContext, ShowActivity::class.java)
        intent.putExtra("showRoute", AOShowRoute.ShowSupport)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        currentContext.startActivity(intent)
    }

    /**
     * 적립 가능 리와드 조회 (콜백 방식).
     */
    fun availableRewards(onResult: (Int) -> Unit) {
        VellezoBase.availableRewards(onResult)
    }

    /** 플레이스먼트 캐시를 초기화합니다. */
    fun clearPlacementCache() {
        VellezoBase.clearPlacementDisplayGroup()
    }

    /**
     * Serialises concurrent initialize calls so context is not set by interleaved attempts.
     */
    @Synchronized
    fun initialize(context: Context, appId: String) {
        try {
            VellezoBase.initialize(context, appId)
            // Set only after VellezoBase.initialize returns normally, so a failed initialization
            // leaves context null and launches become no-ops.
            this.context = context.applicationContext
        } catch (e: Exception) {
            AOLogger.e("Vellezo initialize error : ${e.message}")
            // Errors are never rethrown. Set the error listener before initialize to receive them,
            // otherwise they are only logged.
            VellezoBase.errorListener?.onError(e)
        }
    }

    internal val isInitialized: Boolean get() = VellezoBase.isInitialized

    /**
     * Delegates to VellezoBase, so both share a single listener.
     */
    internal var loginListener: VellezoLoginListener?
        get() = VellezoBase.loginListener
        set(value) { VellezoBase.loginListener = value }

    val uid: String?
        get() = VellezoBase.uid

    fun openInAppBrowser(url: String, inventory: String? = null) {
        showOfferwallActivity(
            route = AOShowRoute.InAppWebView(url),
            inventory = inventory,
        )
    }

    /**
     * 광고 참여
     *
     * @param adId 광고 ID
     * @param inventory inventory 값
     */
    fun participate(adId: Int, inventory: String? = null) {
        startParticipate(adId, inventory)
    }

    /**
     * 광고 참여 (참여 결과 콜백 함께 전달)
     *
     * @param adId 광고 ID
     * @param onSuccess 성공 콜백
     * @param onFailure 실패 콜백
     * @param onError 오류 콜백
     * @param inventory inventory 값
     */
    fun participate(
        adId: Int,
        onSuccess: (VellezoParticipateSuccessListener),
        onFailure: (VellezoParticipateFailureListener),
        onError: (VellezoErrorListener),
        inventory: String? = null
    ) {
        startParticipate(adId, inventory, onSuccess, onFailure, onError)
    }

    /**
     * Sets the user’s birth year.
     *
     * @param birthYear The year the user was born.
     *
     * @see setGender(AOGender)
     */
    fun setBirthYear(birthYear: Int) {
        VellezoBase.birthYear = birthYear
    }

    /**
     * Sets the callback for when the offerwall closes.
     */
    fun setCloseListener(closeListener: VellezoCloseListener) {
        VellezoBase.closeListener = closeListener
    }

    /**
     * Vellezo 설정 적용
     */
    fun setConfig(config: VellezoConfig) {
        // These two flags are copied at call time. Later changes to the same VellezoConfig instance
        // do not reach VellezoBase until setConfig is called again.
        this.config = config
        VellezoBase.enablePopupBannerExtension = config.enablePopupBannerExtension
        VellezoBase.enableLoggingTerms = config.enableLoggingTerms
    }

    fun setDebugEnabled(enable: Boolean) {
        VellezoBase.debugEnable = enable
    }

    /**
     * Sets the error handler for Vellezo SDK.
     */
    fun setErrorListener(listener: VellezoErrorListener) {
        VellezoBase.errorListener = listener
    }

    /**
     * Set the user’s gender.
     *
     * @param gender The user’s gender. @see AOGender
     *
     * @see setBirthYear(Int)
     */
    fun setGender(gender: AOGender) {
        VellezoBase.gender = gender
    }

    /**
     * 테스터 여부
     */
    fun setIsTester(isTester: Boolean) {
        VellezoBase.isTester = isTester
    }

    /**
     * 로그인 리스너 등록
     */
    fun setLoginListener(loginListener: VellezoLoginListener) {
        this.loginListener = loginListener
    }

    /**
     * Sets the callback for when the offerwall opens.
     */
    fun setOpenListener(openListener: VellezoOpenListener) {
        VellezoBase.openListener = openListener
    }

    /**
     * 참여 실패 콜백 설정
     */
    fun setParticipateFailureListener(listener: VellezoParticipateFailureListener) {
        VellezoBase.participateFailureListener = listener
    }

    /**
     * 참여 성공 콜백 설정
     */
    fun setParticipateSuccessListener(listener: VellezoParticipateSuccessListener) {
        VellezoBase.participateSuccessListener = listener
    }

    /**
     * Sets the server for Vellezo SDK.
     */
    fun setServer(server: VellezoServer) {
        VellezoBase.server = server
    }

    /**
     * 고객 UID 등록(옵션)
     */
    fun setUid(uid: String?) {
        VellezoBase.uid = uid
    }

    /**
     * Shows the help center.
     */
    fun showHelp() {
        startSupport()
    }

    /**
     * Shows the help center.
     */
    fun showHelp(inventory: String?) {
        startSupport(inventory)
    }

    /**
     * Shows the offerwall.
     */
    fun showOfferwall() {
        showOfferwallActivity(route = AOShowRoute.List, inventory = null)
    }

    /**
     * Shows the offerwall.
     */
    fun showOfferwall(inventory: String) {
        showOfferwallActivity(route = AOShowRoute.List, inventory = inventory)
    }

    /**
     * Shows the offerwall.
     */
    fun showOfferwall(tabSlug: String?, tagSlug: String?, inventory: String? = null) {
        // A null tabSlug falls back to "all", while a null tagSlug is passed on as null.
        showOfferwallActivity(route = AOShowRoute.ListByTabTag(
            tabSlug = tabSlug ?: TAB_SLUG_DEFAULT_VALUE,
            tagSlug = tagSlug
        ), inventory = inventory)
    }

    fun showOfferwall(adId: Int, keepParent: Boolean = false, inventory: String? = null) {
        showOfferwallActivity(route = AOShowRoute.Detail(adId, keepParent), inventory = inventory)
    }

    fun showOfferwall(adId: Int, tabSlug: String?, tagSlug: String? = null, keepParent: Boolean = false, inventory: String? = null) {
        // Same fallback as above: a null tabSlug becomes "all".
        showOfferwallActivity(route = AOShowRoute.TabTagDetail(
            tabSlug ?: TAB_SLUG_DEFAULT_VALUE,
            tagSlug,
            adId,
            keepParent
        ), inventory = inventory)
    }
}
