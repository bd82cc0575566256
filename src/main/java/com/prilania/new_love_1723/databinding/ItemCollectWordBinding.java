/*
 * Declares the abstract data binding for R.layout.item_collect_word. It holds nine view fields,
 * six ImageViews and three TextViews, plus one bindable OnClickListener variable. The static
 * factories supply DataBindingUtil's default component and route through ViewDataBinding's
 * inflateInternal or bind with this layout id. The listener is read through getOnClickListener and
 * written only through the abstract setter, which subclasses implement.
 */
package com.prilania.new_love_1723.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lsrytxrj.cshdf.R;

public abstract class ItemCollectWordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icCopy1;

  @NonNull
  public final ImageView icCopy2;

  @NonNull
  public final ImageView icCopy3;

  @NonNull
  public final ImageView icMan;

  @NonNull
  public final ImageView icMan2;

  @NonNull
  public final ImageView ivNv;

  @NonNull
  public final TextView qhText1;

  @NonNull
  public final TextView qhText2;

  @NonNull
  public final TextView qhText3;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Subclasses must pass the nine views in exactly this order after _localFieldCount, since each
   * argument is stored positionally into the matching field.
   */
  protected ItemCollectWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icCopy1, ImageView icCopy2, ImageView icCopy3, ImageView icMan, ImageView icMan2,
      ImageView ivNv, TextView qhText1, TextView qhText2, TextView qhText3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icCopy1 = icCopy1;
    this.icCopy2 = icCopy2;
    this.icCopy3 = icCopy3;
    this.icMan = icMan;
    this.icMan2 = icMan2;
    this.ivNv = ivNv;
    this.qhText1 = qhText1;
    this.qhText2 = qhText2;
    this.qhText3 = qhText3;
  }

  @NonNull
  public static ItemCollectWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCollectWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCollectWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCollectWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout, attached to root only when attachToRoot is true, and returns its
    // binding typed by the type argument.
    return ViewDataBinding.<ItemCollectWordBinding>inflateInternal(inflater, R.layout.item_collect_word, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCollectWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent, so the root is detached and has no container layout
    // parameters.
    return ViewDataBinding.<ItemCollectWordBinding>inflateInternal(inflater, R.layout.item_collect_word, null, false, component);
  }

  @Deprecated
  public static ItemCollectWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found by layout id for the given view, then cast to this type.
    return (ItemCollectWordBinding)bind(component, view, R.layout.item_collect_word);
  }

  /**
   * Gets the OnClickListener.
   * @return OnClickListener
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the stored field directly, with no default and no rebind; the result is null until a
    // listener has been set.
    return mOnClickListener;
  }

  /**
   * Sets the OnClickListener.
   * @param listener the click listener, or null
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener listener);
}
