// Stand-in for the LiteOrm library (com.litesuits.orm): a query on one entity class, with a WHERE
// clause (values as parameters) and a row limit.
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {

    private final Class<T> type;
    private String where;
    private Object[] whereArgs;
    private String limit;

    public QueryBuilder(Class<T> type) {
        this.type = type;
    }

    public QueryBuilder<T> where(String where, Object[] whereArgs) {
        this.where = where;
        this.whereArgs = whereArgs;
        return this;
    }

    /** start is the row offset, length the most rows returned. */
    public QueryBuilder<T> limit(int start, int length) {
        this.limit = start + "," + length;
        return this;
    }

    public Class<T> getQueryClass() {
        return type;
    }

    public String getWhere() {
        return where;
    }

    public String[] getWhereArgs() {
        return WhereBuilder.toArgs(whereArgs);
    }

    public String getLimit() {
        return limit;
    }
}
