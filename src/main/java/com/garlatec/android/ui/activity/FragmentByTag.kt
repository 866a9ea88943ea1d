package com.garlatec.android.ui.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * The fragment that the activity's fragment manager holds under [tag] (one restored with the
 * activity), read on first use; [create] makes it when there is none.
 */
@Suppress("UNCHECKED_CAST")
fun <F : Fragment> FragmentActivity.fragmentByTag(tag: String, create: () -> F): Lazy<F> = lazy {
    supportFragmentManager.findFragmentByTag(tag) as? F ?: create()
}
