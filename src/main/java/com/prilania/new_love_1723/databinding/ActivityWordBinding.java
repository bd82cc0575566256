/*
 * Exposes a layout's word RecyclerView and two TextViews, and declares one bindable click
 * listener. The subclass applies that listener to the two exposed TextViews and to two private
 * ones.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityWordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerWord;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvUse;

  /**
   * Shared by the subclass's setter and executeBindings; it stays null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerWord, TextView tvCollect, TextView tvUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerWord = recyclerWord;
    this.tvCollect = tvCollect;
    this.tvUse = tvUse;
  }

  /**
   * Implementations store the listener and schedule a rebind that applies it to the four
   * TextViews.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
