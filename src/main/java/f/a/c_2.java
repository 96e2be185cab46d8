package f.a;

import androidx.activity.OnBackPressedDispatcher;

import f.l.h_2;

/**
 * Extends h_2 and adds an accessor for the OnBackPressedDispatcher.
 */
public interface c_2 extends h_2 {
    OnBackPressedDispatcher b();
}
