/*
 * Realm-persisted height and clothing sizes, kept as strings, empty by default.
 */
package com.garlatec.android.data.dto

import io.realm.RealmObject

open class ModelSize : RealmObject() {
    var height: String = ""
    var top: String = ""
    var bottom: String = ""
    var shoes: String = ""
}
