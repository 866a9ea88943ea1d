package com.garlatec.android.util.typedarray

import android.content.res.TypedArray

/** Reads a [TypedArray] and recycles it afterwards, also when the reading throws. */
object TypedArrayHelper {
    fun use(typedArray: TypedArray, block: TypedArray.() -> Unit) {
        try {
            typedArray.block()
        } finally {
            typedArray.recycle()
        }
    }
}
