/*
 * Abstract binding that exposes ten views as public final fields, among them an EditText, a
 * RecyclerView, two containers and several text views, each set once in the constructor. A
 * bindable click listener sits beside them. Subclasses implement its setter to store the listener
 * and schedule a pass that puts it on their clickable views.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityTestSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout containerHot;

  @NonNull
  public final TextView ivClear;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final EditText tvInput;

  /**
   * Null until the subclass setter runs. One handler may serve several views, so it has to tell
   * them apart by the View it receives.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityTestSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LinearLayout containerHot, TextView ivClear,
      RecyclerView recyclerList, TextView textView, TextView tvContent1, TextView tvContent2,
      TextView tvContent3, TextView tvEmpty, EditText tvInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.containerHot = containerHot;
    this.ivClear = ivClear;
    this.recyclerList = recyclerList;
    this.textView = textView;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvEmpty = tvEmpty;
    this.tvInput = tvInput;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
