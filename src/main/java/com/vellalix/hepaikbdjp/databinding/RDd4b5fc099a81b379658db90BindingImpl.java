package com.vellalix.hepaikbdjp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This class is the implementation of the abstract RDd4b5fc099a81b379658db90Binding class.
 * It extends the base binding class and provides implementation details for binding the layout.
 */
public class RDd4b5fc099a81b379658db90BindingImpl extends RDd4b5fc099a81b379658db90Binding {

    /**
     * Included layouts of the layout XML file; none here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * SparseIntArray used to store view IDs with their corresponding indices in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * -1L sets every bit, so a new instance reports pending bindings until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Constructs a new instance of this class.
     *
     * @param bindingComponent The DataBindingComponent used for data binding.
     * @param root The root view of the layout.
     */
    public RDd4b5fc099a81b379658db90BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one view slot, which fills bindings[0] used below. No includes
        // and no ID map apply.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /**
     * Executes the pending bindings for this object.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags. This layout binds no variables, so there is nothing else to
            // apply.
            mDirtyFlags = 0;
        }
    }

    /**
     * Checks if there are any pending bindings for this object.
     *
     * @return true if there are pending bindings, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidates all bindings for this object.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit before requestRebind. hasPendingBindings stays true
                // until the scheduled executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Called when a field in the layout has changed.
     *
     * @param localFieldId The ID of the field that has changed.
     * @param object The object associated with the field.
     * @param fieldId The ID of the field that has changed.
     * @return false, as this layout observes no fields.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the value of a variable.
     *
     * @param variableId The ID of the variable.
     * @param variable The new value of the variable.
     * @return true, as this method always returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Constructs a new instance of this class.
     *
     * @param bindingComponent The DataBindingComponent used for data binding.
     * @param root The root view of the layout.
     * @param bindings An array of views to be bound in the layout.
     */
    private RDd4b5fc099a81b379658db90BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.voiceChangerContainer.setTag(null);
        setRootTag(root);
        // A rebind is scheduled from construction onward.
        invalidateAll();
    }

}
