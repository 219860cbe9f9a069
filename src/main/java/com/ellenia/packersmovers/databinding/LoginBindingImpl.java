/*
 * Builds the login-screen binding from its inflated view tree. mapBindings walks the ScrollView
 * root once and fills a 26-slot array. The private constructor casts the 25 id-tagged views into
 * the parent's fields, then tags the root and schedules a first pass. No variables or observable
 * fields are bound, so rebinding only sets and clears one dirty bit.
 */
package com.ellenia.packersmovers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellenia.packersmovers.R;

public class LoginBindingImpl extends LoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_welcome, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.tv_easy, 6);
        sViewsWithIds.put(R.id.tv_drive, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.guideline3, 9);
        sViewsWithIds.put(R.id.ll_email, 10);
        sViewsWithIds.put(R.id.tv_email_text, 11);
        sViewsWithIds.put(R.id.et_phone, 12);
        sViewsWithIds.put(R.id.ll_pass, 13);
        sViewsWithIds.put(R.id.tv_password_text, 14);
        sViewsWithIds.put(R.id.et_password, 15);
        sViewsWithIds.put(R.id.tv_forgot_password, 16);
        sViewsWithIds.put(R.id.btn_sign_in, 17);
        sViewsWithIds.put(R.id.ct_social, 18);
        sViewsWithIds.put(R.id.tv_facebook, 19);
        sViewsWithIds.put(R.id.btn_gmail, 20);
        sViewsWithIds.put(R.id.tv_otp, 21);
        sViewsWithIds.put(R.id.btn_otp, 22);
        sViewsWithIds.put(R.id.tv_dont, 23);
        sViewsWithIds.put(R.id.tv_signup, 24);
        sViewsWithIds.put(R.id.ad_view, 25);
    }
    /**
     * The root here is a ScrollView, not the ConstraintLayout used by the other item layouts.
     * Casting slot 0 to any other type throws during construction.
     */
    @NonNull
    private final android.widget.ScrollView rootLayout;

    public LoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the root plus the 25 mapped ids, so the highest slot, 25, still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes its slot in the parent's parameter order: the AdView from slot 25 comes
        // first and the text from slot 3 last. Swapping two slots of the same type quietly binds
        // the wrong widget; swapping types fails the cast.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[25]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Space) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        // Clears the marker tag read while mapping. setRootTag then stores this binding on the
        // root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses. The lock guards against a concurrent
                // pass, and requestRebind is called outside it.
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a pass is still owed. It stays false after a pass until the
            // next invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bound expressions, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value without storing it, so callers always get true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can schedule a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
