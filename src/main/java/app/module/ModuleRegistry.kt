package app.module

import com.garlatec.android.push.MessagingService

/** The service component's injector: fills the push service's fields from the app graph. */
interface ModuleRegistry {
    fun inject(target: MessagingService)
}
