package co.vellezo.offerwall.core;


/**
 * SQL literal 직렬화 헬퍼.
 */
public abstract class SqlLiteral {

    /**
     * null gives NULL, numbers their toString text and booleans 1 or 0. Strings and all other
     * values are quoted, with each ' doubled.
     */
    public static final String toSqlLiteral(Object value) {
        if (value == null) {
            return "NULL";
        }
        if (value instanceof String) {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        if (value instanceof Number) {
            return value.toString();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? "1" : "0";
        }
        return "'" + value.toString().replace("'", "''") + "'";
    }
}
