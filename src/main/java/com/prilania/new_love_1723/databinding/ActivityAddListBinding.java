/*
 * Holds typed handles to an image, three text inputs and a title view, plus one click-listener
 * variable whose delivery to views is left to a subclass. The subclass finds the views and hands
 * them to the constructor, which stores each of them once.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImg;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final EditText etTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass setter, and marked bindable so a change can be announced under its BR
   * id.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityAddListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImg, EditText etLocation, EditText etNote, EditText etTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImg = addImg;
    this.etLocation = etLocation;
    this.etNote = etNote;
    this.etTime = etTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
