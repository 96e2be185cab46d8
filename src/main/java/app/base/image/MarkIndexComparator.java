/*
 * Both elements are cast to BaseMark, so the comparator applies only to lists of marks.
 */
package app.base.image;

import com.bralatro.pf5.db.objectbox.entity.mark.BaseMark;

import java.util.Comparator;

// Orders marks by index, with a missing index first.
public final class MarkIndexComparator<T> implements Comparator<T> {

	@Override
	public final int compare(T first, T second) {
		Integer index = ((BaseMark) first).getIndex();
		Integer otherIndex = ((BaseMark) second).getIndex();

		// Two null indexes return 0 here. Non-null values reach compareTo; for example, 2 against
		// 5 gives a negative result.
		if (index == otherIndex) {
			return 0;
		}
		if (index == null) {
			return -1;
		} else if (otherIndex == null) {
			return 1;
		} else {
			return index.compareTo(otherIndex);
		}
	}
}
