/*
 * Binds the ScrollView layout. The constructor unpacks a ten-slot view array, keeps the root and
 * seven LinearLayouts private, and passes slots 8 and 9 to the base class. setOnClickListener and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later copies
 * and clears those bits; if either bit is set and the listener is non-null, it gives that one
 * listener to all eight LinearLayouts. After construction, every access to mDirtyFlags is inside
 * synchronized(this).
 */
package com.prilania.new_love_1723.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lsrytxrj.cshdf.R;

public class FraMainMyBindingImpl extends FraMainMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so these nine ids take slots 1 to 9, which is why mapBindings is
        // asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_mine_collect, 1);
        sViewsWithIds.put(R.id.ll_mine_message, 2);
        sViewsWithIds.put(R.id.ll_mine_about_us, 3);
        sViewsWithIds.put(R.id.ll_mine_tiaokuan, 4);
        sViewsWithIds.put(R.id.ll_mine_yinsi, 5);
        sViewsWithIds.put(R.id.ll_personal_information_list, 6);
        sViewsWithIds.put(R.id.ll_personal_information_list_share, 7);
        sViewsWithIds.put(R.id.ll_yinsi_setting, 8);
        sViewsWithIds.put(R.id.st_gxh, 9);
    }
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final LinearLayout llMineCollect;
    @NonNull
    private final LinearLayout llMineMessage;
    @NonNull
    private final LinearLayout llMineAboutUs;
    @NonNull
    private final LinearLayout llMineTiaokuan;
    @NonNull
    private final LinearLayout llMineYinsi;
    @NonNull
    private final LinearLayout llPersonalInformationList;
    @NonNull
    private final LinearLayout llPersonalInformationListShare;

    public FraMainMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FraMainMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8 and 9 become the public llYinsiSetting and stGxh fields. A local field count of
        // 0 means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (Switch) bindings[9]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.llMineCollect = (LinearLayout) bindings[1];
        this.llMineMessage = (LinearLayout) bindings[2];
        this.llMineAboutUs = (LinearLayout) bindings[3];
        this.llMineTiaokuan = (LinearLayout) bindings[4];
        this.llMineYinsi = (LinearLayout) bindings[5];
        this.llPersonalInformationList = (LinearLayout) bindings[6];
        this.llPersonalInformationListShare = (LinearLayout) bindings[7];
        // Clears the root's tag, then setRootTag stores this binding on the root so it can be
        // found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 may drop a pending 0x1 without loss, because executeBindings treats
            // either bit the same way.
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
        // Only the onClickListener id is accepted, returning true; any other id returns false. A
        // value that is not a listener throws ClassCastException at the cast.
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
            // Bit 0x1 marks a new listener; OR keeps any 0x2 still pending from invalidateAll.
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
        // Copy and reset in one locked step, so a setter that runs during the view updates leaves
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // A null listener is not applied, so setting null leaves the views' listeners as they were.
        if ((dirtyFlags & 0x3L) != 0 && onClickListener != null) {
            // Example: a new binding holds 0x2, and setOnClickListener(l) makes it 0x3. Since 0x3
            // & 0x3 is nonzero, all eight LinearLayouts, llYinsiSetting included, get l in one
            // pass.
            this.llMineCollect.setOnClickListener(onClickListener);
            this.llMineMessage.setOnClickListener(onClickListener);
            this.llMineAboutUs.setOnClickListener(onClickListener);
            this.llMineTiaokuan.setOnClickListener(onClickListener);
            this.llMineYinsi.setOnClickListener(onClickListener);
            this.llPersonalInformationList.setOnClickListener(onClickListener);
            this.llPersonalInformationListShare.setOnClickListener(onClickListener);
            this.llYinsiSetting.setOnClickListener(onClickListener);
        }
    }

    /**
     * Starts with every bit set, but the constructor body runs after this initializer, and its
     * invalidateAll leaves the value at 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
