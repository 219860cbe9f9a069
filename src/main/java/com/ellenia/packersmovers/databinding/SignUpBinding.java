/*
 * Holds the fifteen id-bearing views of the sign_up layout as final fields and provides static
 * factories that inflate that layout or bind an existing root to it. Each factory without a
 * component argument forwards with DataBindingUtil.getDefaultComponent() to its deprecated
 * counterpart, which supplies R.layout.sign_up to ViewDataBinding. SignUpBindingImpl builds
 * instances by passing mapped views into the protected constructor.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;
import com.ellenia.packersmovers.utils.ImageViewCircular;
import com.rilixtech.CountryCodePicker;

/**
 * Typed holder for R.layout.sign_up, the customer sign-up form.
 */
public abstract class SignUpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final CheckBox cbTerms;

  /**
   * Typed as the com.rilixtech CountryCodePicker, so SignUpBindingImpl's cast of slot 6 throws a
   * ClassCastException at construction if the layout puts a different widget under that id.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  /**
   * ImageViewCircular is this app's own view class from its utils package, and SignUpBindingImpl
   * casts slot 2 to it.
   */
  @NonNull
  public final ImageViewCircular ivProfile;

  @NonNull
  public final LinearLayout llPass;

  @NonNull
  public final TextView tvConfirmPasswordText;

  @NonNull
  public final TextView tvPasswordText;

  /**
   * Parameters are in alphabetical order of field name, and SignUpBindingImpl supplies them by
   * position. Seven of them are EditText, so swapping two of those still compiles but would, for
   * example, put the email box in etFirstName.
   */
  protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignUp, CheckBox cbTerms, CountryCodePicker ccp, EditText etAddress,
      EditText etConfirmPassword, EditText etEmail, EditText etFirstName, EditText etLastName,
      EditText etPassword, EditText etPhone, ImageView ivBack, ImageViewCircular ivProfile,
      LinearLayout llPass, TextView tvConfirmPasswordText, TextView tvPasswordText) {
    // _localFieldCount is the number of observable fields the subclass watches; SignUpBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
    this.cbTerms = cbTerms;
    this.ccp = ccp;
    this.etAddress = etAddress;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivProfile = ivProfile;
    this.llPass = llPass;
    this.tvConfirmPasswordText = tvConfirmPasswordText;
    this.tvPasswordText = tvPasswordText;
  }

  /**
   * Uses the default component. A null root leaves the result detached whatever attachToRoot says.
   */
  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignUpBinding>inflateInternal(inflater, R.layout.sign_up, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent. The caller attaches the returned root.
   */
  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SignUpBinding>inflateInternal(inflater, R.layout.sign_up, null, false, component);
  }

  /**
   * The view must be the root of an already inflated sign_up layout.
   */
  public static SignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the layout id decides
    // which binding class is created for the view.
    return (SignUpBinding)bind(component, view, R.layout.sign_up);
  }
}
