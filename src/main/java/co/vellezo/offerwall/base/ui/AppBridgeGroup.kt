/*
 * Exposes app-level operations to web pages as the bridge group named "App". Each of the sixteen
 * constructor lambdas has an action of the same name registered in init. Most handlers receive
 * this group and reach back into its lambdas; openRequest also reaches the activity host behind
 * its lambda. The group is therefore both the action registry and the shared state the handlers
 * read. Registration happens once, at construction: some handler objects are built there, and
 * others are rebuilt on every call inside a lambda.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.web.ext.aoToValueString

import co.vellezo.offerwall.web.ext.aoToValueInt

import co.vellezo.offerwall.web.AOBridgeGroup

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

    override val name = "App"

    init {
        registerUnitActionRequireParams("putValue", action = StoreValueBridgeLambda(this))
        registerActionRequireParams("getValue", action = BridgeGetValueHandler(this))
        // Builds a new BridgeTextHandler on every call rather than once at init, as putValue and
        // getValue do.
        registerUnitActionRequireParams("copyToClipboard") { request, params -> BridgeTextHandler(this@AppBridgeGroup).invoke(request, params) }
        // getConfig, getColor and getRequestId likewise create a fresh serializer or call object
        // per request.
        registerAction("getConfig") { request -> ResultSerializerLambda(this@AppBridgeGroup)(request) }
        registerAction("getColor") { request -> SettingsSerializerLambda(this@AppBridgeGroup)(request) }
        registerActionRequireParams("isPassedTargetPackages", action = TargetPackagesCheckLambda(this))
        registerUnitActionRequireParams("track", action = PageInfoLambda(this))
        registerAction("getRequestId") { request -> RequestIdBridgeCall(this@AppBridgeGroup)(request) }
        registerUnitActionRequireParams("openRequest") { request, params -> OpenRequestAction(this@AppBridgeGroup)(request, params) }
        // Calls the lambda directly and takes no params, so nothing from the request reaches it.
        registerUnitAction("sessionClear") { sessionClear() }
        registerActionRequireParams("addImpression") { request, params -> BridgeAdTagLambda(this@AppBridgeGroup)(request, params) }
        registerUnitActionRequireParams("requestImpression", action = ImpressionClickRequest(this))
        registerUnitActionRequireParams("requestParticipate", action = ParticipateBridgeHandler(this))
        registerActionRequireParams("isPackageInstalled") { request, params -> IsInstalledRequest(this@AppBridgeGroup)(request, params) }
        // adId is read as an Int, and packageName and clickKey as strings, in that argument order;
        // the request itself is ignored.
        registerUnitActionRequireParams("insertCpiAd") { _, params ->
            insertCpiAd(params.aoToValueInt("adId"), params.aoToValueString("packageName"), params.aoToValueString("clickKey"))
        }
        registerAction("isMarketEnabled", action = IsMarketEnabledAction(this))
    }
}
