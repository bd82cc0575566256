/*
 * Concrete binding for item_chat_child2 that has no variables and no expressions. The constructor
 * maps the view tree into a four-slot array by id and hands slots 1 to 3 to the superclass fields.
 * It keeps slot 0, the root ConstraintLayout, itself. A single dirty-flag long records whether a
 * rebind is pending. invalidateAll sets it and requests a rebind, and executeBindings only clears
 * it, since nothing is written into the views.
 */
package com.prilania.new_love_1723.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lsrytxrj.cshdf.R;

public class ItemChatChild2BindingImpl extends ItemChatChild2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so these three ids
        // take slots 1 to 3 and mapBindings is asked for 4.
        sViewsWithIds.put(R.id.iv_copy, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.imageView2, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemChatChild2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChatChild2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the table above: slot 3 is imageView2, slot 1 ivCopy and slot 2
        // tvContent. The 0 passed first means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried from inflation, then setRootTag associates this binding
        // with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag bit. The all-ones start value is already nonzero, so pending
                // bindings are reported from construction until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, under the same lock used by invalidateAll and
            // hasPendingBindings; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
