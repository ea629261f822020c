// Stand-in for the LiteOrm library (com.litesuits.orm): a WHERE clause with its values kept apart
// as parameters.
package com.litesuits.orm.db.assit;

public class WhereBuilder {

    private String where;
    private Object[] whereArgs;

    private WhereBuilder() {
    }

    /**
     * The class argument is ignored here, whereas LiteOrm's own WhereBuilder keeps it as the
     * clause's table.
     */
    public static WhereBuilder create(Class<?> type) {
        return new WhereBuilder();
    }

    public WhereBuilder where(String where, Object[] whereArgs) {
        this.where = where;
        this.whereArgs = whereArgs;
        return this;
    }

    public String getWhere() {
        return where;
    }

    public String[] getWhereArgs() {
        return toArgs(whereArgs);
    }

    static String[] toArgs(Object[] values) {
        if (values == null) {
            return null;
        }
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            // Booleans are stored as 1 and 0.
            if (value instanceof Boolean) {
                args[i] = (Boolean) value ? "1" : "0";
            } else {
                args[i] = String.valueOf(value);
            }
        }
        return args;
    }
}
