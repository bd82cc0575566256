/*
 * Binds a LinearLayout-rooted item whose six ImageViews and three TextViews sit in slots 1 to 9 of
 * a ten-slot array, all passed to the base class. setOnClickListener sets bit 0x1, invalidateAll
 * sets 0x2, and both request a rebind. executeBindings copies and clears the flags under the lock,
 * then gives a non-null listener only to the three views in slots 3, 4 and 9.
 */
package com.prilania.new_love_1723.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lsrytxrj.cshdf.R;

public class ItemCollectWordBindingImpl extends ItemCollectWordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the nine ids take slots 1 to 9, so mapBindings is asked for 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_man, 1);
        sViewsWithIds.put(R.id.qh_text1, 2);
        sViewsWithIds.put(R.id.ic_copy1, 3);
        sViewsWithIds.put(R.id.ic_copy2, 4);
        sViewsWithIds.put(R.id.qh_text2, 5);
        sViewsWithIds.put(R.id.iv_nv, 6);
        sViewsWithIds.put(R.id.ic_man2, 7);
        sViewsWithIds.put(R.id.qh_text3, 8);
        sViewsWithIds.put(R.id.ic_copy3, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemCollectWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCollectWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in its own parameter order, not slot order: ImageViews
        // from slots 3, 4, 9, 1, 7, 6, then TextViews from 2, 5, 8. Any change to the id table
        // needs these casts reordered to match.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 asks for a full rebind; executeBindings treats it like 0x1.
            mDirtyFlags = 0x2L;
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
        if (com.prilania.new_love_1723.BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prilania.new_love_1723.BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset under one lock, so a setter that runs during the view updates
            // leaves fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // A null listener is not applied, so listeners an adapter set on these views stay.
        if ((dirtyFlags & 0x3L) != 0 && onClickListener != null) {
            // Example: with mDirtyFlags at 0x1, 0x1 & 0x3 is 1, so icCopy1, icCopy2 and icCopy3
            // each get the listener; the other six views are not touched here.
            this.icCopy1.setOnClickListener(onClickListener);
            this.icCopy2.setOnClickListener(onClickListener);
            this.icCopy3.setOnClickListener(onClickListener);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
