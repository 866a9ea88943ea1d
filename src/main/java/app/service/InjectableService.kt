package app.service

import app.hilt.bridge.ServiceComponentProvider
import app.module.ModuleRegistry
import com.garlatec.android.push.MessagingService
import push.BasePushService

/**
 * Base of the push service: injects its fields from the service component before the service
 * is created, once per instance.
 */
abstract class InjectableService : BasePushService() {

    private val componentManager by lazy { ServiceComponentProvider(this) }

    private var injected = false

    override fun onCreate() {
        inject()
        super.onCreate()
    }

    protected fun inject() {
        if (!injected) {
            injected = true
            (componentManager.generatedComponent() as ModuleRegistry).inject(this as MessagingService)
        }
    }
}
