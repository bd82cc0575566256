/*
 * Base binding for an item layout with no variables and no public views; it only passes
 * construction on to ViewDataBinding.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemArticleBinding extends ViewDataBinding {
  protected ItemArticleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
