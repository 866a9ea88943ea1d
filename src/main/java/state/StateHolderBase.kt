package state

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import androidx.glance.GlanceId
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.GlanceStateDefinition
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Where a widget's state is kept: one file per placed widget, the state written as JSON with its
 * [serializer]; a widget with no file yet has [state]. Every holder of a file shares its one store.
 */
open class StateHolderBase<S : WidgetStateHolder>(
    val state: S,
    val serializer: KSerializer<S>,
) : GlanceStateDefinition<S> {

    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<S> {
        val location = getLocation(context, fileKey)
        @Suppress("UNCHECKED_CAST")
        return stores.getOrPut(location.absolutePath) {
            DataStoreFactory.create(JsonStateSerializer(state, serializer)) { location }
        } as DataStore<S>
    }

    override fun getLocation(context: Context, fileKey: String): File = context.dataStoreFile(fileKey)

    private class JsonStateSerializer<S>(
        override val defaultValue: S,
        private val serializer: KSerializer<S>,
    ) : Serializer<S> {
        override suspend fun readFrom(input: InputStream): S = try {
            json.decodeFromString(serializer, input.readBytes().decodeToString())
        } catch (e: SerializationException) {
            throw CorruptionException("unreadable widget state", e)
        }

        override suspend fun writeTo(t: S, output: OutputStream) {
            output.write(json.encodeToString(serializer, t).encodeToByteArray())
        }
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
        val stores = ConcurrentHashMap<String, DataStore<*>>()
    }
}

/** Changes the state kept for the widget [glanceId] by [updater]; returns the new state. */
suspend fun <S : WidgetStateHolder> StateHolderBase<S>.update(
    context: Context,
    glanceId: GlanceId,
    updater: (S) -> S,
): S = updateAppWidgetState(context, this, glanceId) { updater(it) }
