/*
 * Gives typed access to a list and a frame container, plus a bindable click-listener variable
 * whose setter the subclass implements. The constructor stores the two views it is handed and
 * forwards the remaining arguments to the base binding.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAvatarListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerList;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityAvatarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerList = recyclerList;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
