package injection

import dagger.android.AndroidInjector

/** A host whose fragments take their injections from [fragmentInjector]. */
interface HasFragmentInjector {
    fun fragmentInjector(): AndroidInjector<Any>
}
