package app.cache.dao

import app.cache3.Folder2
import app.json.JsonUtils
import b8.k_2
import com.meltatec.feature.ably.database.impl.cache.config.CoreDatabaseImpl_Impl
import g8.f_2

class CacheFolderInsertAdapter(
  public val __converters: CacheFenbeRiaDao,
  __db: CoreDatabaseImpl_Impl,
) : k_2<Folder2>(__db) {
  /**
   * Unlike the tab adapters, there is no OR REPLACE, so a unique-key conflict is not resolved
   * here.
   */
  override fun b(): String = """
            INSERT INTO `CacheFolder` (`sno`,`goodsImages`,`title`,`countText`,`coverImage`) VALUES (?,?,?,?,?)
  """.trimIndent()

  override fun d(statement: f_2, entity: Folder2) {
    statement.P(1, entity.sno)
    // goodsImages is always serialized; a null result binds NULL.
    val _tmp: String? = JsonUtils.toJson2(entity.goodsImages)
    if (_tmp == null) {
      statement.U(2)
    } else {
      statement.H(2, _tmp)
    }
    // Nullable text columns bind NULL explicitly.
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
  }
}
