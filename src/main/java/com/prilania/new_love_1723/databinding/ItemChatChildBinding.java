/*
 * Declares the abstract data binding for R.layout.item_chat_child, exposing ivCopy, ivHead and
 * tvContent as final fields filled by a subclass constructor. The short factories add
 * DataBindingUtil's default component and forward to deprecated overloads. Those overloads inflate
 * or bind through ViewDataBinding with this layout id.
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

public abstract class ItemChatChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvContent;

  /**
   * Subclasses must pass ivCopy, ivHead and tvContent in this order. _localFieldCount tells the
   * superclass how many observable fields to track, zero in ItemChatChildBindingImpl.
   */
  protected ItemChatChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCopy, ImageView ivHead, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCopy = ivCopy;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemChatChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, optionally into root, and returns its binding typed by
    // the type argument.
    return ViewDataBinding.<ItemChatChildBinding>inflateInternal(inflater, R.layout.item_chat_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChatChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatChildBinding>inflateInternal(inflater, R.layout.item_chat_child, null, false, component);
  }

  @Deprecated
  public static ItemChatChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding is looked up by layout id for the given view and the result is cast to this type.
    return (ItemChatChildBinding)bind(component, view, R.layout.item_chat_child);
  }
}
