/*
 * Keeps named runners, each feeding lifecycle contexts through a rendezvous channel from an
 * emitter worker to a receiver worker that runs the registered block. emit builds a separate
 * context per runner from the activity's intent and then marks that intent disposed under the
 * runner's name, so each runner gets the deep link only once. For LAUNCHED and FOREGROUNDED
 * events, a non-empty integration data string replaces the intent's data. register creates a
 * missing runner first, while unregister and revoke stop the workers and close the channel.
 */
package co.ab180.airbridge.core.lifecycle

import android.app.Activity
import android.content.Intent
import co.ab180.airbridge.AirbridgeLifecycleIntegration
import co.ab180.airbridge.core.common.coroutine.SerialCoroutineWorker
import co.ab180.airbridge.core.common.coroutine.SingleCoroutineWorker
import co.ab180.airbridge.core.common.util.DeepLinkValidator
import co.ab180.airbridge.core.lifecycle.common.LifecycleContext
import co.ab180.airbridge.core.lifecycle.common.LifecycleType
import co.ab180.airbridge.core.lifecycle.extension.dispose
import co.ab180.airbridge.core.lifecycle.extension.getReferrer
import co.ab180.airbridge.core.lifecycle.extension.isDisposed
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.ConcurrentHashMap

object Lifecycle {

    class LifecycleRunner(
        val name: String,
        var lifecycleIntegration: AirbridgeLifecycleIntegration? = null
    ) {

        /**
         * The channel has no buffer, so each send suspends inside the emitter worker until the
         * receiver loop takes the context.
         */
        private val events = Channel<LifecycleContext>()

        private val receiverWorker = SingleCoroutineWorker("lifecycle-runner-receiver-$name")
        private var emitterWorker = SerialCoroutineWorker("lifecycle-runner-emitter-$name")

        fun emit(context: LifecycleContext) {
            emitterWorker.launch { events.send(context) }
        }

        fun register(block: suspend (context: LifecycleContext) -> Unit) {
            receiverWorker.launch {
                // The loop ends only when the channel closes, and block handles one context at a
                // time in receive order.
                for (context in events) {
                    block(context)
                }
            }
        }

        fun revoke() = unregister()

        fun unregister() {
            receiverWorker.dealloc()
            emitterWorker.dealloc()
            // A null cause closes the channel normally, which ends the loop in register without an
            // error.
            events.close(null)
        }

    }

    private val runners = ConcurrentHashMap<String, LifecycleRunner>()

    fun addChannel(name: String) {
        // An existing runner is left as it is, including its integration.
        if (runners.containsKey(name)) return

        runners[name] = LifecycleRunner(name)
    }

    fun addChannel(name: String, lifecycleIntegration: AirbridgeLifecycleIntegration?) {
        // The existing runner keeps its channel and workers, and only the integration used for
        // later LAUNCHED and FOREGROUNDED contexts changes.
        if (runners.containsKey(name)) {
            val runner = runners[name] ?: return
            runner.lifecycleIntegration = lifecycleIntegration
            return
        }

        runners[name] = LifecycleRunner(name, lifecycleIntegration)
    }

    fun register(name: String, block: suspend (context: LifecycleContext) -> Unit) {
        // Creates the channel only when it does not exist yet.
        addChannel(name)

        runners[name]?.register(block)
    }

    fun unregister(name: String) {
        runners[name]?.unregister()
        runners.remove(name)
    }

    fun revoke() {
        runners.forEach { (_, value) -> value.revoke() }
        runners.clear()
    }

    fun emit(type: LifecycleType, activity: Activity) {
        // Disposal is tracked per name, so the first runner disposing the intent still leaves the
        // deep link visible to runners that have not seen it yet.
        runners.forEach { (_, value) ->
            value.emit(value.buildContext(type, activity))

            // disposes the intent after first dispatching
            activity.intent?.dispose(value.name)
        }
    }

    private fun LifecycleRunner.buildContext(type: LifecycleType, activity: Activity): LifecycleContext {
        val activityIntent = activity.intent
        val intentAction = activityIntent?.action
        var dataString: String? = activity.intent?.dataString

        // For example, a second FOREGROUNDED event from the same intent finds it disposed for this
        // runner, so the data becomes null.
        if ((activityIntent != null && activityIntent.isDisposed(name)) ||
            dataString == null ||
            !DeepLinkValidator.isValid(activity, dataString)
        ) {
            dataString = null
        }

        // Only the authority part of the intent's referrer is kept.
        val deepLinkReferrer = activityIntent?.getReferrer()?.authority
        val lifecycleContext = LifecycleContext(
            type,
            intentAction,
            dataString,
            deepLinkReferrer,
            System.currentTimeMillis()
        )

        return when (lifecycleContext.type) {
            LifecycleType.LAUNCHED, LifecycleType.FOREGROUNDED ->
                applyIntegrationData(lifecycleIntegration, activity, lifecycleContext)
            else -> lifecycleContext
        }
    }

    private fun applyIntegrationData(
        lifecycleIntegration: AirbridgeLifecycleIntegration?,
        activity: Activity,
        context: LifecycleContext
    ): LifecycleContext {
        // overrides the new data from integrations to the given activity
        val integrationManagedData = lifecycleIntegration?.getDataString(activity)
            ?.takeIf { it.isNotEmpty() }

        if (integrationManagedData != null) {
            return LifecycleContext(
                context.type,
                Intent.ACTION_VIEW,
                integrationManagedData.takeIf { DeepLinkValidator.isValid(activity, it) },
                context.referrer,
                context.timeInMillis
            )
        }

        return context
    }
}
