package app.ixmerio.config;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import config.ConfigHolder;
import experiment.ExperimentManager;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Supplies the displayed-category limit from the experiment key
 * "ixmerio-category-displayed-max-count", read again on every invoke.
 */
public final class CategoryMaxCountReader implements Function0 {
    @Override
    public final Object invoke() {
        ExperimentManager experimentManager = ConfigHolder.instance;
        // Fails with IllegalStateException if ConfigHolder.instance was never set.
        if (experimentManager == null) {
            throw new IllegalStateException("no instance");
        }
        JsonElement jsonElement = experimentManager.getFeatureValue("ixmerio-category-displayed-max-count");
        JsonPrimitive jsonPrimitive;
        String content;
        // Falls back to 3 when the value is missing or not an integer
        Integer intOrNull = (jsonElement == null || (jsonPrimitive = JsonElementKt.getJsonPrimitive(jsonElement)) == null || (content = JsonElementKt.getContentOrNull(jsonPrimitive)) == null) ? null : StringsKt.toIntOrNull(content);
        // A JSON null or an out-of-range string like "3000000000" also gives 3, while "5" gives 5.
        return Integer.valueOf(intOrNull != null ? intOrNull.intValue() : 3);
    }
}
