/*
 * Stores one recently viewed goods record for the user as JSON in preferences.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.arch.user.entity.User
import com.meltatec.feature.commerce.domain.dto.recentview.RecentViewedGoods
import app.json.JsonUtils
import storage.datastore.DataStorePreferences as Preferences
import java.util.Date

class RecentViewedGoodsSaver(
    private val goodsSno: Long,
    private val goodsName: String,
    private val user: User
) {

    /**
     * The record stamps the current time and the user's sno, and putString under the fixed key
     * replaces any record stored before.
     */
    suspend operator fun invoke(editor: Preferences.Editor) {
        val goods = RecentViewedGoods(
            goodsSno,
            goodsName,
            Date(),
            user.sno
        )

        val gson = JsonUtils.toJson2(goods)
        editor.putString("key_recent_viewed_goods", gson)
    }
}
