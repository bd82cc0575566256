/*
 * Declares the binding for a layout exposing a FrameLayout named container5 and a RecyclerView,
 * plus a click listener field; the layout's other mapped views stay private to the subclass.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FraMain01Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final RecyclerView recyclerAvatarList;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FraMain01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container5, RecyclerView recyclerAvatarList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container5 = container5;
    this.recyclerAvatarList = recyclerAvatarList;
  }

  /**
   * Implementations apply a non-null listener to their private views on the next rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
