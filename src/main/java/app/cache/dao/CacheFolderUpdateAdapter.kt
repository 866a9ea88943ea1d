package app.cache.dao

import app.cache3.Folder2
import app.json.JsonUtils
import b8.j_2
import com.meltatec.feature.ably.database.impl.cache.config.CoreDatabaseImpl_Impl
import g8.f_2

class CacheFolderUpdateAdapter(
  public val __converters: CacheFenbeRiaDao,
  __db: CoreDatabaseImpl_Impl,
) : j_2<Folder2>(__db) {
  /**
   * sno appears twice: once as the new value and once as the WHERE key.
   */
  override fun b(): String = """
            UPDATE `CacheFolder` SET `sno` = ?,`goodsImages` = ?,`title` = ?,`countText` = ?,`coverImage` = ? WHERE `sno` = ?
  """.trimIndent()

  override fun d(statement: f_2, entity: Folder2) {
    statement.P(1, entity.sno)
    val _tmp: String? = JsonUtils.toJson2(entity.goodsImages)
    if (_tmp == null) {
      statement.U(2)
    } else {
      statement.H(2, _tmp)
    }
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.U(3)
    } else {
      statement.H(3, _tmpTitle)
    }
    val _tmpCountText: String? = entity.countText
    if (_tmpCountText == null) {
      statement.U(4)
    } else {
      statement.H(4, _tmpCountText)
    }
    val _tmpCoverImage: String? = entity.coverImage
    if (_tmpCoverImage == null) {
      statement.U(5)
    } else {
      statement.H(5, _tmpCoverImage)
    }
    // Index 6 is the WHERE key. It takes the same sno as index 1, so the key never changes. If no
    // row has that sno, nothing is updated.
    statement.P(6, entity.sno)
  }
}
