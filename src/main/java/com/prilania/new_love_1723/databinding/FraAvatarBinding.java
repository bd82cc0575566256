/*
 * Declares the binding for a layout whose one exposed view is a RoundedImageView, plus a click
 * listener field that subclasses store and mark for rebinding.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FraAvatarBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivImg;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FraAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
  }

  /**
   * Implementations set dirty bit 0x1 and request a rebind rather than touching views directly.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
