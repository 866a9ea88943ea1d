/*
 * Product record that Gson fills from JSON, Realm stores and data-binding views observe. Listeners
 * go into a registry that is created on first use and marked transient, so neither Realm nor Gson
 * treats it as data. Every notify method goes through a safe call, so it does nothing until a
 * listener has been added.
 */
package com.garlatec.android.data.dto

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import com.garlatec.android.data.RealmDataBinding
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.Ignore

open class Goods : RealmObject(), RealmDataBinding {

    var sno: Int = 0

    var skuCode: String = ""

    var name: String = ""

    /**
     * Gson accepts either key, and if both appear, the later one in the JSON wins.
     */
    @SerializedName(value = "image_webp", alternate = ["image"])
    var image: String = ""

    var isSale: Boolean = false

    var isNew: Boolean = false

    var isSoldout: Boolean = false

    var sellCount: Int = 0

    var market: Market? = null

    @SerializedName(value = "option", alternate = ["linked_option"])
    var option: Option? = null

    var like: Like? = null

    @Ignore
    var listId: String? = null

    @Ignore
    var listParams: String? = null

    var isOpen: Boolean = false

    var isBuyable: Boolean = true

    var requireExtraBodyField: Int? = null

    @Transient
    private var callbacks: PropertyChangeRegistry? = null

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        // Created lazily, so objects that are never bound carry no registry.
        if (callbacks == null) {
            callbacks = PropertyChangeRegistry()
        }
        callbacks?.add(callback)
    }

    override fun notifyChange() {
        // Field id 0 tells data binding that every property changed.
        callbacks?.notifyCallbacks(this, 0, null)
    }

    override fun notifyPropertyChanged(fieldId: Int) {
        callbacks?.notifyCallbacks(this, fieldId, null)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks?.remove(callback)
    }
}
