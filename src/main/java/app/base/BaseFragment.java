package app.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

	// Subclasses provide the loading; the base version is not meant to run.
	public void loadData() {
		throw null;
	}

	/**
	 * Every call runs loadData, so subclasses must override it.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		loadData();
	}
}
