/*
 * Concrete binding for the home screen layout. The constructor maps the FrameLayout root and
 * twenty-six views into slots, wraps the newbie-welfare include as its own binding, hands
 * everything to the base, and invalidates all bindings. Each of the three Boolean setters stores
 * its value, ORs in its dirty bit under the lock, notifies observers and requests a rebind.
 * executeBindings then takes and clears the accumulated flags and updates only the visibilities
 * whose bit, or the full-invalidation bit 0x8, is set.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellalix.hepaikbdjp.BR;
import com.vellalix.hepaikbdjp.R;

/**
 * Implementation of HomeLayoutBinding. Its three variables set visibilities: isShowFloat the
 * floating gift (floatingMx), isShowUnpaid the unpaid-order banner (clUnpaid), showVipEntrance the
 * VIP entrance (ivBecomeVip). Dirty bits 0x1, 0x2, 0x4 mark a changed variable and 0x8 full
 * invalidation.
 */
public class RF9aa261d72791eec6f7c376dBindingImpl extends HomeLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No include is bound as a data binding include; in_newbie_welfare is found by id and
        // wrapped in the constructor.
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; every other view is found by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.floating_mx, 1);
        sViewsWithIds.put(R.id.nested_scroll, 2);
        sViewsWithIds.put(R.id.cl_screen_shot_replay, 3);
        sViewsWithIds.put(R.id.cl_unpaid, 4);
        sViewsWithIds.put(R.id.tv_unpaid_countdown, 5);
        sViewsWithIds.put(R.id.tv_unpaid_price, 6);
        sViewsWithIds.put(R.id.tv_unpaid_title, 7);
        sViewsWithIds.put(R.id.fl_voice_changer, 8);
        sViewsWithIds.put(R.id.in_newbie_welfare, 9);
        sViewsWithIds.put(R.id.iv_become_vip, 10);
        sViewsWithIds.put(R.id.iv_experience_kb, 11);
        sViewsWithIds.put(R.id.iv_gift, 12);
        sViewsWithIds.put(R.id.iv_mentor_banner, 13);
        sViewsWithIds.put(R.id.iv_online_service, 14);
        sViewsWithIds.put(R.id.iv_title, 15);
        sViewsWithIds.put(R.id.ll_ct_container, 16);
        sViewsWithIds.put(R.id.persona_hero, 17);
        sViewsWithIds.put(R.id.rank_status, 18);
        sViewsWithIds.put(R.id.rl_intimacy_setting, 19);
        sViewsWithIds.put(R.id.rl_look_tutorial, 20);
        sViewsWithIds.put(R.id.rv_keyboard, 21);
        sViewsWithIds.put(R.id.today_reply_list, 22);
        sViewsWithIds.put(R.id.tv_intimacy, 23);
        sViewsWithIds.put(R.id.tv_manager_keyboard, 24);
        sViewsWithIds.put(R.id.tv_more_personas, 25);
        sViewsWithIds.put(R.id.tv_use, 26);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RF9aa261d72791eec6f7c376dBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-seven slots hold the root in slot 0 plus the twenty-six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private RF9aa261d72791eec6f7c376dBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Slot 9 is
        // passed as a NewbieWelfareBinding built from the view when it is found, or as null when
        // it is not.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (com.vellalix.hepaikbdjp.view.floatview.FloatingView) bindings[1]
            , (bindings[9] != null) ? com.vellalix.hepaikbdjp.databinding.NewbieWelfareBinding.bind((android.view.View) bindings[9]) : null
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.vellalix.hepaikbdjp.view.CarouselView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.vellalix.hepaikbdjp.view.CountdownTimeView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag has been consumed by mapBindings; it is cleared before setRootTag
        // attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidating in the constructor makes the first executeBindings set all three
        // visibilities. Since unset variables are null, those views start GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches every mask in executeBindings (0x9, 0xa, 0xc), so all three
                // visibilities are recomputed; it also replaces the all-ones starting value.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id is cast to Boolean and routed to its setter. A value of another type
        // throws ClassCastException, and an unknown id returns false with nothing changed.
        if (BR.isShowFloat == variableId) {
            setIsShowFloat((java.lang.Boolean) variable);
        }
        else if (BR.isShowUnpaid == variableId) {
            setIsShowUnpaid((java.lang.Boolean) variable);
        }
        else if (BR.showVipEntrance == variableId) {
            setShowVipEntrance((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowFloat(@Nullable java.lang.Boolean isShowFloat) {
        // The value is stored before the bit is set, so a rebind that sees the bit reads the new
        // value.
        this.mIsShowFloat = isShowFloat;
        synchronized(this) {
            // The bit is ORed in, so bits set by several setters accumulate until executeBindings
            // clears them all at once.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told about the change before the rebind is requested.
        notifyPropertyChanged(BR.isShowFloat);
        super.requestRebind();
    }

    @Override
    public void setIsShowUnpaid(@Nullable java.lang.Boolean isShowUnpaid) {
        // Same sequence as setIsShowFloat, using bit 0x2.
        this.mIsShowUnpaid = isShowUnpaid;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShowUnpaid);
        super.requestRebind();
    }

    @Override
    public void setShowVipEntrance(@Nullable java.lang.Boolean showVipEntrance) {
        // Same sequence, using bit 0x4.
        this.mShowVipEntrance = showVipEntrance;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showVipEntrance);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot decides this pass; bits set after this point wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The current values are read after the flags are cleared, so a setter running
        // concurrently leaves its bit set for the following pass.
        java.lang.Boolean isShowFloat = mIsShowFloat;
        // The default 0 equals View.VISIBLE, but it is never applied: the setVisibility calls
        // below use the same masks as the computations that overwrite it.
        int isShowFloatViewVISIBLEViewGONE = 0;
        java.lang.Boolean isShowUnpaid = mIsShowUnpaid;
        int isShowUnpaidViewVISIBLEViewGONE = 0;
        java.lang.Boolean showVipEntrance = mShowVipEntrance;
        int showVipEntranceViewVISIBLEViewGONE = 0;

        // 0x9 is this variable's bit 0x1 plus the full bit 0x8. For example, after only
        // setIsShowUnpaid(true) the flags are 0x2: 0x2 & 0x9 is 0, so floatingMx is left as it is,
        // while 0x2 & 0xa is 0x2, so clUnpaid becomes VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
                // isShowFloat ? View.VISIBLE : View.GONE; a null value counts as false.
                isShowFloatViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(isShowFloat)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0xa is bit 0x2 plus the full bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
                // isShowUnpaid ? View.VISIBLE : View.GONE; a null value counts as false.
                isShowUnpaidViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(isShowUnpaid)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0xc is bit 0x4 plus the full bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
                // showVipEntrance ? View.VISIBLE : View.GONE; a null value counts as false.
                showVipEntranceViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(showVipEntrance)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views whose bits are clear keep their current visibility, so external setVisibility
        // calls on them survive this pass.
        if ((dirtyFlags & 0x9L) != 0) {
            this.floatingMx.setVisibility(isShowFloatViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.clUnpaid.setVisibility(isShowUnpaidViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.ivBecomeVip.setVisibility(showVipEntranceViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
