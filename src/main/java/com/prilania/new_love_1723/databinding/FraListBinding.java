/*
 * Declares the binding for a layout with a RecyclerView and a TextView, both public, plus a click
 * listener field that subclasses store and mark for rebinding.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FraListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView tvEmpty;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FraListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Implementations set dirty bit 0x1 and request a rebind rather than touching views directly.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
