package app.config2

import app.di.AppModule
import com.meltatec.arch.environment.EnvironmentVariableProvider

/**
 * The environment this build runs against: production (ProdEnvironment), its web pages under the
 * backend's address (the "backend.url" setting), the installed app's version.
 */
class AppEnvironment(private val deviceInfo: DeviceInfo) : EnvironmentVariableProvider {
    override fun getEnvironmentName(): String = ProdEnvironment.toString()

    override fun isBackendEnabled(): Boolean = false

    override fun webUrl(): String = AppModule.backendUrl() + "/"

    override fun appVersion(): String = deviceInfo.getVersionName()
}
