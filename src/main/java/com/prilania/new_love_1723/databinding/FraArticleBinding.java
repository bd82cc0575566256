/*
 * Exposes two RecyclerViews and an empty-state TextView of a layout, and declares one bindable
 * click listener that the concrete subclass stores. Callers use these fields instead of looking
 * the views up by id.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FraArticleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList1;

  @NonNull
  public final RecyclerView recyclerList2;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Written by the subclass's setter; it stays null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass passes the three views it found in the inflated layout, in this order.
   */
  protected FraArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList1, RecyclerView recyclerList2, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList1 = recyclerList1;
    this.recyclerList2 = recyclerList2;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Implementations store the listener, which may be null, and schedule a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
