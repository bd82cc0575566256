/*
 * Holds typed handles to a tab strip, a pager, a collect control and a list, plus a bindable click
 * listener that a subclass must accept. The constructor only stores the views it receives. The
 * listener reaches views only through the subclass setter and its bind step.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityAvatarDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerHot;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Kept protected so the subclass can read it when applying bindings.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityAvatarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerHot, TabLayout tabLayout, TextView tvCollect, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerHot = recyclerHot;
    this.tabLayout = tabLayout;
    this.tvCollect = tvCollect;
    this.viewpager = viewpager;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
