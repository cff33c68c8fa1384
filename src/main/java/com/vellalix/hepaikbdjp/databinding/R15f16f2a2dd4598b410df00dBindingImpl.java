/*
 * Data Binding implementation for a layout whose root is a FrameLayout, with one bound expression:
 * a nullable Boolean showPayLoading shows or hides the RoundedLinearLayout at slot 1. The
 * constructor maps the views into a 33-slot array, passes most slots to the superclass, and marks
 * everything dirty. setters record changes as bits in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears those bits under the object's lock and applies the
 * visibility. Only two bits matter for input: 0x1 for a new showPayLoading value and 0x2 for a
 * full invalidation.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellalix.hepaikbdjp.R;

public class R15f16f2a2dd4598b410df00dBindingImpl extends R15f16f2a2dd4598b410df00dBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its index in the bindings array that mapBindings fills; indices 0
        // and 1 have no entry because those views are found by their binding tags instead of by
        // id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_special_offer_anim_container, 2);
        sViewsWithIds.put(R.id.iv_light, 3);
        sViewsWithIds.put(R.id.iv_title, 4);
        sViewsWithIds.put(R.id.iv_box, 5);
        sViewsWithIds.put(R.id.iv_box_lid, 6);
        sViewsWithIds.put(R.id.iv_star1, 7);
        sViewsWithIds.put(R.id.iv_star2, 8);
        sViewsWithIds.put(R.id.fl_price, 9);
        sViewsWithIds.put(R.id.iv_label, 10);
        sViewsWithIds.put(R.id.vw_assist_line, 11);
        sViewsWithIds.put(R.id.tv_unit, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
        sViewsWithIds.put(R.id.tv_hint, 14);
        sViewsWithIds.put(R.id.cl_special_offer_content_container, 15);
        sViewsWithIds.put(R.id.iv_close, 16);
        sViewsWithIds.put(R.id.iv_content_title, 17);
        sViewsWithIds.put(R.id.tv_content_title, 18);
        sViewsWithIds.put(R.id.title_bottom, 19);
        sViewsWithIds.put(R.id.cl_content_panel, 20);
        sViewsWithIds.put(R.id.coupon_panel, 21);
        sViewsWithIds.put(R.id.residue_label, 22);
        sViewsWithIds.put(R.id.tv_content_residue_count, 23);
        sViewsWithIds.put(R.id.price_label, 24);
        sViewsWithIds.put(R.id.tv_content_price_unit, 25);
        sViewsWithIds.put(R.id.tv_content_price, 26);
        sViewsWithIds.put(R.id.cl_permission_table, 27);
        sViewsWithIds.put(R.id.ll_content_card, 28);
        sViewsWithIds.put(R.id.tv_vip_description, 29);
        sViewsWithIds.put(R.id.tv_btn, 30);
        sViewsWithIds.put(R.id.cb_agree, 31);
        sViewsWithIds.put(R.id.tv_vip_agreement, 32);
    }
    /**
     * The view at slot 1, kept here rather than in the superclass because executeBindings changes
     * its visibility.
     */
    @NonNull
    private final com.ixrivio.base.view.rounded.RoundedLinearLayout mboundView1;

    public R15f16f2a2dd4598b410df00dBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array size, covering slots 0 through 32: 31 id-mapped views plus the two
        // tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private R15f16f2a2dd4598b410df00dBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (com.vellalix.hepaikbdjp.view.PriceTextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (com.vellalix.hepaikbdjp.view.rollingtextview.RollingTextView) bindings[13]
            , (com.vellalix.hepaikbdjp.view.PriceTextView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[11]
            );
        // Clearing the tags that mapBindings used to find slots 0 and 1 keeps them from being
        // mistaken for binding tags later.
        this.flRoot.setTag(null);
        this.mboundView1 = (com.ixrivio.base.view.rounded.RoundedLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply the visibility even if setShowPayLoading is
        // never called; a null value then hides mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x2 means everything is stale, so the 0x1 bit adds
                // nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not consumed the latest change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one this layout accepts; other ids return false so the caller
        // knows it was not applied, and a non-Boolean value for id 3 throws ClassCastException.
        if (3 == variableId) {
            setShowPayLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowPayLoading(@Nullable java.lang.Boolean ShowPayLoading) {
        this.mShowPayLoading = ShowPayLoading;
        synchronized(this) {
            // The lock guards mDirtyFlags against a concurrent executeBindings that is reading and
            // clearing it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for property 3 before the rebind is queued; the view update itself
        // waits for executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered, so field changes never trigger
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the flags in one locked step means a setter running during
        // binding sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showPayLoading = mShowPayLoading;
        int showPayLoadingViewVISIBLEViewGONE = 0;

        // Either the value changed (0x1) or everything was invalidated (0x2); otherwise nothing is
        // recomputed and visibility is left alone.
        if ((dirtyFlags & 0x3L) != 0) {



                // showPayLoading != null
                boolean showPayLoadingJavaLangObjectNull = false;
                // showPayLoading
                boolean showPayLoading1 = false;
                // showPayLoading != null ? showPayLoading : false
                boolean showPayLoadingShowPayLoadingFalse = false;


                showPayLoadingJavaLangObjectNull = (showPayLoading) != (null);
                if (showPayLoadingJavaLangObjectNull) {
                    if((dirtyFlags & 0x3L) != 0) {
                        if(showPayLoadingJavaLangObjectNull) {
                            // Marks in the local copy whether the value was non-null (0x8) or null
                            // (0x4).
                            dirtyFlags |= 0x8L;
                        }
                        else {
                            dirtyFlags |= 0x4L;
                        }
                    }


                        // showPayLoading
                        showPayLoading1 = androidx.databinding.ViewDataBinding.safeUnbox(showPayLoading);
                }


                // A null Boolean is treated as false, so TRUE gives true while FALSE or null both
                // give false.
                showPayLoadingShowPayLoadingFalse = ((showPayLoading) != (null)) ? (showPayLoading1) : (false);

            if((dirtyFlags & 0x3L) != 0) {
                if(showPayLoadingShowPayLoadingFalse) {
                        // Records in the local copy whether the view is about to be shown (0x20)
                        // or hidden (0x10).
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // showPayLoading != null ? showPayLoading : false ? View.VISIBLE : View.GONE
                showPayLoadingViewVISIBLEViewGONE = ((showPayLoadingShowPayLoadingFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: after setShowPayLoading(Boolean.TRUE) the flags hold 0x1, the value maps to
        // View.VISIBLE, and mboundView1 is shown; a later setShowPayLoading(null) maps to
        // View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(showPayLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
