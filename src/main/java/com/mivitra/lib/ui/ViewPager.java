/*
 * A pager that measures each child with no height limit and then fixes its own height to the
 * tallest child's, so it wraps its content instead of taking the height it was offered.
 */
package com.mivitra.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPager extends android.support.v4.view.ViewPager {
  public ViewPager(Context context) {
    super(context);

    Intrinsics.checkParameterIsNotNull(context, "context");
  }

  public ViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);

    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(attrs, "attrs");
  }

  // Sizes the pager to the height of its tallest child.
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int maxHeight = 0;
    int childCount = this.getChildCount();

    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      // Each child gets the pager's width spec but an UNSPECIFIED height of size 0, so it reports
      // its natural height.
      child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

      Intrinsics.checkExpressionValueIsNotNull(child, "child");
      int h = child.getMeasuredHeight();
      if (h > maxHeight)
        maxHeight = h;
    }

    // With no children, or when every child measures 0 high, the original height spec is kept.
    if (maxHeight != 0)
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
