/*
 * Exposes eleven views of a layout: a FrameLayout, four ImageViews, a RecyclerView and five
 * TextViews. It also declares one bindable click listener, which the concrete subclass stores and
 * applies. Callers reach the views through these final fields instead of looking them up by id.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityZodiacCompatibilityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivEnd1;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivStart1;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Shared by the subclass's setter and executeBindings; it stays null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The parameters arrive in alphabetical field order, not in layout order, so the subclass has to
   * map each array slot to the matching parameter.
   */
  protected ActivityZodiacCompatibilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container5, ImageView ivEnd, ImageView ivEnd1, ImageView ivStart,
      ImageView ivStart1, RecyclerView recycler, TextView tvEmptyText, TextView tvEnd,
      TextView tvEndTime, TextView tvStart, TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container5 = container5;
    this.ivEnd = ivEnd;
    this.ivEnd1 = ivEnd1;
    this.ivStart = ivStart;
    this.ivStart1 = ivStart1;
    this.recycler = recycler;
    this.tvEmptyText = tvEmptyText;
    this.tvEnd = tvEnd;
    this.tvEndTime = tvEndTime;
    this.tvStart = tvStart;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Implementations store the listener, which may be null, and schedule a rebind that applies it
   * to the clickable images.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
