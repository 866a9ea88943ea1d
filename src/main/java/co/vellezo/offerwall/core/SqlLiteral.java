package co.vellezo.offerwall.core;

import kotlin.text.StringsKt;
import strings.StringConcat;

/**
 * SQL literal 직렬화 헬퍼.
 */
public abstract class SqlLiteral {

    /**
     * null gives NULL, numbers their toString text and booleans 1 or 0. Strings and all other
     * values are quoted after StringsKt.P.
     */
    public static final String toSqlLiteral(Object value) {
        if (value == null) {
            return "NULL";
        }
        if (value instanceof String) {
            return StringConcat.concat("'", StringsKt.P((String) value, "'", "''"), "'");
        }
        if (value instanceof Number) {
            return value.toString();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? "1" : "0";
        }
        return "'" + StringsKt.P(value.toString(), "'", "''") + "'";
    }
}
