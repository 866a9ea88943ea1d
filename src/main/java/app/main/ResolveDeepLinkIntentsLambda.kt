/*
 * Waits until the launch view model is ready and a permission result arrives, then turns either
 * that deep link or the launching intent into a navigation request. It emits a single batch of
 * effects in a fixed order: a main-screen request when the request is not already the main action,
 * the request itself, any extra effect, and finishing the activity. Startup monitoring and the
 * trace end just before the batch is emitted.
 */
package app.main

import config.ConfigHolder
import android.content.Intent
import android.net.Uri
import app.deeplink5.DeepLinkRouter
import app.effect3.Effect2
import app.linking.DeepLink
import app.navigation.FinishActivity
import app.navigation.NavigationBatchEffect
import app.navigation.NavigationRequest
import app.util2.toMap
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

class ResolveDeepLinkIntentsLambda(
    private val viewModel: LaunchViewModel,
    private val intent: Intent?,
    private val isFreshStart: Boolean,
) {
    suspend operator fun invoke() {
        with(viewModel) {
            val trace = tracker
            // Suspends until ready emits true; nothing below runs before then.
            ready.filter { it }.first()

            val deepLinkAction = permissionFlow.awaitPermission()
            // A null or empty action becomes Uri.EMPTY, which selects the intent branch below.
            val deepLinkUri = deepLinkAction?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) } ?: Uri.EMPTY

            // Only an exact "B" value selects variant B; a missing manager or experiment falls
            // back to the other variant.
            val isDeepLinkVariantB = ConfigHolder.experimentManager?.getExperiment(
                experimentName = "EXP1795",
            )?.value == "B"

            val navigationRequest: NavigationRequest? = if (deepLinkUri != Uri.EMPTY) {
                val router = DeepLinkRouter(deepLinkUri)
                handleDeepLink(router)
                openDeepLink(
                    session = DeepLink(
                        uri = deepLinkUri,
                        activityRef = null,
                    ),
                )
                configRepository.setFlag(false)
                router.toNavigationRequest(
                    isMxsyncVariant = isDeepLinkVariantB,
                )
            } else {
                // A null intent leaves the request null; the package name falls back to the
                // component's package.
                intent?.let {
                    NavigationRequest(
                        action = it.action,
                        data = it.data?.toString(),
                        packageName = it.`package` ?: it.component?.packageName,
                        component = it.component?.className,
                        type = it.type,
                        flags = it.flags,
                        extras = it.extras?.toMap(),
                    )
                }
            }

            val deepLinkData =
                navigationRequest?.extras?.get("__DEEPLINK") as? String
            val uri = deepLinkData?.let { Uri.parse(it) }

            // This is true only for a __DEEPLINK extra with host "react" and screen=GarneRix.
            garneRixFlag.isFromReactAuction = uri?.host == "react" &&
                uri?.getQueryParameter("screen") == "GarneRix"

            val intents = mutableListOf<Effect2>()

            // For example, variant B expects MAIN_REACT as the main action.
            val defaultMainAction = if (isDeepLinkVariantB) {
                "com.meltatec.intent.action.MAIN_REACT"
            } else {
                "com.meltatec.intent.action.MAIN"
            }

            // deeplink가 없거나 메인 화면 요청이 아닐 때
            if (navigationRequest == null || navigationRequest.action != defaultMainAction) {
                // An expected_main query parameter in the __DEEPLINK extra becomes the tab_id, so
                // a value of "home" opens the main screen on that tab.
                intents.add(
                    NavigationRequest(
                        action = defaultMainAction,
                        extras = buildMap<String, Any> {
                            (navigationRequest?.extras?.get("__DEEPLINK") as? String)
                                ?.let { Uri.parse(it).getQueryParameter("expected_main") }
                                ?.let {
                                    put("tab_id", it)
                                }
                            if (isFreshStart) {
                                put("is_session_restart", true)
                            }
                        },
                    ),
                )
            }

            // Added after the main request, so the main screen is launched first and the target
            // screen sits on top of it.
            navigationRequest?.let(intents::add)

            buildExtraEffect()?.let(intents::add)

            // Finishing the activity always comes last in the batch.
            intents.add(FinishActivity(null))

            startupMonitor.complete()
            trace.end()

            trace.recordSpan()
            // All effects go out in one emission, in list order.
            emit(NavigationBatchEffect(*intents.toTypedArray()))
        }
    }
}
