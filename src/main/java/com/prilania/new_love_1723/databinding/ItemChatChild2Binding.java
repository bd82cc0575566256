/*
 * Declares the abstract data binding for R.layout.item_chat_child2, exposing two ImageViews and a
 * TextView as final fields set by a subclass constructor. Each short factory adds
 * DataBindingUtil's default component and calls a deprecated overload. That overload inflates or
 * binds through ViewDataBinding using this layout id.
 */
package com.prilania.new_love_1723.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lsrytxrj.cshdf.R;

public abstract class ItemChatChild2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvContent;

  /**
   * Subclasses must pass the views in this order: imageView2, ivCopy, tvContent. _localFieldCount
   * is the number of observed fields, which is zero in ItemChatChild2BindingImpl.
   */
  protected ItemChatChild2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, ImageView ivCopy, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.ivCopy = ivCopy;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemChatChild2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatChild2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatChild2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatChild2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for the resulting tree,
    // typed by the explicit type argument.
    return ViewDataBinding.<ItemChatChild2Binding>inflateInternal(inflater, R.layout.item_chat_child2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChatChild2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatChild2Binding>inflateInternal(inflater, R.layout.item_chat_child2, null, false, component);
  }

  @Deprecated
  public static ItemChatChild2Binding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this layout id on the given view; the result is cast to
    // this type.
    return (ItemChatChild2Binding)bind(component, view, R.layout.item_chat_child2);
  }
}
