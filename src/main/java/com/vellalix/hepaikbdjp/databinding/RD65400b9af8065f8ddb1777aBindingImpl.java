/*
 * Concrete binding for the voice changer layout. The constructor maps the LinearLayout root and
 * eighteen views by id into slots, then passes them to the abstract base in its alphabetical field
 * order. It marks the binding dirty and requests a rebind. The layout binds no variables, so the
 * dirty-flag methods only track whether a rebind is pending, and executeBindings just clears that
 * flag.
 */
package com.vellalix.hepaikbdjp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellalix.hepaikbdjp.R;

/**
 * Implementation of RD65400b9af8065f8ddb1777aBinding; the layout binds no variables.
 */
public class RD65400b9af8065f8ddb1777aBindingImpl extends RD65400b9af8065f8ddb1777aBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No bound includes exist, so every child is located purely through sViewsWithIds.
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; every other view is found by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the views' order in the layout; the constructor reorders them when
        // it calls the base constructor.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.rv_voice, 3);
        sViewsWithIds.put(R.id.et_input, 4);
        sViewsWithIds.put(R.id.tv_counter, 5);
        sViewsWithIds.put(R.id.ll_examples, 6);
        sViewsWithIds.put(R.id.audio_record_bars, 7);
        sViewsWithIds.put(R.id.voice_record_button, 8);
        sViewsWithIds.put(R.id.tv_record_hint, 9);
        sViewsWithIds.put(R.id.tv_start_voice, 10);
        sViewsWithIds.put(R.id.fl_generating_loading, 11);
        sViewsWithIds.put(R.id.ll_generated_actions, 12);
        sViewsWithIds.put(R.id.tv_preview, 13);
        sViewsWithIds.put(R.id.tv_send, 14);
        sViewsWithIds.put(R.id.ll_delay_title, 15);
        sViewsWithIds.put(R.id.rv_delay, 16);
        sViewsWithIds.put(R.id.ll_platform_title, 17);
        sViewsWithIds.put(R.id.rv_platform, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RD65400b9af8065f8ddb1777aBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots hold the root in slot 0 plus the eighteen ids mapped above in slots 1 to
        // 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RD65400b9af8065f8ddb1777aBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ. For example, audio_record_bars sits in slot 7 but
        // is the first view argument, because the base orders its parameters by field name.
        super(bindingComponent, root, 0
            , (com.vellalix.hepaikbdjp.ui.voicechanger.AudioBarsView) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            );
        // Slot 0 is the root, which this layout makes a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag has served mapBindings to find the root; clearing it lets setRootTag attach this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit here; setting it overwrites the all-ones starting
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are handled, so every id is reported as set and the value is ignored.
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
            // Reading and clearing the flags in one locked step keeps an invalidateAll that
            // arrives during the read from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
