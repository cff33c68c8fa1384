/*
 * Wraps an inflated guide-experience layout whose root is a FrameLayout. The constructor collects
 * the root and nine child views into a slot array and passes them to the base binding's
 * constructor in the order it expects. It then marks the binding dirty and requests a rebind. No
 * variables are bound, so a rebind only clears the dirty flag, and the fields simply keep the
 * views found by id.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellalix.hepaikbdjp.R;

/**
 * Implementation of FragmentGuideExperienceBinding; the layout binds no variables. The include_kb
 * include is a plain layout, bound through GuideExperienceKeyboardBinding.
 */
public class RB324cbd7cbb63ce2851c72bfBindingImpl extends FragmentGuideExperienceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No include is registered here as a bound include; the include_kb view is found by id
        // like any other child and is wrapped separately in the constructor.
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; every other view is found by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_container, 1);
        sViewsWithIds.put(R.id.tv_chat_name, 2);
        sViewsWithIds.put(R.id.tv_skip, 3);
        sViewsWithIds.put(R.id.rv_chats, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
        sViewsWithIds.put(R.id.cl_dialog, 6);
        sViewsWithIds.put(R.id.include_kb, 7);
        sViewsWithIds.put(R.id.fl_guide_container, 8);
        sViewsWithIds.put(R.id.iv_finger, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RB324cbd7cbb63ce2851c72bfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are needed: the root in slot 0 plus the nine ids mapped above in slots 1 to 9.
        // This count and the id map must change together when the layout's ids change.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RB324cbd7cbb63ce2851c72bfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not slot order. Slot 7 holds
        // the include's root view: it is wrapped with GuideExperienceKeyboardBinding.bind when
        // found and passed as null when it is absent.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.vellalix.hepaikbdjp.view.EmptyLoadingView) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (bindings[7] != null) ? com.vellalix.hepaikbdjp.databinding.GuideExperienceKeyboardBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root has already been located through its tag by mapBindings, so the tag is cleared
        // before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. Setting it replaces the all-ones starting
                // value, and hasPendingBindings reports true until executeBindings clears it.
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
        // No variable ids are handled, so every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock so an invalidateAll from
            // another thread is not lost; there are no expressions to evaluate afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
