/*
 * Binds a layout with a LinearLayout root, a private ImageView and TextView, and a public
 * TabLayout and ViewPager2. The public constructor fills a 5-slot array by ID. The private one
 * casts slots 3 and 4 into the base fields and slots 1 and 2 into its own. Setting the listener or
 * calling invalidateAll raises a dirty bit and requests a rebind. executeBindings then clears the
 * bits and hands a non-null listener to the ImageView and TextView.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.lsrytxrj.cshdf.R;

public class FraMain04BindingImpl extends FraMain04Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are the views that receive the listener; slots 3 and 4 become public
        // fields.
        sViewsWithIds.put(R.id.iv_search, 1);
        sViewsWithIds.put(R.id.tv_input, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView ivSearch;
    @NonNull
    private final TextView tvInput;

    public FraMain04BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 and the mapped IDs at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FraMain04BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[3]
            , (ViewPager2) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.ivSearch = (ImageView) bindings[1];
        this.tvInput = (TextView) bindings[2];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ors, so a pending 0x1 bit is dropped, but 0x2 alone still passes
            // executeBindings' 0x3 mask.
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
            // An object of another type under this id throws at the cast.
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.prilania.new_love_1723.BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot, then reset under one lock, so no bit raised concurrently is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // A null listener is not applied, so setting null leaves the views' listeners as they were.
        if ((dirtyFlags & 0x3L) != 0 && onClickListener != null) {
            this.ivSearch.setOnClickListener(onClickListener);
            this.tvInput.setOnClickListener(onClickListener);
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
