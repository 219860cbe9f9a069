/*
 * Builds a DriverSignUpBinding by walking an inflated driver_sign_up tree once and handing each
 * found view to the parent constructor. The static table sViewsWithIds gives every view ID a slot
 * number. mapBindings fills a 60-slot array from that table: slot 0 is the root ConstraintLayout
 * and slots 1 to 59 are the ID-bearing views. The layout declares no variables or observed fields.
 * So the dirty-flag methods only record whether a rebind is pending, and executeBindings has
 * nothing to apply beyond clearing that flag.
 */
package com.ellenia.packersmovers.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;
import com.google.android.material.appbar.AppBarLayout;

public class DriverSignUpBindingImpl extends DriverSignUpBinding {

    /**
     * No included sub-layouts are mapped, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The key is a view's resource ID and the value is its slot in the bindings array; each slot
     * must be unique and below the array size passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 59 without gaps and slot 0 is kept for the root; a new view would
        // need slot 60 and a size of 61 in the constructor, or filling it would overrun the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_profile, 1);
        sViewsWithIds.put(R.id.iv_back_profile, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_text1, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
        sViewsWithIds.put(R.id.tv_text, 9);
        sViewsWithIds.put(R.id.iv_profile, 10);
        sViewsWithIds.put(R.id.ll_name, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.et_first_name, 13);
        sViewsWithIds.put(R.id.ll_email, 14);
        sViewsWithIds.put(R.id.tv_email_text, 15);
        sViewsWithIds.put(R.id.et_email, 16);
        sViewsWithIds.put(R.id.ll_phone, 17);
        sViewsWithIds.put(R.id.ccp, 18);
        sViewsWithIds.put(R.id.tv_phone_text, 19);
        sViewsWithIds.put(R.id.et_phone, 20);
        sViewsWithIds.put(R.id.ll_pass, 21);
        sViewsWithIds.put(R.id.tv_password_text, 22);
        sViewsWithIds.put(R.id.et_password, 23);
        sViewsWithIds.put(R.id.ll_conf_pass, 24);
        sViewsWithIds.put(R.id.tv_confirm_password_text, 25);
        sViewsWithIds.put(R.id.et_confirm_password, 26);
        sViewsWithIds.put(R.id.ll_license, 27);
        sViewsWithIds.put(R.id.tv_license_text, 28);
        sViewsWithIds.put(R.id.et_license, 29);
        sViewsWithIds.put(R.id.tv_gender_text, 30);
        sViewsWithIds.put(R.id.rl_vehicle, 31);
        sViewsWithIds.put(R.id.sp_vehicle, 32);
        sViewsWithIds.put(R.id.iv_vehicle, 33);
        sViewsWithIds.put(R.id.ll_plate, 34);
        sViewsWithIds.put(R.id.tv_plate_text, 35);
        sViewsWithIds.put(R.id.et_plate_no, 36);
        sViewsWithIds.put(R.id.ll_address, 37);
        sViewsWithIds.put(R.id.tv_address_text, 38);
        sViewsWithIds.put(R.id.et_address, 39);
        sViewsWithIds.put(R.id.tv_photo_text, 40);
        sViewsWithIds.put(R.id.cv_front, 41);
        sViewsWithIds.put(R.id.iv_front, 42);
        sViewsWithIds.put(R.id.cv_back, 43);
        sViewsWithIds.put(R.id.iv_image_back, 44);
        sViewsWithIds.put(R.id.cb_terms, 45);
        sViewsWithIds.put(R.id.cb_help_aide, 46);
        sViewsWithIds.put(R.id.ll_help_aide, 47);
        sViewsWithIds.put(R.id.iv_profile_help, 48);
        sViewsWithIds.put(R.id.ll_help_name, 49);
        sViewsWithIds.put(R.id.tv_help_name, 50);
        sViewsWithIds.put(R.id.et_help_first_name, 51);
        sViewsWithIds.put(R.id.ll_help_email, 52);
        sViewsWithIds.put(R.id.tv_help_email_text, 53);
        sViewsWithIds.put(R.id.et_help_email, 54);
        sViewsWithIds.put(R.id.ll_help_phone, 55);
        sViewsWithIds.put(R.id.ccp_help, 56);
        sViewsWithIds.put(R.id.tv_help_phone_text, 57);
        sViewsWithIds.put(R.id.et_help_phone, 58);
        sViewsWithIds.put(R.id.btn_sign_up, 59);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Public entry point. mapBindings scans root for the root view and for every ID in
     * sViewsWithIds and returns them in an Object[60] indexed by slot; the private constructor
     * then unpacks that array.
     */
    public DriverSignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot that sViewsWithIds gave that view, but the arguments follow the
     * parent's alphabetical parameter order, not slot order. For example, appBar comes first yet
     * reads slot 4, while appBarProfile comes second and reads slot 1. If a slot holds a view of
     * another type, the cast throws ClassCastException here.
     */
    private DriverSignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing in this layout is observed for changes.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[4]
            , (AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[59]
            , (android.widget.CheckBox) bindings[46]
            , (android.widget.CheckBox) bindings[45]
            , (com.rilixtech.CountryCodePicker) bindings[18]
            , (com.rilixtech.CountryCodePicker) bindings[56]
            , (CardView) bindings[43]
            , (CardView) bindings[41]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[54]
            , (android.widget.EditText) bindings[51]
            , (android.widget.EditText) bindings[58]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[36]
            , (Guideline) bindings[7]
            , (Guideline) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (com.ellenia.packersmovers.utils.ImageViewCircular) bindings[10]
            , (com.ellenia.packersmovers.utils.ImageViewCircular) bindings[48]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.Spinner) bindings[32]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the layout root; the parent has no public field for it, so it is kept
        // privately here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tag on the root was only needed while mapping, so it is cleared.
        this.mboundView0.setTag(null);
        // setRootTag records this binding on root, so a later lookup from the same view, such as
        // DataBindingUtil.getBinding, finds this instance.
        setRootTag(root);
        // Marks the binding dirty and asks for the first executeBindings, which here only clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags starts at all ones from its initializer, which runs right after the super
        // call; this assignment narrows it to the single bit 0x1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request is never made while holding it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment invalidateAll sets the bit until executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored; the method returns true for any
        // variableId and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so a change callback never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no binding expressions there is nothing to apply; clearing the flags under the lock
        // is what makes hasPendingBindings report false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
