/*
 * Moves a boolean flag from a legacy key to a new key when DataStore runs this migration. The
 * value under the legacy key decides the new flag; its presence alone decides whether the
 * migration runs.
 */
package app.datastore

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

// Copies the old survey flag into the onboarding flag and drops the old key.
object OnboardingMigration : DataMigration<Preferences> {

    val needShowPreferenceSurveyKey =
        booleanPreferencesKey("IS_NEED_SHOW_START_USER_PREFERENCE_SURVEY")
    val shouldShowOnboardingKey =
        booleanPreferencesKey("shouldShowOnboarding")

    /**
     * The key's value is not read here; a stored false still triggers the migration.
     */
    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        return currentData.contains(needShowPreferenceSurveyKey)
    }

    override suspend fun migrate(currentData: Preferences): Preferences {
        val mutablePreferences = currentData.toMutablePreferences()
        // The legacy value overwrites any onboarding flag already stored, e.g. a legacy false
        // replaces a stored true.
        currentData[needShowPreferenceSurveyKey]?.let { mutablePreferences[shouldShowOnboardingKey] = it }
        // Once the key is gone, shouldMigrate returns false on later runs, so the copy happens
        // only once.
        mutablePreferences.remove(needShowPreferenceSurveyKey)
        return mutablePreferences.toPreferences()
    }

    /**
     * No cleanup is needed because migrate does all the work.
     */
    override suspend fun cleanUp() {}
}
