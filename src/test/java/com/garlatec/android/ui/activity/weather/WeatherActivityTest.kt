package com.garlatec.android.ui.activity.weather

import backend.BackendStore
import backend.int
import backend.objects
import backend.str
import com.garlatec.android.openByManifestEntry
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The weather screen, started by its manifest entry (nothing in the program opens it): the backend's forecast as its rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class WeatherActivityTest {
    @Test
    fun theScreenShowsTheBackendsForecast() {
        val screen = openByManifestEntry(WeatherActivity::class.java)
        val weather = JsonParser.parseString(BackendStore.readDataFile("weather.json")) as JsonObject
        // Each day's row: its sky, rain probability, and the highest and lowest of its temperatures.
        val days = weather.objects("days").map { day ->
            val temperatures = day.getAsJsonArray("temperatures").map { it.asInt }
            "${day.str("sky")}  ${day.int("rain_probability")}%  ${temperatures.max()}° / ${temperatures.min()}°"
        }
        val provider = weather.getAsJsonObject("provider").str("name")
        assertNotNull(settle {
            val shown = texts(screen.window.decorView)
            days.all { day -> shown.any { it.endsWith(day) } } && provider in shown
        })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
