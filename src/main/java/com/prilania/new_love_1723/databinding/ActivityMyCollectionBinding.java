/*
 * Exposes the RadioGroup of a collection screen and a bindable click listener that a subclass sets
 * through setOnClickListener.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMyCollectionBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Null until setOnClickListener is called; the subclass reads it when it rebinds.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityMyCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
