/*
 * Binds one CacheFolder into an UPDATE that rewrites every column of the row whose sno matches. It
 * uses the same JSON encoding of goodsImages and the same NULL handling as the insert adapter. An
 * entity whose sno matches no row changes nothing.
 */
package app.cache.dao

import app.cache3.CacheFolder
import app.json.JsonUtils
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class CacheFolderUpdateAdapter(
  public val __converters: CacheFenbeRiaDao,
  __db: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<CacheFolder>(__db) {
  override fun createQuery(): String = """
            UPDATE `CacheFolder` SET `sno` = ?,`goodsImages` = ?,`title` = ?,`countText` = ?,`coverImage` = ? WHERE `sno` = ?
  """.trimIndent()

  override fun bind(statement: SupportSQLiteStatement, entity: CacheFolder) {
    statement.bindLong(1, entity.sno)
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
    // The sixth placeholder is the WHERE key and takes the same sno as column 1, so the key is
    // rewritten with its own value and the row keeps its identity.
    statement.bindLong(6, entity.sno)
  }
}
