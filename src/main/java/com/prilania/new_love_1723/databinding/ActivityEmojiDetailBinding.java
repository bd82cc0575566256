/*
 * Exposes the emoji ImageView and the collect TextView, and carries a click-listener variable
 * whose assignment to views is left to the subclass.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEmojiDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final TextView tvCollect;

  /**
   * Null until setOnClickListener runs; the subclass reads it each time bindings execute.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The views arrive already located by the subclass's slot mapping and are stored as final
   * references.
   */
  protected ActivityEmojiDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmoji, TextView tvCollect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmoji = ivEmoji;
    this.tvCollect = tvCollect;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
