/*
 * Update error holding contents, an optional fallback button title and URL; its message embeds the
 * contents.
 */
package com.garlatec.android.util.exception

class AppMustUpdateException(
    val contents: String,
    val fallbackButtonTitle: String?,
    val fallbackUrl: String?,
) : UpdateException("contents: $contents")
