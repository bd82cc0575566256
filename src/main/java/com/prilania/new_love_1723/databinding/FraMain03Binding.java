/*
 * Declares the binding for a layout with a TabLayout, a ViewPager2 and six TextViews, all public,
 * plus a click listener field. The constructor takes the views in alphabetical field order, which
 * the subclass maps from its own slot numbers.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class FraMain03Binding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvNoFinish;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Held here until the subclass applies it in executeBindings.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FraMain03Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, TextView textView4, TextView textView6, TextView tvAll,
      TextView tvDefault, TextView tvFinish, TextView tvNoFinish, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.tvAll = tvAll;
    this.tvDefault = tvDefault;
    this.tvFinish = tvFinish;
    this.tvNoFinish = tvNoFinish;
    this.viewpager = viewpager;
  }

  /**
   * The implementation applies a non-null listener to four of the TextViews on the next rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
