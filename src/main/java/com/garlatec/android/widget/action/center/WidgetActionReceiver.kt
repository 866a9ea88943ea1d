package com.garlatec.android.widget.action.center

import android.content.Context
import android.content.Intent
import analytics3.CompositeTracker
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.widget.action.BaseWidgetReceiver
import app.widget.action.WidgetActionDispatcher
import app.widget.action.WidgetActionHost
import app.widget.action.model.UpdateAction
import app.widget.action.model.WidgetAction
import widget.WidgetStateStore

/**
 * 위젯 전용 리시버
 */
class WidgetActionReceiver : BaseWidgetReceiver(), WidgetActionHost {

    /**
     * Reads the lateinit field, so tracker must not be used until injection has set
     * compositeTracker.
     */
    override val tracker: CompositeTracker
        get() = compositeTracker

    private val scope: CoroutineScope = MainScope()

    @Inject
    lateinit var compositeTracker: CompositeTracker

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // Dispatch waits inside this coroutine for load(), so onReceive returns before any action
        // is handled; the broadcast is held open (goAsync) until the coroutine completes.
        val pendingResult = goAsync()
        scope.launch {
            WidgetStateStore.widgetIds
            // 비동기 로드 완료까지 대기
            WidgetStateStore.load()
            // Package replacement refreshes every widget; every other action is routed by the
            // intent itself.
            when (intent.action) {
                // 앱이 업데이트되면 모든 위젯을 갱신
                Intent.ACTION_MY_PACKAGE_REPLACED,
                -> WidgetActionDispatcher.dispatchAction(
                    host = this@WidgetActionReceiver,
                    action = UpdateAction(WidgetAction.All),
                    context = context,
                )

                // 그 외에는 intent 를 처리
                else
                -> WidgetActionDispatcher.dispatchIntent(
                    host = this@WidgetActionReceiver,
                    context = context,
                    intent = intent,
                )
            }
        }.invokeOnCompletion { pendingResult?.finish() }
    }
}
