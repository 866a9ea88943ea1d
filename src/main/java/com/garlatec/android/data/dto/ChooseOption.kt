/*
 * Holds a chosen option's quantity for data binding. price is the option price times ea, and every
 * quantity change notifies both ea and price so bound views refresh; for example, a price of 3000
 * with ea 2 shows 6000.
 */
package com.garlatec.android.data.dto

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.garlatec.android.BR

class ChooseOption(
    val optionNames: List<String> = listOf(),
    private val option: Option,
    var ea: Int = 1
) : BaseObservable() {
    fun addEA(positive: Boolean): Int {
        ea = if (positive) ea + 1 else ea - 1
        notifyPropertyChanged(BR.ea)
        notifyPropertyChanged(BR.price)
        return ea
    }

    @get:Bindable
    val price: Int
        get() = option.price * ea

    fun setEA(ea: Int) {
        this.ea = ea
        notifyPropertyChanged(BR.ea)
        notifyPropertyChanged(BR.price)
    }

    fun toJson(): Map<String, Int> {
        return mapOf(
            "sno" to option.sno,
            "ea" to ea
        )
    }

    /**
     * Same content as toJson, but the quantity uses the key count for the web view.
     */
    fun toWebViewJson(): Map<String, Int> {
        return mapOf(
            "sno" to option.sno,
            "count" to ea
        )
    }


}
