package util

import androidx.databinding.ObservableArrayList

/** An observable list holding [items], in order. */
fun <T> observableListOf(vararg items: T): ObservableArrayList<T> =
    ObservableArrayList<T>().apply { addAll(items) }
