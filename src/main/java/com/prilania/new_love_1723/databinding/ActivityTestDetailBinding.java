/*
 * Abstract binding that exposes six views as public final fields: two containers, an image, a
 * RecyclerView and two text views, all set in the constructor. It also holds a bindable click
 * listener, and a subclass implements the setter that stores it and schedules a binding pass.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityTestDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container1;

  @NonNull
  public final ScrollView container2;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView recyclerTest;

  @NonNull
  public final TextView tvAnalysisContent;

  @NonNull
  public final TextView tvTestCount;

  /**
   * Starts null and changes only through the subclass setter.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Subclass constructors must pass their cast views in this parameter order.
   */
  protected ActivityTestDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container1, ScrollView container2, ImageView ivImg, RecyclerView recyclerTest,
      TextView tvAnalysisContent, TextView tvTestCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container1 = container1;
    this.container2 = container2;
    this.ivImg = ivImg;
    this.recyclerTest = recyclerTest;
    this.tvAnalysisContent = tvAnalysisContent;
    this.tvTestCount = tvTestCount;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
