/*
 * Realm-stored cart entry whose primary key is cartSno, which it also returns through
 * HasPrimaryKey. New items start open and selected but not buyable.
 */
package com.garlatec.android.data.dto.cart

import com.garlatec.android.data.dto.HasPrimaryKey
import com.garlatec.android.data.dto.Option
import com.garlatec.android.data.dto.OptionComponent
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CartItem: RealmObject(),HasPrimaryKey{

    /**
     * Must be unique among stored items, since Realm indexes rows by it.
     */
    @PrimaryKey
    var cartSno: Int = 0

    var consumer: Int = 0

    var ea: Int = 0

    var goodsDc: Int = 0

    var image: String = ""

    var isBuyable: Boolean = false

    var isOpen: Boolean = true

    var isSelected: Boolean = true

    var listId: String? = null

    var listParams: String? = null

    var marketName: String? = null

    var name: String = ""

    var option: Option? = null

    /**
     * Starts as an empty list, never null.
     */
    var optionComponents: RealmList<OptionComponent> = RealmList()

    var reserve: Int = 0

    var sno: Int = 0

    /**
     * Read on each access, so it follows later changes to cartSno.
     */
    override val primaryKey: Any
        get() = cartSno
}
