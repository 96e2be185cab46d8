package app.base.image;

import com.bralatro.pf5.db.objectbox.entity.mark.BaseMark;

import java.util.Comparator;

// Orders marks by index, with a missing index first.
public final class MarkIndexComparator<T> implements Comparator<T> {

	@Override
	public final int compare(T t, T t2) {
		Integer index = ((BaseMark) t).getIndex();
		Integer index2 = ((BaseMark) t2).getIndex();

		// Same reference covers both null; equal values held in different objects fall through to
		// compareTo, which also gives 0.
		if (index == index2) {
			return 0;
		}
		if (index == null) {
			return -1;
		} else if (index2 == null) {
			return 1;
		} else {
			return index.compareTo(index2);
		}
	}
}
