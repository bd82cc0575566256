/*
 * Holds direct references to a layout's RecyclerView and placeholder TextView, so callers reach
 * them without looking them up by id. The concrete subclass finds the views and supplies them.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityUserPersonalInformationDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvPlaceholder;

  /**
   * The subclass passes in views it has already found in the inflated layout, and _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected ActivityUserPersonalInformationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, TextView tvPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvPlaceholder = tvPlaceholder;
  }
}
