/*
 * Keeps a list view and a refresh indicator in step with a BaseListViewModel. setVm, and the
 * listeners on the view model's list and refresh flag, set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits and pushes only the affected values
 * through BinderHelper. Bits 0 and 1 come from the observed list and the refresh field, bit 2 from
 * a new view model, and bit 3 from invalidateAll. All reads and writes of mDirtyFlags happen under
 * the object's lock.
 */
package xyz.zenrino.libcommon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.zenrino.libcommon.BR;

public class LayoutBaseListMvvmBindingImpl extends LayoutBaseListMvvmBinding  {

    /**
     * Both are null: no included layouts, and no views mapped by plain ID, so mapBindings finds
     * views only through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutBaseListMvvmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: index 0 is the LinearLayout root, 1 the
        // SwipeRefreshLayout and 2 the RecyclerView, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutBaseListMvvmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable fields watched: slot 0 for vm.mList and slot 1 for
        // vm.mIsRefresh, the ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // Tags used to locate views during mapping are cleared once the views are captured.
        this.baseListRv.setTag(null);
        this.baseListSrl.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first bind happens only after every field above is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3, which both masks in executeBindings include (0xd and 0xe), so
                // the next pass refreshes both the list and the refresh state. This replaces the
                // all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x8L;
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

    /**
     * Returns false for any id other than BR.vm, so callers can tell an unknown variable was
     * ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((xyz.zenrino.libcommon.base.mvvm.vm.BaseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable xyz.zenrino.libcommon.base.mvvm.vm.BaseListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 2 belongs to both 0xd and 0xe, so a new view model rebinds the list and the
            // refresh indicator and re-registers listeners on its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class a rebind is needed; an unknown slot returns false
        // and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMList((androidx.databinding.ObservableArrayList<?>) object, fieldId);
            case 1 :
                return onChangeVmMIsRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMList(androidx.databinding.ObservableArrayList<?> VmMList, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0. For example, adding an item to the
        // list sets 0x1, and the next pass then runs only the 0xd branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMIsRefresh(androidx.databinding.ObservableField<java.lang.Boolean> VmMIsRefresh, int fieldId) {
        // Same rule for the refresh flag. Setting the field marks 0x2, which falls only in the 0xe
        // mask, so the list is not rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving while bindings run
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<?> vmMList = null;
        xyz.zenrino.libcommon.base.mvvm.vm.BaseListViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Boolean> vmMIsRefresh = null;
        java.lang.Boolean vmMIsRefreshGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.mList
                        vmMList = vm.getMList();
                    }
                    // updateRegistration moves listener slot 0 to the current list, dropping the
                    // old one; with a null vm it just unregisters.
                    updateRegistration(0, vmMList);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.mIsRefresh
                        vmMIsRefresh = vm.getMIsRefresh();
                    }
                    updateRegistration(1, vmMIsRefresh);


                    // With no vm or no field, null is passed on, leaving BinderHelper to handle
                    // the absent value.
                    if (vmMIsRefresh != null) {
                        // read vm.mIsRefresh.get()
                        vmMIsRefreshGet = vmMIsRefresh.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for bits 0, 2 or 3 (mask 0xd), the cases where the list content or its source
            // may differ from what the RecyclerView last received.
            xyz.zenrino.libcommon.base.mvvm.vm.BinderHelper.setUpdateBindListData(this.baseListRv, vmMList);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs for bits 1, 2 or 3 (mask 0xe); the unboxed-or-null Boolean read above is what
            // reaches the refresh layout.
            xyz.zenrino.libcommon.base.mvvm.vm.BinderHelper.setUpdateRefresh(this.baseListSrl, vmMIsRefreshGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mList
        flag 1 (0x2L): vm.mIsRefresh
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
