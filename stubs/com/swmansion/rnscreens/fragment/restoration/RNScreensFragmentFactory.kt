// Stand-in for react-native-screens' RNScreensFragmentFactory (an npm package's Android code, not served): the fragment factory a React activity sets before restoring its fragments.
package com.swmansion.rnscreens.fragment.restoration

import androidx.fragment.app.FragmentFactory

/** Restored fragments are built by the default factory: no native screens exist to restore here. */
class RNScreensFragmentFactory : FragmentFactory()
