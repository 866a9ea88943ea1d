package com.meltatec.arch.environment

/**
 * The environment the app runs against: the backend's environment name, the web address and the
 * app version.
 */
interface EnvironmentVariableProvider {
    /** Name of the backend environment (shown in messages of non-production builds). */
    fun getEnvironmentName(): String

    /** Whether the app talks to a development backend, whose responses may be logged in full. */
    fun isBackendEnabled(): Boolean

    /** Base address of the web pages, ending with '/'. */
    fun webUrl(): String

    /** Address of the web page at [path] under [webUrl]. */
    fun getWebUrl(path: String): String = webUrl() + path

    fun appVersion(): String
}
