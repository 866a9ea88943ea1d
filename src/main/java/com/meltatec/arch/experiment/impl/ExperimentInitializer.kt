/*
 * Builds an ExperimentManager at app startup through androidx.startup and publishes it as
 * ConfigHolder.instance. Its three dependencies come from the Hilt entry point tied to the
 * application, so Hilt's application component must exist before create runs. The empty dependency
 * list puts no ordering constraint on other initializers.
 */
package com.meltatec.arch.experiment.impl

import android.content.Context
import config.ConfigHolder
import experiment.ExperimentDependencies
import experiment.ExperimentManager
import androidx.startup.Initializer

class ExperimentInitializer : Initializer<Any> {

    override fun create(context: Context): Any {
        val dependencies = dagger.hilt.android.EntryPointAccessors.fromApplication(context, ExperimentDependencies::class.java)
        val manager = ExperimentManager(
            dependencies.preferenceProvider,
            dependencies.env,
            dependencies.deviceInfoProvider
        )
        // Code reading ConfigHolder.instance sees this manager only after create has
        // run.
        ConfigHolder.instance = manager
        return manager
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
