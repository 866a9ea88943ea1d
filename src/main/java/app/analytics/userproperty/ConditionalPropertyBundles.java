/*
 * Moves typed values into and out of an Android Bundle. putValue stores one object under the
 * "value" key as a double, long or string. getValueOfType reads a key, returns the given fallback
 * when the key is absent, and throws when the stored value is not of the expected class.
 */
package app.analytics.userproperty;

import android.os.Bundle;

import app.camera.StringBuilderAppender;
import app.camera3.StringConcatHelper;

public final class ConditionalPropertyBundles {
    public static final int DEFAULT_VALUE = 0;

    public static void putValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
            return;
        }
        if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
            return;
        }
        // Any other type, Integer included, is stored as its toString() text, and a null obj
        // throws NullPointerException here.
        bundle.putString("value", obj.toString());
    }

    public static Object getValueOfType(Bundle bundle, String str, Class cls, Object obj) {
        Object obj2 = bundle.get(str);
        if (obj2 == null) {
            return obj;
        }
        // Subclasses of cls also pass, because isAssignableFrom accepts any subtype.
        if (cls.isAssignableFrom(obj2.getClass())) {
            return obj2;
        }
        throw new IllegalStateException(StringBuilderAppender.append(StringConcatHelper.concat("Invalid conditional user property field type. '", str, "' expected [", cls.getCanonicalName(), "] but was ["), obj2.getClass().getCanonicalName(), "]"));
    }
}
