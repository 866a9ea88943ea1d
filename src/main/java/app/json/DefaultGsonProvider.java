/*
 * Each call builds a new Gson. Numbers read into untyped slots become Long when integral (3) and
 * Double otherwise (3.5). A field named fieldName is written as field_name, and dates use a
 * pattern with no zone or fraction.
 */
package app.json;

import com.garlatec.android.datasource.converter.SerializeAsNullConverter;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import kotlin.jvm.functions.Function0;

// Builds the default Gson: long-or-double numbers, snake_case field names and SerializeAsNull support.
public final class DefaultGsonProvider implements Function0<Gson> {
    @Override
    public final Gson invoke() {
        return new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss").registerTypeAdapterFactory(new SerializeAsNullConverter())
                .create();
    }
}
