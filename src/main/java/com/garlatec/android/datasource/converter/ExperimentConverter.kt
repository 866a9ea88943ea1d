/*
 * Reads an Experiment from a colon-separated JSON string, and writes one by parsing its toString()
 * text as JSON. Any exception while reading is logged through ErrorLogger and replaced by a
 * default Experiment, so bad input gives a default value rather than an error.
 */
package com.garlatec.android.datasource.converter

import com.garlatec.android.domain.dto.Experiment
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import logging.ErrorLogger

class ExperimentConverter : JsonDeserializer<Experiment>, JsonSerializer<Experiment> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Experiment {
        return try {
            // Only the first two parts are used: "a:b:c" becomes Experiment("a", "b"), while "a"
            // alone fails on get(1) and falls into the catch.
            json.asString.split(":").run { Experiment(get(0), get(1)) }
        } catch (e : Exception) {
            ErrorLogger.instance.log(e)
            Experiment()
        }
    }

    override fun serialize(src: Experiment, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // The written JSON depends entirely on Experiment.toString(); if that text is not valid
        // JSON, parseString throws.
        return JsonParser.parseString(src.toString())
    }
}
