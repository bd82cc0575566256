/*
 * Exposes ten views of a layout: two ImageViews, two RatingBars and six TextViews. It also
 * declares one bindable click listener, which the concrete subclass stores. Callers reach each
 * view through these final fields instead of looking it up by id.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityZodiacResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final RatingBar rbEnd1;

  @NonNull
  public final RatingBar rbStart1;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScore1;

  @NonNull
  public final TextView tvScore2;

  @NonNull
  public final TextView tvSuggestion;

  /**
   * Written by the subclass's setter and read during executeBindings; it stays null until a
   * listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The parameters arrive in alphabetical field order, so the subclass has to pass each array slot
   * in the matching position.
   */
  protected ActivityZodiacResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEnd, ImageView ivStart, RatingBar rbEnd1, RatingBar rbStart1,
      TextView tvAttention, TextView tvName, TextView tvScore, TextView tvScore1,
      TextView tvScore2, TextView tvSuggestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.rbEnd1 = rbEnd1;
    this.rbStart1 = rbStart1;
    this.tvAttention = tvAttention;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvScore1 = tvScore1;
    this.tvScore2 = tvScore2;
    this.tvSuggestion = tvSuggestion;
  }

  /**
   * Implementations store the listener, which may be null, and schedule a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
