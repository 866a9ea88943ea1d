/*
 * Declares category lookups keyed by Long: a range, a suspending load that may return null, and
 * synchronous level, score and presence reads and writes.
 */
package app.repository

import com.meltatec.feature.commerce.domain.dto.StandardCategory
import kotlin.ranges.IntRange

interface CategoryRepository {

    fun categoryRange(): IntRange

    suspend fun loadCategory(request: Long): Int?

    fun findCategory(categoryId: Long): StandardCategory?

    fun saveCategory(category: Long, standardCategory: StandardCategory)

    /**
     * The level comes first here, while the other members take the category id first.
     */
    fun setCategoryLevel(level: Int, category: Long)

    fun categoryLevel(request: Long): Int?

    fun categoryScore(request: Long): Double?

    fun hasCategory(category: Long): Boolean

}
