/*
 * Detail record with one Realm row per sno, observed by data binding through the same lazy
 * registry pattern as Goods. The goods field is not persisted, so it must be attached again after
 * a load. Here notifyChange and notifyPropertyChanged are plain methods, not overrides.
 */
package com.garlatec.android.data.dto

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class GoodsDetail : RealmObject(), Observable {

    @PrimaryKey
    var sno: Int = 0

    var detailHtml: String? = null

    var coverImages: RealmList<String> = RealmList()

    @Ignore
    var goods: Goods? = null

    var isDeliveredByAbly: Boolean = true

    var deliveryFee: Int = 0

    /**
     * The private setter leaves addLikesCount as the only way other code changes the count.
     */
    var likesCount: Int = 0
        private set

    @Transient
    private var mCallbacks: PropertyChangeRegistry? = null

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        if (mCallbacks == null) {
            mCallbacks = PropertyChangeRegistry()
        }
        mCallbacks?.add(callback)
    }

    fun notifyChange() {
        mCallbacks?.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        mCallbacks?.notifyCallbacks(this, fieldId, null)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        mCallbacks?.remove(callback)
    }


    /**
     * Moves the count by exactly one: true turns 5 into 6, false turns 5 into 4. It does not
     * notify listeners.
     */
    fun addLikesCount(isPositive: Boolean) {
        if (isPositive)
            likesCount += 1
        else
            likesCount -= 1
    }
}
