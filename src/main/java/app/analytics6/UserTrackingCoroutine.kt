/*
 * Follows the user stream and, for each user, updates Sentry, the offerwall uid, the widget,
 * remote config loading, the cart snapshot WebView and experiment tracking. track combines the
 * log-level flow with the user flow, so a log-level change also re-runs the handler for the
 * current user. collectLatest cancels an unfinished run when a newer value arrives.
 * UserLoginCoroutine runs its steps in order, then launches experiment work in the caller's outer
 * scope, so that work outlives cancellation of the run.
 */
package app.analytics6

import android.content.Context
import android.content.Intent
import co.vellezo.offerwall.Vellezo
import com.meltatec.arch.user.entity.User
import com.garlatec.android.initializer.AnalyticsInitializer
import config.ConfigHolder
import experiment.PutLiveKeysAction
import io.sentry.Sentry
import io.sentry.protocol.User as SentryUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.widget.action.model.UpdateAction
import app.widget.action.model.WidgetAction

internal class UserTrackingCoroutine(
    private val initializer: AnalyticsInitializer,
    private val context: Context
) {

    suspend fun track(coroutineScope: CoroutineScope) {
        // combine emits only after both flows have emitted at least once. The log-level value is
        // discarded and only the latest user is passed on.
        initializer.configProvider.getLogLevel()
            .combine(initializer.getUserFlow.userRepository.observeUser()) { _, user -> user }
            .collectLatest(UserLoginCoroutine(context, coroutineScope, initializer))
    }

    class UserLoginCoroutine(
        private val context: Context,
        private val coroutineScope: CoroutineScope,
        private val initializer: AnalyticsInitializer,
    ) : suspend (User) -> Unit {
        override suspend operator fun invoke(user: User) {
            SentryUser().apply {
                id = user.sno
                email = user.email
                username = user.name
            }.also(Sentry::setUser)
            // Tags are written on each run, so experiment tags from an earlier user are replaced
            // or removed.
            Sentry.configureScope(UserTagsBinder(user))

            (if (user.isAnonymous) null else user.sno.toString())
                .let(Vellezo::setUid)

            // The broadcast is limited to this app's own package and asks the widget to run an
            // update action.
            Intent("com.garlatec.android.widget.action.CUSTOM")
                .putExtra("widget_action_extra", UpdateAction(WidgetAction.ObtaTro))
                .setPackage(context.packageName)
                .let(context::sendBroadcast)

            // An exception thrown here escapes collectLatest, which stops tracking.
            val holder = ConfigHolder.instance ?: throw IllegalStateException("no instance")
            holder.loadNordeVex(user.userCode, user.isAnonymous)

            // syncWebView runs on the main thread because the collector works with a WebView.
            withContext(Dispatchers.Main) {
                CartSnapshotCoroutine(initializer).invoke()
            }

            // This is launched in the outer scope with the initializer's error context, so it is
            // not cancelled when collectLatest starts a newer run.
            coroutineScope.launch(initializer.coroutineDelegate.errorContext) {
                ExperimentGroupCoroutine(user, initializer).invoke()
            }
        }

        class CartSnapshotCoroutine(
            private val initializer: AnalyticsInitializer
        ) {

            fun invoke() {
                initializer.cartSelectionSnapshotCollector.also { collector ->
                    if (collector.webView == null) {
                        collector.syncWebView()
                    }
                }
            }
        }

        class ExperimentGroupCoroutine(
            private val user: User,
            private val initializer: AnalyticsInitializer
        ) {
            suspend fun invoke() {
                // This split uses every colon and keeps only the first two parts. An entry without
                // a colon maps to an empty value, and a duplicate key keeps its last value.
                val experimentGroups = user.experimentGroups.associate { exp ->
                    val parts = exp.split(":")
                    parts[0] to parts.getOrElse(1) { "" }
                }

                initializer.compositeTracker.setUser(user)

                // compositeTracker gets anonymous users too. Only the live-key update is skipped
                // for them.
                if (user.isAnonymous) return
                val holder = ConfigHolder.instance ?: throw IllegalStateException("no instance")
                // Only the group names (the keys) are stored, and the values are discarded.
                holder.preferenceProvider.edit(PutLiveKeysAction(experimentGroups.keys))
            }
        }
    }
}
