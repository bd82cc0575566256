/*
 * Holds typed handles to a search input, a clear control, a result list, a no-results label, a
 * container and six content text views, plus a bindable click listener supplied through the
 * abstract setter. The subclass resolves every view and passes them to the constructor in
 * declaration order, and the constructor stores each one for direct field access. The subclass
 * bind step decides which of these views the listener reaches.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityChatSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView ivClear;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvContent5;

  @NonNull
  public final TextView tvContent6;

  @NonNull
  public final TextView tvSearchNothing;

  /**
   * Protected and bindable so the subclass can write it in the setter and read it when binding.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityChatSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, EditText etSearch, TextView ivClear, RecyclerView recycler,
      TextView textView, TextView tvContent1, TextView tvContent2, TextView tvContent3,
      TextView tvContent4, TextView tvContent5, TextView tvContent6, TextView tvSearchNothing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.recycler = recycler;
    this.textView = textView;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
    this.tvContent6 = tvContent6;
    this.tvSearchNothing = tvSearchNothing;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
