package app.linking

import android.net.Uri

/**
 * Builds the link a [UriSpec] stands for: its host as the authority, its path, and each named
 * query parameter with a "{name}" placeholder as its value (filled in by [PlaceholderReplacer]).
 */
internal class UriSpecInitializer(private val spec: UriSpec) : () -> Any {
    override fun invoke(): Any = Uri.Builder()
        .authority(spec.host)
        .path(spec.path)
        .apply {
            spec.queryParameterNames?.forEach { name -> appendQueryParameter(name, "{$name}") }
        }
        .build()
}
