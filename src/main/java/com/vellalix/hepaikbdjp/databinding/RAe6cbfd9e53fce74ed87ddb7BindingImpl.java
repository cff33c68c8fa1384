/*
 * Connects a layout's views to the typed fields of FragmentMineBinding and applies one bound
 * variable, a nullable Boolean that shows or hides tvOpenVip. The public constructor maps the
 * views into a 17-slot array, passes them to the superclass, then marks everything dirty.
 * setShowVipEntrance records the value, sets a dirty bit and requests a rebind. executeBindings
 * later takes the bits under the lock and applies the visibility when either bit of 0x3 is set.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellalix.hepaikbdjp.BR;
import com.vellalix.hepaikbdjp.R;

/**
 * Implementation of FragmentMineBinding. Its only variable, showVipEntrance, sets the visibility of
 * tvOpenVip, the subscribe button of the VIP card (the card itself stays, showing a lifetime VIP).
 * Dirty bit 0x1 means showVipEntrance changed and 0x2 means full invalidation.
 */
public class RAe6cbfd9e53fce74ed87ddb7BindingImpl extends FragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; every other view is found by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_setting, 1);
        sViewsWithIds.put(R.id.iv_user_avatar, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.ll_user_id, 4);
        sViewsWithIds.put(R.id.tv_user_id, 5);
        sViewsWithIds.put(R.id.rl_become_vip, 6);
        sViewsWithIds.put(R.id.tv_open_vip_title, 7);
        sViewsWithIds.put(R.id.tv_vip_exp, 8);
        sViewsWithIds.put(R.id.tv_open_vip, 9);
        sViewsWithIds.put(R.id.mode_male, 10);
        sViewsWithIds.put(R.id.mode_female, 11);
        sViewsWithIds.put(R.id.fl_kb_pre_set, 12);
        sViewsWithIds.put(R.id.fl_feedback, 13);
        sViewsWithIds.put(R.id.fl_online_service, 14);
        sViewsWithIds.put(R.id.rl_about_keyboard, 15);
        sViewsWithIds.put(R.id.rl_privacy_agreement, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RAe6cbfd9e53fce74ed87ddb7BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover the root at slot 0 plus the ids mapped to slots 1 through 16. The count
        // must exceed the largest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RAe6cbfd9e53fce74ed87ddb7BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, starting with slot 13 (fl_feedback),
        // not slot order. Each cast must match the view type in the layout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // The root is not passed to the superclass constructor, so it is kept in its own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x2 alone passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags; both the all-ones initial value and
            // invalidateAll make it true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller setting variables generically learns that this
        // layout ignores them.
        if (BR.showVipEntrance == variableId) {
            setShowVipEntrance((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowVipEntrance(@Nullable java.lang.Boolean showVipEntrance) {
        // A null value is accepted and later turns into GONE.
        this.mShowVipEntrance = showVipEntrance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers, then schedules a rebind. The view therefore changes on a later pass,
        // not inside this call.
        notifyPropertyChanged(BR.showVipEntrance);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no local field change ever triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a setter call during the pass
            // sets a bit again, and the next pass handles it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showVipEntrance = mShowVipEntrance;
        int showVipEntranceViewVISIBLEViewGONE = 0;

        // For example, setShowVipEntrance(true) leaves flags 0x1, and 0x1 & 0x3 = 0x1, so VISIBLE
        // is computed. With null, safeUnbox gives false and the result is GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                // showVipEntrance ? View.VISIBLE : View.GONE; a null value counts as false.
                showVipEntranceViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(showVipEntrance)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvOpenVip.setVisibility(showVipEntranceViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
