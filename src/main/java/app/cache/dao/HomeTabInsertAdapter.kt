/*
 * Writes one CacheHomeTab as a flat row of 26 columns with INSERT OR REPLACE, so a row that
 * clashes on a unique key is replaced. bind walks the entity in column order. It binds plain
 * strings first, the tab type as its enum name, defaultQuery and overlayText as JSON, and booleans
 * as 1 or 0. It then binds the nested render.overlayImage with its selected and unselected
 * sources, and finally the top bar colours. Image type and animation values go through the string
 * converters on the CacheTabDaoImpl passed in as __converters.
 */
package app.cache.dao

import app.cache.home.CacheHomeTab
import app.json.JsonUtils
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import com.meltatec.feature.ably.domain.entity.config.HomeTab
import com.meltatec.feature.ably.domain.entity.config.HomeTabImageType
import com.meltatec.feature.ably.domain.entity.config.HomeTabType
import com.meltatec.feature.ably.domain.entity.config.OverlayAnimationType
import androidx.sqlite.db.SupportSQLiteStatement

class HomeTabInsertAdapter(
  public val __converters: CacheTabDaoImpl,
  __db: RoomDatabase,
) : EntityInsertionAdapter<CacheHomeTab>(__db) {
  /**
   * There are 26 placeholders. Each index bound in bind() must match this column order.
   */
  override fun createQuery(): String = """
            INSERT OR REPLACE INTO `CacheHomeTab` (`id`,`name`,`type`,`defaultQuery`,`screenName`,`enableContentHorizontalScroll`,`render_textColor`,`render_selectedTextColor`,`render_isAd`,`render_overlayText`,`render_overlay_image_width`,`render_overlay_image_height`,`render_overlay_image_selected_url`,`render_overlay_image_selected_contentType`,`render_overlay_image_selected_animationType`,`render_overlay_image_selected_animationDuration`,`render_overlay_image_selected_animationInterval`,`render_overlay_image_selected_animationRepeatCount`,`render_overlay_image_unselected_url`,`render_overlay_image_unselected_contentType`,`render_overlay_image_unselected_animationType`,`render_overlay_image_unselected_animationDuration`,`render_overlay_image_unselected_animationInterval`,`render_overlay_image_unselected_animationRepeatCount`,`render_top_bar_backgroundColor`,`render_top_bar_tintColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)
  """.trimIndent()

  /**
   * Every path binds all 26 indices, either with a value or with NULL, so nothing from an entity
   * bound earlier on the same statement carries over.
   */
  override fun bind(statement: SupportSQLiteStatement, entity: CacheHomeTab) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.name)
    val `value`: HomeTabType = entity.type
    // Stores the enum's name, so HomeTabType.WEBVIEW becomes "WEBVIEW". The else branch throws
    // IllegalArgumentException and aborts the bind before anything is written.
    val _tmp: String = when (`value`) {
      HomeTabType.CUSTOM -> "CUSTOM"
      HomeTabType.ATOMIC -> "ATOMIC"
      HomeTabType.WEBVIEW -> "WEBVIEW"
      HomeTabType.REACT_NATIVE -> "REACT_NATIVE"
      else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: ${value}")
    }
    statement.bindString(3, _tmp)
    val query = entity.defaultQuery
    // defaultQuery is stored as JSON text. A null query, or a null result from toJson2, leaves
    // column 4 NULL.
    val _tmp_1: String? = if (query == null) null else JsonUtils.toJson2(query)
    if (_tmp_1 == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmp_1)
    }
    statement.bindString(5, entity.screenName)
    // Booleans are stored as integers: true becomes 1 and false becomes 0.
    val _tmp_2: Long = if (entity.defaultSelected) 1L else 0L
    statement.bindLong(6, _tmp_2)
    val render = entity.render
    statement.bindString(7, render.textColor)
    statement.bindString(8, render.selectedTextColor)
    val _tmp_3: Long = if (render.isAd) 1L else 0L
    statement.bindLong(9, _tmp_3)
    val overlayText: HomeTab.OverlayText? = render.overlayText
    // overlayText is flattened into JSON in a single column rather than split across columns of
    // its own.
    val _tmp_4: String? = if (overlayText == null) null else JsonUtils.toJson2(overlayText)
    if (_tmp_4 == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmp_4)
    }
    val overlayImage = render.overlayImage
    // A missing overlay image sets indices 11 to 24 to NULL in one go in the else branch. When the
    // image is present, width and height are widened from Int to Long.
    if (overlayImage != null) {
      statement.bindLong(11, overlayImage.width.toLong())
      statement.bindLong(12, overlayImage.height.toLong())
      val selectedSource = overlayImage.selectedSource
      // Each source fills a block of six indices: 13 to 18 for the selected source and 19 to 24
      // for the unselected one. For example, a present selected source with a null unselected
      // source binds 13 to 18 from its values and sets 19 to 24 to NULL.
      if (selectedSource != null) {
        statement.bindString(13, selectedSource.url)
        val type: HomeTabImageType? = selectedSource.type
        if (type == null) {
          statement.bindNull(14)
        } else {
          // Unlike the tab type above, image type and animation are turned into strings by the
          // converter object rather than by an inline when.
          statement.bindString(14, __converters.imageTypeToString(type))
        }
        val animation: OverlayAnimationType? = selectedSource.animation
        if (animation == null) {
          statement.bindNull(15)
        } else {
          val _tmp_5: String = __converters.overlayAnimationToString(animation)
          statement.bindString(15, _tmp_5)
        }
        val scale: Double? = selectedSource.scale
        if (scale == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, scale)
        }
        val opacity: Double? = selectedSource.opacity
        if (opacity == null) {
          statement.bindNull(17)
        } else {
          statement.bindDouble(17, opacity)
        }
        // rotation is a Float widened to Double, because the statement binds real values only as
        // doubles.
        val rotation: Float? = selectedSource.rotation
        if (rotation == null) {
          statement.bindNull(18)
        } else {
          statement.bindDouble(18, rotation.toDouble())
        }
      } else {
        statement.bindNull(13)
        statement.bindNull(14)
        statement.bindNull(15)
        statement.bindNull(16)
        statement.bindNull(17)
        statement.bindNull(18)
      }
      // Uses the same layout as the selected source, shifted by six indices.
      val unselectedSource = overlayImage.unselectedSource
      if (unselectedSource != null) {
        statement.bindString(19, unselectedSource.url)
        val type_1: HomeTabImageType? = unselectedSource.type
        if (type_1 == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, __converters.imageTypeToString(type_1))
        }
        val animation_1: OverlayAnimationType? = unselectedSource.animation
        if (animation_1 == null) {
          statement.bindNull(21)
        } else {
          val _tmp_6: String = __converters.overlayAnimationToString(animation_1)
          statement.bindString(21, _tmp_6)
        }
        val scale_1: Double? = unselectedSource.scale
        if (scale_1 == null) {
          statement.bindNull(22)
        } else {
          statement.bindDouble(22, scale_1)
        }
        val opacity_1: Double? = unselectedSource.opacity
        if (opacity_1 == null) {
          statement.bindNull(23)
        } else {
          statement.bindDouble(23, opacity_1)
        }
        val rotation_1: Float? = unselectedSource.rotation
        if (rotation_1 == null) {
          statement.bindNull(24)
        } else {
          statement.bindDouble(24, rotation_1.toDouble())
        }
      } else {
        statement.bindNull(19)
        statement.bindNull(20)
        statement.bindNull(21)
        statement.bindNull(22)
        statement.bindNull(23)
        statement.bindNull(24)
      }
    } else {
      statement.bindNull(11)
      statement.bindNull(12)
      statement.bindNull(13)
      statement.bindNull(14)
      statement.bindNull(15)
      statement.bindNull(16)
      statement.bindNull(17)
      statement.bindNull(18)
      statement.bindNull(19)
      statement.bindNull(20)
      statement.bindNull(21)
      statement.bindNull(22)
      statement.bindNull(23)
      statement.bindNull(24)
    }
    // The top bar colours fill the last two indices together: both strings when topBar exists, and
    // both NULL otherwise.
    val topBar = render.topBar
    if (topBar != null) {
      statement.bindString(25, topBar.backgroundColor)
      statement.bindString(26, topBar.tintColor)
    } else {
      statement.bindNull(25)
      statement.bindNull(26)
    }
  }
}
