/*
 * Realm-persisted folder record; default values give Realm the no-argument constructor it
 * requires.
 */
package com.garlatec.android.data.dto

import io.realm.RealmList
import io.realm.RealmObject

open class Folder(
    var sno: Int = -1,
    var goodsImages: RealmList<String> = RealmList(),
    var title: String = "title",
    var count: Int = -1
) : RealmObject()
