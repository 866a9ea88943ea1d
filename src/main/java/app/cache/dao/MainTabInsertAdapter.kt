package app.cache.dao

import app.cache.home.CacheMainTab
import app.json.JsonUtils
import b8.k_2
import com.meltatec.feature.ably.database.impl.cache.config.CoreDatabaseImpl_Impl
import com.meltatec.feature.ably.domain.entity.config.MainTabType
import g8.f_2

class MainTabInsertAdapter(
  public val __converters: CacheTabDaoImpl,
  __db: CoreDatabaseImpl_Impl,
) : k_2<CacheMainTab>(__db) {
  /**
   * INSERT OR REPLACE: a row that conflicts on a unique key is replaced, not rejected.
   */
  override fun b(): String = """
            INSERT OR REPLACE INTO `CacheMainTab` (`id`,`name`,`screenName`,`type`,`defaultQuery`,`selectedIcon`,`unselectedIcon`,`selectedColor`,`unselectedColor`) VALUES (?,?,?,?,?,?,?,?,?)
  """.trimIndent()

  override fun d(statement: f_2, entity: CacheMainTab) {
    // Indices are 1-based and must match the column order in b().
    statement.H(1, entity.id)
    statement.H(2, entity.name)
    statement.H(3, entity.screenName)
    // Enums are stored by name. A value with no branch here throws and aborts the insert.
    val _tmp: String = when (entity.tabType) {
      MainTabType.CUSTOM -> "CUSTOM"
      MainTabType.ATOMIC -> "ATOMIC"
      MainTabType.WEBVIEW -> "WEBVIEW"
      MainTabType.DEEPLINK -> "DEEPLINK"
      MainTabType.REACT_NATIVE -> "REACT_NATIVE"
      else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: ${entity.tabType}")
    }
    statement.H(4, _tmp)
    val query = entity.defaultQuery
    // A null defaultQuery, or a null JSON result, binds SQL NULL.
    val _tmp_1: String? = if (query == null) null else JsonUtils.toJson2(query)
    if (_tmp_1 == null) {
      statement.U(5)
    } else {
      statement.H(5, _tmp_1)
    }
    val render = entity.render
    statement.H(6, render.selectedIcon)
    statement.H(7, render.unselectedIcon)
    statement.H(8, render.selectedColor)
    statement.H(9, render.unselectedColor)
  }
}
