package app.repository

import com.meltatec.feature.commerce.domain.dto.StandardCategory
import kotlin.ranges.IntRange

interface CategoryRepository {

    fun levelRange(): IntRange

    suspend fun loadCategory(id: Long): Any?

    fun getCategory(id: Long): StandardCategory?

    fun saveCategory(id: Long, category: StandardCategory)

    /**
     * Watch the parameter order: level comes before id here, unlike every other member, which
     * takes id first.
     */
    fun setCategoryLevel(level: Int, id: Long)

    fun getLevel(id: Long): Int?

    fun getScore(id: Long): Double?

    fun isExpired(id: Long): Boolean

}
