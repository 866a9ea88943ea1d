package com.meltatec.arch.experiment.impl

import android.content.Context
import config.ConfigHolder
import experiment.ExperimentDependencies
import experiment.ExperimentManager
import j8.b_2

class ExperimentInitializer : b_2<Any> {

    /**
     * The same ExperimentManager instance is stored globally and returned.
     */
    override fun create(context: Context): Any {
        val dependencies = oa0.b_2.a(context, ExperimentDependencies::class.java)
        val manager = ExperimentManager(
            dependencies.preferenceProvider,
            dependencies.env,
            dependencies.deviceInfoProvider
        )
        // Code reading ConfigHolder.experimentProvider sees this manager only after create has
        // run.
        ConfigHolder.experimentProvider = manager
        return manager
    }

    override fun dependencies(): List<Class<out b_2<*>>> = emptyList()
}
