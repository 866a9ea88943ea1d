package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.AOBridgeGroup

/**
 * Bridge group whose constructor lambdas are each registered under their own action name.
 */
internal class AppBridgeGroup(
    val putValue: PutValueLambda,
    val getValue: GetValueLambda,
    val copyToClipboard: ForwardTextLambda,
    val getConfig: PrimaryViewModelGetter,
    val getColor: ViewModelAccessor,
    val isPassedTargetPackages: TargetPackageCheck,
    val track: WebTrackLambda,
    val getRequestId: RequestIdLambda,
    val openRequest: OpenRequestLambda,
    val sessionClear: SessionClearLambda,
    val addImpression: ImpressionLambda,
    val requestImpression: ImpressionRequestLambda,
    val requestParticipate: ParticipateHandler,
    val isPackageInstalled: PackageInstalledChecker,
    val insertCpiAd: CpiAdInserter,
    val isMarketEnabled: MarketEnabledLambda
): AOBridgeGroup() {

    /**
     * Group name under which these actions are exposed.
     */
    override val name = "App"

    /**
     * Handlers registered with RequireParams take request and params; the others take only the
     * request. Unit variants produce no return value.
     */
    init {
        registerUnitActionRequireParams("putValue") { request, params -> putValue(request, params) }
        registerActionRequireParams("getValue") { request, params -> getValue(request, params) }
        registerUnitActionRequireParams("copyToClipboard") { request, params -> copyToClipboard(request, params) }
        registerAction("getConfig") { request -> getConfig(request) }
        registerAction("getColor") { request -> getColor(request) }
        registerActionRequireParams("isPassedTargetPackages") { request, params -> isPassedTargetPackages(request, params) }
        registerUnitActionRequireParams("track") { request, params -> track(request, params) }
        registerAction("getRequestId") { request -> getRequestId(request) }
        // Only openRequest skips its lambda call here; OpenRequestAction reads the slugs and calls
        // the host view model itself.
        registerUnitActionRequireParams("openRequest") { request, params -> OpenRequestAction(this@AppBridgeGroup)(request, params) }
        registerUnitAction("sessionClear") { request -> sessionClear(request) }
        registerActionRequireParams("addImpression") { request, params -> addImpression(request, params) }
        registerUnitActionRequireParams("requestImpression") { request, params -> requestImpression(request, params) }
        registerUnitActionRequireParams("requestParticipate") { request, params -> requestParticipate(request, params) }
        registerActionRequireParams("isPackageInstalled") { request, params -> isPackageInstalled(request, params) }
        registerUnitActionRequireParams("insertCpiAd") { request, params -> insertCpiAd(request, params) }
        registerAction("isMarketEnabled") { request -> isMarketEnabled(request) }
    }
}
