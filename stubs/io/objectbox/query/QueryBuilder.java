// Stand-in for ObjectBox's QueryBuilder (real and shrunk member names): conditions and order on the
// properties the code names, evaluated on the Box's rows. String equality ignores case, as ObjectBox's
// default string order does
package io.objectbox.query;

import io.objectbox.Property;

import java.util.Comparator;
import java.util.Map;
import java.util.function.Predicate;

import h.a.a;

public class QueryBuilder<T> {
    private final a<T> box;
    private Predicate<Map<String, Object>> where = row -> true;
    private Comparator<Map<String, Object>> order;

    public QueryBuilder(a<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        where = where.and(row -> row.get(property.name) instanceof String
                && ((String) row.get(property.name)).equalsIgnoreCase(value));
        return this;
    }

    public QueryBuilder<T> a(Property<T> property, String value) {
        return equal(property, value);
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        where = where.and(row -> row.get(property.name) instanceof Number
                && ((Number) row.get(property.name)).longValue() == value);
        return this;
    }

    public QueryBuilder<T> a(Property<T> property, long value) {
        return equal(property, value);
    }

    /** Ascending; a property without a value comes first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public QueryBuilder<T> order(Property<T> property) {
        Comparator<Map<String, Object>> byProperty = Comparator.comparing(row -> (Comparable) row.get(property.name),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = order == null ? byProperty : order.thenComparing(byProperty);
        return this;
    }

    public QueryBuilder<T> a(Property<T> property) {
        return order(property);
    }

    public Query<T> build() {
        return new Query<>(box, where, order);
    }

    public Query<T> a() {
        return build();
    }
}
