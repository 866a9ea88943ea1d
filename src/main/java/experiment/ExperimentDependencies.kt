/*
 * Groups the device identity, preference store and device info that experiment code depends on.
 */
package experiment

import app.config2.DeviceIdentity
import app.config2.DeviceInfo
import storage.datastore.DataStorePreferences

interface ExperimentDependencies {
    val deviceInfoProvider: DeviceIdentity

    val preferenceProvider: DataStorePreferences

    val env: DeviceInfo
}
