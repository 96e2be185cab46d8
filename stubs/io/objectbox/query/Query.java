// Stand-in for ObjectBox's Query: finds, counts and removes the Box's
// rows that meet the builder's conditions, and subscribes observers to them
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.reactive.DataSubscriptionList;
import io.objectbox.reactive.SubscriptionBuilder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Offers only find, findFirst, count, remove and subscribe; the library's findUnique, findIds,
 * offset and limit paging and setParameter are absent.
 */
public class Query<T> {
    /** The sorting comparator; the builder offers none, so it stays null. */
    public final Comparator<T> comparator = null;
    private final Box<T> box;
    private final Predicate<Map<String, Object>> where;
    private final Comparator<Map<String, Object>> order;

    Query(Box<T> box, Predicate<Map<String, Object>> where, Comparator<Map<String, Object>> order) {
        this.box = box;
        this.where = where;
        this.order = order;
    }

    private List<Map<String, Object>> rows() {
        List<Map<String, Object>> rows = box.rows(where);
        if (order != null) {
            rows.sort(order);
        }
        return rows;
    }

    public List<T> find() {
        List<T> found = new ArrayList<>();
        for (Map<String, Object> row : rows()) {
            found.add(box.entity(row));
        }
        return found;
    }

    public T findFirst() {
        List<Map<String, Object>> rows = rows();
        return rows.isEmpty() ? null : box.entity(rows.get(0));
    }

    public long count() {
        return box.rows(where).size();
    }

    public long remove() {
        long removed = box.removeRows(where);
        box.commit();
        return removed;
    }

    public SubscriptionBuilder<List<T>> subscribe(DataSubscriptionList subscriptions) {
        return new SubscriptionBuilder<>(box, subscriptions, this::find);
    }
}
