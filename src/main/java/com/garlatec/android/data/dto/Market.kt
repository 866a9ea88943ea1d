/*
 * A Realm-stored market record that also implements data binding's Observable, so bound views can
 * listen for changes. Listeners sit in a registry that is created on the first add, and
 * notifyChange and notifyPropertyChanged send events through it. Fields under @Ignore are kept
 * only in memory.
 */
package com.garlatec.android.data.dto

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import io.realm.RealmObject
import io.realm.annotations.Ignore

open class Market : RealmObject(), Observable {

    @Transient
    private var callbacks: PropertyChangeRegistry? = null

    @Synchronized
    fun notifyChange() {
        // Field id 0 tells data binding that every property may have changed. Until a listener is
        // added the registry is null, so nothing is sent.
        callbacks?.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        callbacks?.notifyCallbacks(this, fieldId, null)
    }

    override fun addOnPropertyChangedCallback(onPropertyChangedCallback: Observable.OnPropertyChangedCallback) {
        if (callbacks == null) {
            callbacks = PropertyChangeRegistry()
        }

        callbacks?.add(onPropertyChangedCallback)
    }

    override fun removeOnPropertyChangedCallback(onPropertyChangedCallback: Observable.OnPropertyChangedCallback) {
        callbacks?.remove(onPropertyChangedCallback)
    }

    var sno: Int = 0

    var name: String? = null

    var image: String? = null

    var favorite: Favorite? = null

    var banner: String? = null

    var hashTag: String? = null

    var badge: String? = null

    var instagram: String? = null

    var newGoodsCount: Int = 0

    var marketClientDisplayType: Int? = null

    /**
     * Realm does not store this field or the ones below it, so a Market read back from Realm holds
     * null or 0 in them.
     */
    @Ignore
    var goodsImages: List<String>? = null

    @Ignore
    var rank: Int? = null

    @Ignore
    var hashTagList: List<String>? = null

    @Ignore
    var lastRank: Int = 0

    @Ignore
    var filteredRank: Int? = null
}
