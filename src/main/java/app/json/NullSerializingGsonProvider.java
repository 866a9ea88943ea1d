package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;

// Builds a Gson that writes null fields.
public final class NullSerializingGsonProvider implements Function0<Gson> {
    @Override
    public final Gson invoke() {
        // Only serializeNulls is set here. Naming and number handling stay at Gson defaults.
        return (new GsonBuilder()).serializeNulls().create();
    }
}
