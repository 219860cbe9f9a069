/*
 * Exposes every id-tagged view of the login layout as a final, non-null field, so callers reach
 * its widgets without looking them up. A concrete subclass passes the views in through the
 * protected constructor. The static inflate overloads all end in inflateInternal with the login
 * layout id, and the bind overloads wrap a view that is already inflated. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class LoginBinding extends ViewDataBinding {

    @NonNull
    public final AdView adView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button btnGmail;

    @NonNull
    public final Button btnOtp;

    @NonNull
    public final Button btnSignIn;

    @NonNull
    public final ConstraintLayout ctSocial;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llEmail;

    @NonNull
    public final LinearLayout llPass;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvDont;

    @NonNull
    public final TextView tvDrive;

    @NonNull
    public final TextView tvEasy;

    @NonNull
    public final TextView tvEmailText;

    @NonNull
    public final TextView tvFacebook;

    @NonNull
    public final TextView tvForgotPassword;

    @NonNull
    public final TextView tvOtp;

    @NonNull
    public final TextView tvPasswordText;

    @NonNull
    public final TextView tvSignup;

    @NonNull
    public final TextView tvWelcome;

    /**
     * Stores the views in the order the subclass passes them. Positions must match that subclass's
     * casts, or a widget lands in the wrong field, or the cast fails when the types differ.
     * _localFieldCount sizes the parent's table of observed fields.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AdView adView, AppBarLayout appBar, Button btnGmail, Button btnOtp, Button btnSignIn,
            ConstraintLayout ctSocial, EditText etPassword, EditText etPhone, Guideline guideline,
            Guideline guideline2, Guideline guideline3, ImageView ivBack,
            LinearLayout llEmail, LinearLayout llPass, Space space, TextView tvDont,
            TextView tvDrive, TextView tvEasy, TextView tvEmailText, TextView tvFacebook,
            TextView tvForgotPassword, TextView tvOtp, TextView tvPasswordText, TextView tvSignup,
            TextView tvWelcome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.appBar = appBar;
        this.btnGmail = btnGmail;
        this.btnOtp = btnOtp;
        this.btnSignIn = btnSignIn;
        this.ctSocial = ctSocial;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.ivBack = ivBack;
        this.llEmail = llEmail;
        this.llPass = llPass;
        this.space = space;
        this.tvDont = tvDont;
        this.tvDrive = tvDrive;
        this.tvEasy = tvEasy;
        this.tvEmailText = tvEmailText;
        this.tvFacebook = tvFacebook;
        this.tvForgotPassword = tvForgotPassword;
        this.tvOtp = tvOtp;
        this.tvPasswordText = tvPasswordText;
        this.tvSignup = tvSignup;
        this.tvWelcome = tvWelcome;
    }

    /**
     * Inflates the login layout with the default component. When attachToRoot is true the new root
     * is added to root. When it is false, root can still supply layout params and the caller adds
     * the view itself.
     */
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant that takes the caller's component. The fixed layout id decides which concrete
     * binding inflateInternal builds, and that binding is cast to this type.
     */
    @Deprecated
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against any container.
     */
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the returned root detached until the caller
        // places it.
        return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from the login layout, using the default component.
     */
    public static LoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view's layout tag must match R.layout.login for the library to produce a binding.
        // The cast relies on that binding being the login one.
        return (LoginBinding)bind(component, view, R.layout.login);
    }
}
