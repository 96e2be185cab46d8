// Stand-in for ObjectBox's QueryBuilder: conditions and order on the
// properties the code names, evaluated on the Box's rows. String equality ignores case, as ObjectBox's
// default string order does
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.Comparator;
import java.util.Map;
import java.util.function.Predicate;

public class QueryBuilder<T> {
    private final Box<T> box;
    private Predicate<Map<String, Object>> where = row -> true;
    private Comparator<Map<String, Object>> order;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        where = where.and(row -> row.get(property.name) instanceof String
                && ((String) row.get(property.name)).equalsIgnoreCase(value));
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        where = where.and(row -> row.get(property.name) instanceof Number
                && ((Number) row.get(property.name)).longValue() == value);
        return this;
    }

    /** Ascending; a property without a value comes first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public QueryBuilder<T> order(Property<T> property) {
        // Strings sort case-sensitively here, so "Z" comes before "a"; ObjectBox's order ignores
        // ASCII case by default.
        Comparator<Map<String, Object>> byProperty = Comparator.comparing(row -> (Comparable) row.get(property.name),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = order == null ? byProperty : order.thenComparing(byProperty);
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, where, order);
    }
}
