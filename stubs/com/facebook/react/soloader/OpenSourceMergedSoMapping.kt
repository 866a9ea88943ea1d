// Stand-in for React Native's OpenSourceMergedSoMapping (native library name mapping; no native library loads under Robolectric).
package com.facebook.react.soloader

import com.facebook.soloader.SoLoader

object OpenSourceMergedSoMapping : SoLoader.ExternalSoMapping
