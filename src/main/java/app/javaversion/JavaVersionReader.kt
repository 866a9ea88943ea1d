package app.javaversion

internal class JavaVersionReader : Function0<JavaVersion> {
    override fun invoke(): JavaVersion {
        return readJavaVersion()
    }

    /**
     * Splits "java.version" on '-' or '_' into version and build number.
     * Any other shape keeps the whole value with build -1; on failure the fallback is used.
     */
    private fun readJavaVersion(): JavaVersion {
        val fallback1 = JavaVersion.fallback
        val javaVersion: String = System.getProperty("java.version")
        return runCatching {
            // For example "1.8.0_292" gives "1.8.0" and 292. A non-numeric second part throws and
            // yields the fallback.
            val parts = javaVersion.split('-', '_')
            if (parts.size == 2) {
                JavaVersion(parts[0], parts[1].toInt())
            } else {
                JavaVersion(javaVersion, -1)
            }
        }.getOrElse {
            fallback1
        }
    }
}
