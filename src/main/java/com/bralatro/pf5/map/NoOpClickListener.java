/*
 * Click listener that does nothing, shared as one instance; the bottom bar uses it to swallow
 * taps.
 */
package com.bralatro.pf5.map;

import android.view.View;

/**
 * 底部工具条使用的空点击监听。
 */
public final class NoOpClickListener implements View.OnClickListener {

  /**
   * 单例。
   */
  public static final NoOpClickListener INSTANCE = new NoOpClickListener();

  @Override
  public final void onClick(final View view) {}
}
