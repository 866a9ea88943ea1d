/*
 * Registers points for the rule number in args. It shows a loading dialog, calls the repository,
 * and logs one analytics event. It then replaces the loading dialog with a confirmation dialog and
 * navigates through PointHandler.
 */
package app.reward

import android.net.Uri
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.navigation.DialogEffect
import app.navigation.DialogEvent
import app.navigation.ResultEvent
import com.garlatec.android.R

class PointRuleCoroutine(
    private val args: Map<String, Any?>,
    private val handler: PointHandler,
    private val uri: Uri
) {
    suspend fun execute() {
        // A value stored as Int rather than Long also fails this cast, so the flow ends with an
        // empty result before any dialog appears.
        val ruleSno = args["rule_sno"] as? Long
        if (ruleSno == null) {
            handler.screenContext.emit(ResultEvent(null))
            return
        }

        handler.screenContext.emit(DialogEffect.ShowLoadingEvent(messageRes = R.string.wait))
        handler.pointRepository.registerPoint(ruleSno)

        handler.screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.COMPLETE_GET_POINT,
            params = mapOf(
                AnalyticsParam.RULE_SNO to ruleSno.toString(),
                AnalyticsParam.RAW_LINK to uri.toString(),
                AnalyticsParam.IS_DEEPLINK to true,
            ),
        )

        // The loading dialog is dismissed here only after registration and tracking succeed. On an
        // exception, PointErrorHandler dismisses it instead.
        handler.screenContext.emit(DialogEffect.DismissAction())
        handler.screenContext.runEffect(
            DialogEvent.DialogParams(
                title = "샘플샵",
                message = "포인트가 발급되었습니다",
                positiveTextRes = R.string.ok,
            )
        )
        PointHandler.navigateToDestination(handler, args)
    }
}
