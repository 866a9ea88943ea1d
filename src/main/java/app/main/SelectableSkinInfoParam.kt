/*
 * Parcelable argument for picking a skin item: a title, an optional initially selected item, and
 * titled sections that list items by key and name. Parcelize generates the parcel code for all
 * three types.
 */
package app.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectableSkinInfoParam(
  val title: String,
  val initialSelectedItem: SkinInfoItem?,
  val sections: ArrayList<SkinSection>
): Parcelable {
  @Parcelize
  data class SkinSection(
    val title: String,
    val itemList: ArrayList<SkinInfoItem>
  ): Parcelable {
    override fun toString(): String = "Section(title=$title, itemList=$itemList)"
  }
  @Parcelize
  data class SkinInfoItem(
    val key: String,
    val name: String
  ): Parcelable {
    override fun toString(): String = "Item(key=$key, name=$name)"
  }
}
