/*
 * Base binding for the item_dialogue_group layout, with no variables or public views, plus a
 * static bind for a view that is already inflated.
 */
package com.prilania.new_love_1723.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lsrytxrj.cshdf.R;

public abstract class ItemDialogueGroupBinding extends ViewDataBinding {
  protected ItemDialogueGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component; the layout id selects the implementation, and the result
   * is cast to this type.
   */
  @NonNull
  public static ItemDialogueGroupBinding bind(@NonNull View view) {
    return (ItemDialogueGroupBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_dialogue_group);
  }
}
