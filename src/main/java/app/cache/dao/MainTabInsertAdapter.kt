/*
 * Writes one CacheMainTab as a nine-column row with INSERT OR REPLACE, so a row that clashes on a
 * unique key is replaced. The tab type is stored as its enum name, defaultQuery as JSON or NULL,
 * and the four render fields as plain strings.
 */
package app.cache.dao

import app.cache.home.CacheMainTab
import app.json.JsonUtils
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import com.meltatec.feature.ably.domain.entity.config.MainTabType
import androidx.sqlite.db.SupportSQLiteStatement

class MainTabInsertAdapter(
  public val __converters: CacheTabDaoImpl,
  __db: RoomDatabase,
) : EntityInsertionAdapter<CacheMainTab>(__db) {
  override fun createQuery(): String = """
            INSERT OR REPLACE INTO `CacheMainTab` (`id`,`name`,`screenName`,`type`,`defaultQuery`,`selectedIcon`,`unselectedIcon`,`selectedColor`,`unselectedColor`) VALUES (?,?,?,?,?,?,?,?,?)
  """.trimIndent()

  override fun bind(statement: SupportSQLiteStatement, entity: CacheMainTab) {
    // Indices are 1-based and must match the column order in createQuery().
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.name)
    statement.bindString(3, entity.screenName)
    // Maps each type to its exact name, so DEEPLINK becomes "DEEPLINK". Any other value throws
    // IllegalArgumentException and the row is not written.
    val _tmp: String = when (entity.type) {
      MainTabType.CUSTOM -> "CUSTOM"
      MainTabType.ATOMIC -> "ATOMIC"
      MainTabType.WEBVIEW -> "WEBVIEW"
      MainTabType.DEEPLINK -> "DEEPLINK"
      MainTabType.REACT_NATIVE -> "REACT_NATIVE"
      else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: ${entity.type}")
    }
    statement.bindString(4, _tmp)
    val query = entity.defaultQuery
    val _tmp_1: String? = if (query == null) null else JsonUtils.toJson2(query)
    if (_tmp_1 == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmp_1)
    }
    val render = entity.render
    // The render icons and colours are non-null strings bound directly, so indices 6 to 9 have no
    // NULL branch.
    statement.bindString(6, render.selectedIcon)
    statement.bindString(7, render.unselectedIcon)
    statement.bindString(8, render.selectedColor)
    statement.bindString(9, render.unselectedColor)
  }
}
