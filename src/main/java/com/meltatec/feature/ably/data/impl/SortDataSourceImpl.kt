/*
 * Supplies the sort options by parsing a JSON list read from remote request settings.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.domain.dto.Sort
import app.config2.RequestSettings
import app.json.JsonUtils
import config.ConfigKey
import app.repository.SortSource

class SortDataSourceImpl(
    private val configProvider: RequestSettings,
) : SortSource {
    override fun all(): List<Sort> {
        // Parsing is repeated on every call, with no caching.
        return JsonUtils.fromJson<List<Sort>>(configProvider.getDomain(ConfigKey.SORTING_TYPE_IN_LIKE))
    }
}
