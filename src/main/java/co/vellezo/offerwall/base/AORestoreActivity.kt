package co.vellezo.offerwall.base

import android.os.Bundle
import android.os.Process
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.model.enums.AOGender

/**
 * Base Activity that restores Vellezo SDK state after process recreation.
 *
 * Note:
 * - This class stores only the minimal SDK state required for restoration:
 *   App ID / UID / Gender / Birth Year / Inventory.
 * - State is restored only when the saved process ID differs from the current one.
 */
abstract class AORestoreActivity : androidx.appcompat.app.AppCompatActivity() {

    private val parameterRepository: ParameterRepository
            by AOServiceLocatorContext.serviceLocator.inject(ParameterRepository::class, "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let(::restoreVellezo)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The process ID lets a restore tell recreation within the same process, where SDK state
        // is still in memory, from recreation after the process was killed.
        outState.putInt(KEY_PID, Process.myPid())
        outState.putString(KEY_APP_ID, parameterRepository.appId)
        outState.putString(KEY_UID, VellezoBase.uid)
        outState.putString(KEY_GENDER, VellezoBase.gender.name)
        outState.putInt(KEY_BIRTH_YEAR, VellezoBase.birthYear)
        outState.putString(KEY_INVENTORY, VellezoBase.inventory)
    }

    private fun restoreVellezo(savedInstanceState: Bundle) {
        // Same process means the SDK state survived, so restoring would only overwrite live
        // values. When the key is missing, -1 never matches a real PID, so restore goes ahead.
        if (savedInstanceState.getInt(KEY_PID, -1) == Process.myPid()) {
            return
        }

        // App ID comes first because it reinitializes the SDK. The subclass hook runs last, since
        // its contract is to run after restoreInitializeVellezo.
        restoreAppId(savedInstanceState)
        restoreUserInfo(savedInstanceState)
        restoreInventory(savedInstanceState)
        restoreAfterSdkInitialized(savedInstanceState)
    }

    private fun restoreAppId(savedInstanceState: Bundle) {
        // Without a saved app ID, reinitialization is skipped, but user info and inventory are
        // still restored.
        val appId = savedInstanceState.getString(KEY_APP_ID) ?: return

        restoreInitializeVellezo(appId)
    }

    private fun restoreUserInfo(savedInstanceState: Bundle) {
        val uid = savedInstanceState.getString(KEY_UID)
        // A missing name or one no longer in AOGender falls back to UNKNOWN instead of letting
        // valueOf throw.
        val genderName = savedInstanceState.getString(KEY_GENDER) ?: AOGender.UNKNOWN.name
        // Uses 1800 when no birth year was saved.
        val birthYear = savedInstanceState.getInt(KEY_BIRTH_YEAR, 1800)

        // Assigned even when null, so a missing uid clears the current value.
        VellezoBase.uid = uid
        VellezoBase.gender = runCatching { AOGender.valueOf(genderName) }.getOrDefault(AOGender.UNKNOWN)
        VellezoBase.birthYear = birthYear
    }

    private fun restoreInventory(savedInstanceState: Bundle) {
        // Left unchanged when no inventory was saved.
        val inventory = savedInstanceState.getString(KEY_INVENTORY) ?: return

        VellezoBase.inventory = inventory
    }

    /**
     * Reinitializes the Vellezo SDK using the stored app ID.
     */
    abstract fun restoreInitializeVellezo(appId: String)

    /**
     * Optional hook for restoring SDK values that must be applied after [restoreInitializeVellezo].
     */
    open fun restoreAfterSdkInitialized(savedInstanceState: Bundle) {}

    companion object {
        /**
         * These keys share the Bundle with subclass state, so subclasses must not reuse these
         * names.
         */
        private const val KEY_PID = "pid"
        private const val KEY_APP_ID = "appId"
        private const val KEY_UID = "uid"
        private const val KEY_GENDER = "gender"
        private const val KEY_BIRTH_YEAR = "birthYear"
        private const val KEY_INVENTORY = "inventory"
    }
}
