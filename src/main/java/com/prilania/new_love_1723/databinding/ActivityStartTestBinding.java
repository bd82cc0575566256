/*
 * Abstract binding that exposes an ImageView and three TextViews as public final fields, all set
 * in the constructor. It also keeps a bindable click listener whose setter a subclass implements.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStartTestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until a subclass setter stores a listener, and read during each binding pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityStartTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, TextView tvContent, TextView tvCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
