/*
 * Declares the binding for a layout exposing a FrameLayout named container and four RecyclerViews,
 * plus a click listener field. Subclasses keep the listener here and apply it only to their
 * private views on rebind. The public views are set once in the constructor and never receive the
 * listener from this binding.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FraMain02Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final RecyclerView recycler2;

  @NonNull
  public final RecyclerView recycler3;

  @NonNull
  public final RecyclerView recycler4;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The view arguments are stored in final fields, so they stay fixed for the binding's lifetime.
   */
  protected FraMain02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView recycler1, RecyclerView recycler2,
      RecyclerView recycler3, RecyclerView recycler4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recycler1 = recycler1;
    this.recycler2 = recycler2;
    this.recycler3 = recycler3;
    this.recycler4 = recycler4;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
