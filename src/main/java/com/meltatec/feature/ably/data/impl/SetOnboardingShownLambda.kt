package com.meltatec.feature.ably.data.impl

import storage.datastore.DataStorePreferences

/**
 * Stores the onboarding flag under the "shouldShowOnboarding" key.
 */
internal suspend fun setOnboardingShown(editor: DataStorePreferences.Editor, shouldShowOnboarding: Boolean) {
    // The key must match the one used when reading the flag. Both true and false are stored as
    // given.
    editor.putBoolean("shouldShowOnboarding", shouldShowOnboarding)
}
