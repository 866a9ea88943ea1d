package app.diagnostics

import app.tracking.VersionSource

class ReportAppVersion(
    private val amplitudeHolder: AmplitudeHolder,
    private val versionSource: VersionSource,
    private val version: String,
    private val build: String,
) {
    suspend operator fun invoke() {
        // Version details are only reported once the analytics client is ready.
        amplitudeHolder.amplitude.ready.await()
        // Version is sent before build, each under its own type, and only after the ready wait
        // completes.
        versionSource.report(VersionSource.Type.APP_VERSION, version)
        versionSource.report(VersionSource.Type.APP_BUILD, build)
    }
}
