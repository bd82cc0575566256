/*
 * Binds a LinearLayout root that holds four LinearLayouts, and gives all four the same click
 * listener. setOnClickListener, or setVariable with BR.onClickListener, stores the listener, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then reads and clears the flags under the
 * lock and passes the stored listener to each of the four views. invalidateAll sets bit 0x2
 * instead, and the 0x3 mask catches that bit too, so a full refresh also reapplies the listener.
 * The four views stay private because the parent class exposes no view fields.
 */
package com.prilania.new_love_1723.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lsrytxrj.cshdf.R;
import com.prilania.new_love_1723.BR;

public class ActivityUserPersonalInformationListBindingImpl extends ActivityUserPersonalInformationListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the four LinearLayouts that receive the listener; slot 0 is the root.
        sViewsWithIds.put(R.id.ll_user_base, 1);
        sViewsWithIds.put(R.id.ll_user_id, 2);
        sViewsWithIds.put(R.id.ll_user_work, 3);
        sViewsWithIds.put(R.id.ll_user_device, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout llUserBase;
    @NonNull
    private final LinearLayout llUserId;
    @NonNull
    private final LinearLayout llUserWork;
    @NonNull
    private final LinearLayout llUserDevice;

    public ActivityUserPersonalInformationListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUserPersonalInformationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These four are private to this class, and only executeBindings uses them.
        this.llUserBase = (LinearLayout) bindings[1];
        this.llUserId = (LinearLayout) bindings[2];
        this.llUserWork = (LinearLayout) bindings[3];
        this.llUserDevice = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is dirty. The plain assignment drops a pending 0x1 bit,
                // but the 0x3 mask in executeBindings covers both bits, so the listener is still
                // applied.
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
        boolean variableSet = true;
        // Only the onClickListener id is handled, and the cast throws ClassCastException if that
        // id comes with a value of another type. Any other id returns false, which tells the
        // caller the variable was not set.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // The field is written before the flag is raised, so executeBindings, which reads the
        // field after taking the flags, sees the new listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the @Bindable property are told first, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A setter that runs
            // meanwhile therefore raises a fresh bit and triggers its own rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // Example: after only setOnClickListener the flags are 0x1, and after invalidateAll they
        // are 0x2. Either value ANDed with 0x3 is nonzero, so the listener, even a null one, is
        // passed to all four views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llUserBase.setOnClickListener(onClickListener);
            this.llUserId.setOnClickListener(onClickListener);
            this.llUserWork.setOnClickListener(onClickListener);
            this.llUserDevice.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
