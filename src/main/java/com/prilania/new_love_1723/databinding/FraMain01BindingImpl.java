/*
 * Binds a layout with a ScrollView root and nineteen ID-mapped views, and hands one click listener
 * to seventeen of them. The public constructor collects the views into a 20-slot array. The
 * private one casts slots 18 and 19 into the public fields and slots 1 to 17 into private fields.
 * setOnClickListener stores the listener and raises bit 0x1, invalidateAll raises bit 0x2, and
 * either then calls requestRebind. executeBindings snapshots and clears the bits under the lock,
 * then sets the listener on all seventeen views when a bit is set.
 */
package com.prilania.new_love_1723.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lsrytxrj.cshdf.R;

public class FraMain01BindingImpl extends FraMain01Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each ID's slot number must agree with the cast at the same index in the private
        // constructor; for example, slot 1 is read as an ImageView.
        sViewsWithIds.put(R.id.iv_search, 1);
        sViewsWithIds.put(R.id.tv_input, 2);
        sViewsWithIds.put(R.id.tv_chp, 3);
        sViewsWithIds.put(R.id.tv_hf, 4);
        sViewsWithIds.put(R.id.tv_jt, 5);
        sViewsWithIds.put(R.id.tv_bqb, 6);
        sViewsWithIds.put(R.id.tv_test, 7);
        sViewsWithIds.put(R.id.tv_qh, 8);
        sViewsWithIds.put(R.id.textView1, 9);
        sViewsWithIds.put(R.id.textView2, 10);
        sViewsWithIds.put(R.id.iv_img1, 11);
        sViewsWithIds.put(R.id.textView3, 12);
        sViewsWithIds.put(R.id.textView4, 13);
        sViewsWithIds.put(R.id.iv_img2, 14);
        sViewsWithIds.put(R.id.tv_hs, 15);
        sViewsWithIds.put(R.id.tv_tx, 16);
        sViewsWithIds.put(R.id.tv_more, 17);
        sViewsWithIds.put(R.id.recycler_avatar_list, 18);
        sViewsWithIds.put(R.id.container5, 19);
    }
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final ImageView ivSearch;
    @NonNull
    private final TextView tvInput;
    @NonNull
    private final TextView tvChp;
    @NonNull
    private final TextView tvHf;
    @NonNull
    private final TextView tvJt;
    @NonNull
    private final TextView tvBqb;
    @NonNull
    private final TextView tvTest;
    @NonNull
    private final TextView tvQh;
    @NonNull
    private final TextView textView1;
    @NonNull
    private final TextView textView2;
    @NonNull
    private final ImageView ivImg1;
    @NonNull
    private final TextView textView3;
    @NonNull
    private final TextView textView4;
    @NonNull
    private final ImageView ivImg2;
    @NonNull
    private final TextView tvHs;
    @NonNull
    private final TextView tvTx;
    @NonNull
    private final TextView tvMore;

    public FraMain01BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: slot 0 for the root and slots 1 to 19 for the mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FraMain01BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The public fields come from the last two slots: the FrameLayout at 19 and the
        // RecyclerView at 18.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[19]
            , (RecyclerView) bindings[18]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.ivSearch = (ImageView) bindings[1];
        this.tvInput = (TextView) bindings[2];
        this.tvChp = (TextView) bindings[3];
        this.tvHf = (TextView) bindings[4];
        this.tvJt = (TextView) bindings[5];
        this.tvBqb = (TextView) bindings[6];
        this.tvTest = (TextView) bindings[7];
        this.tvQh = (TextView) bindings[8];
        this.textView1 = (TextView) bindings[9];
        this.textView2 = (TextView) bindings[10];
        this.ivImg1 = (ImageView) bindings[11];
        this.textView3 = (TextView) bindings[12];
        this.textView4 = (TextView) bindings[13];
        this.ivImg2 = (ImageView) bindings[14];
        this.tvHs = (TextView) bindings[15];
        this.tvTx = (TextView) bindings[16];
        this.tvMore = (TextView) bindings[17];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 overwrites the all-ones start value, so a rebind with no listener yet sets
            // nothing on the views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first executeBindings, since the start
            // value is never zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (com.prilania.new_love_1723.BR.onClickListener == variableId) {
            // An object of another type passed under this id fails at the cast.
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
        // No observed fields exist, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying the flags and zeroing them in one locked step means a listener set during
            // the view updates raises a new bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every view below gets the same listener even if the field changes
        // meanwhile.
        View.OnClickListener onClickListener = mOnClickListener;
        // A null listener is not applied, so setting null leaves the views' listeners as they were.
        if ((dirtyFlags & 0x3L) != 0 && onClickListener != null) {
            // After setOnClickListener the snapshot is 0x1, and 0x1 & 0x3 is 1, so each of these
            // views gets the listener; after only invalidateAll it is 0x2, which also passes the
            // mask.
            this.ivSearch.setOnClickListener(onClickListener);
            this.tvInput.setOnClickListener(onClickListener);
            this.tvChp.setOnClickListener(onClickListener);
            this.tvHf.setOnClickListener(onClickListener);
            this.tvJt.setOnClickListener(onClickListener);
            this.tvBqb.setOnClickListener(onClickListener);
            this.tvTest.setOnClickListener(onClickListener);
            this.tvQh.setOnClickListener(onClickListener);
            this.textView1.setOnClickListener(onClickListener);
            this.textView2.setOnClickListener(onClickListener);
            this.ivImg1.setOnClickListener(onClickListener);
            this.textView3.setOnClickListener(onClickListener);
            this.textView4.setOnClickListener(onClickListener);
            this.ivImg2.setOnClickListener(onClickListener);
            this.tvHs.setOnClickListener(onClickListener);
            this.tvTx.setOnClickListener(onClickListener);
            this.tvMore.setOnClickListener(onClickListener);
        }
    }

    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
