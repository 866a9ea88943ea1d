/*
 * Writes a User's identity and experiment groups onto a Sentry scope as extras and tags, and
 * removes experiment tags that no longer apply.
 */
package app.analytics6

import com.meltatec.arch.user.entity.User
import io.sentry.IScope
import io.sentry.ScopeCallback

internal class UserTagsBinder(private val user: User) : ScopeCallback {
    override fun run(event: IScope) {
        event.setExtra("sno", user.sno)
        event.setTag("isAnonymous", user.isAnonymous.toString())

        // Each entry is split only at the first colon, so "EXP1:a:b" becomes tag EXP1 with value
        // "a:b". Entries with no colon or with a blank side are dropped.
        user.experimentGroups
            .map { it.split(":", limit = 2) }
            .filter { list -> list.size == 2 && list.none { s -> s.isBlank() } }
            .associate { list -> list[0] to list[1] }
            .also { map ->
                // remove previous experiment tags
                event.tags.keys
                    .filter { name ->
                        name.startsWith("EXP") && name !in map.keys
                    }.forEach {
                        // The filter builds a separate list before any removal, so the tags map is
                        // not changed while it is being iterated. Only names starting with EXP are
                        // cleared, so a written key without that prefix stays in place later.
                        event.removeTag(it)
                    }

                // and write new tags
                map.forEach { (key, value) -> event.setTag(key, value) }
            }

        user.email?.let { email -> event.setExtra("email", email) }
        user.name?.let { name -> event.setExtra("name", name) }
    }
}
