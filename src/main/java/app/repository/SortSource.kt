/*
 * Declares one synchronous call returning a list of Sort.
 */
package app.repository

import com.meltatec.feature.ably.domain.dto.Sort

interface SortSource {
    fun all(): List<Sort>
}
