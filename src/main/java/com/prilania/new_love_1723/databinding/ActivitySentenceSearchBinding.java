/*
 * Abstract binding that holds four view references, each set once in the constructor, and a
 * bindable click listener. A subclass implements the setter that stores the listener and puts it
 * on its views.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySentenceSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivClear;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final EditText tvInput;

  /**
   * Stays null until the subclass setter stores a listener, and the subclass reads it during each
   * binding pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivitySentenceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivClear, RecyclerView recyclerList, TextView tvEmpty, EditText tvInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClear = ivClear;
    this.recyclerList = recyclerList;
    this.tvEmpty = tvEmpty;
    this.tvInput = tvInput;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
