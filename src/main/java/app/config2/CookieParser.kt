package app.config2

/**
 * Parses a `name=value; name=value` string into a map. Entries that do not split
 * into a name and a non-empty value are skipped.
 */
public fun String.parseCookies(): Map<String, String> {
    // Splits on a semicolon plus at most one whitespace; trailing empty pieces are dropped.
    val pairs: List<String> = split(";\\s?".toRegex()).dropLastWhile { it.isEmpty() }
    return if (pairs.isEmpty()) emptyMap()
    else
        pairs.mapNotNull { pair ->
                val parts = pair.split("=".toRegex(), 2).dropLastWhile { it.isEmpty() }
                // Limit 2 keeps later "=" in the value: "a=b=c" gives a to "b=c", "a=" gives
                // nothing; duplicate names keep the last.
                if (parts.size == 2) parts[0] to parts[1] else null
            }
            .toMap()
}

public fun String.isServiceHost(): Boolean {
    // The leading dot matches subdomains only, not the bare domain.
    return endsWith(".storefront.example") || endsWith(".storefront-dev.example")
}
