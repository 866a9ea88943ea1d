/*
 * Binds one CacheFolder into a plain INSERT with no conflict clause, unlike the INSERT OR REPLACE
 * used by the tab adapters. The goodsImages list is stored as JSON text from JsonUtils.toJson2,
 * and each nullable text field is bound as NULL when absent.
 */
package app.cache.dao

import app.cache3.CacheFolder
import app.json.JsonUtils
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class CacheFolderInsertAdapter(
  public val __converters: CacheFenbeRiaDao,
  __db: RoomDatabase,
) : EntityInsertionAdapter<CacheFolder>(__db) {
  override fun createQuery(): String = """
            INSERT INTO `CacheFolder` (`sno`,`goodsImages`,`title`,`countText`,`coverImage`) VALUES (?,?,?,?,?)
  """.trimIndent()

  override fun bind(statement: SupportSQLiteStatement, entity: CacheFolder) {
    statement.bindLong(1, entity.sno)
    // When toJson2 yields null, the column is bound as NULL, so reads must handle a missing image
    // list.
    val _tmp: String? = JsonUtils.toJson2(entity.goodsImages)
    if (_tmp == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmp)
    }
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpTitle)
    }
    val _tmpCountText: String? = entity.countText
    if (_tmpCountText == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpCountText)
    }
    val _tmpCoverImage: String? = entity.coverImage
    if (_tmpCoverImage == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpCoverImage)
    }
  }
}
