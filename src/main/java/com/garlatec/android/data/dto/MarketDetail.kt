/*
 * Stores a market's detail counts, information entries and models in Realm. It implements data
 * binding's Observable the same way Market does: a registry created on first add carries change
 * events to bound views.
 */
package com.garlatec.android.data.dto

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore

open class MarketDetail : RealmObject(), Observable {

    @Transient
    private var callbacks: PropertyChangeRegistry? = null

    @Synchronized
    fun notifyChange() {
        callbacks?.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        // Unlike notifyChange, this passes a specific field id so listeners can tell which
        // property changed.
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

    var purchasingSatisfactionRatio: Int = 0

    var reviewsCount: Int = 0

    var openedGoodsCount: Int = 0

    var favoritesCount: Int = 0

    var information: RealmList<MarketInformation>? = null

    var sno: Int = 0

    var models: RealmList<Model>? = null

    @Ignore
    var market: Market? = null
}
