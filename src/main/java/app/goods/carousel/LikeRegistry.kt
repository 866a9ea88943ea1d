package app.goods.carousel

import java.util.Collections

/**
 * Titles of the carousel screens whose config was already synced in this session; cleared when
 * the session's data is reset.
 */
object LikeRegistry {
    val entries: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())
}
