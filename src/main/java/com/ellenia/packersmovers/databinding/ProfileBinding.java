/*
 * Gives typed access to the profile form's views: two app bars, a back image, a circular profile
 * image, the name, email, phone and address fields, a country-code picker, three LinearLayout
 * containers, a heading text and a sign-up button. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.profile. The overloads without a
 * component pass DataBindingUtil's default one. The fields are final and set once by the
 * constructor from views its subclass looks up, so callers read them but cannot swap them.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.google.android.material.appbar.AppBarLayout;
import com.rilixtech.CountryCodePicker;

/**
 * Typed holder for R.layout.profile, the customer's profile form.
 */
public abstract class ProfileBinding extends ViewDataBinding {
  /**
   * appBar and appBarProfile are both AppBarLayout, so swapping their constructor arguments would
   * compile and run but store each view under the other's name.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppBarLayout appBarProfile;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBackProfile;

  @NonNull
  public final ImageViewCircular ivProfile;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llConfPass;

  @NonNull
  public final LinearLayout llPass;

  @NonNull
  public final TextView tvText;

  /**
   * The fifteen view parameters must arrive in this order, which the subclass matches slot by
   * slot. With five EditText parameters in a row, a misordered argument would quietly store the
   * wrong field rather than fail.
   */
  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppBarLayout appBarProfile, Button btnSignUp, CountryCodePicker ccp,
      EditText etAddress, EditText etEmail, EditText etFirstName, EditText etLastName,
      EditText etPhone, ImageView ivBackProfile, ImageViewCircular ivProfile, LinearLayout llAddress,
      LinearLayout llConfPass, LinearLayout llPass, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appBarProfile = appBarProfile;
    this.btnSignUp = btnSignUp;
    this.ccp = ccp;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhone = etPhone;
    this.ivBackProfile = ivBackProfile;
    this.ivProfile = ivProfile;
    this.llAddress = llAddress;
    this.llConfPass = llConfPass;
    this.llPass = llPass;
    this.tvText = tvText;
  }

  /**
   * Uses the default component. A null root leaves the result detached whatever attachToRoot says.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.profile. The view is attached to root only when root is non-null and
    // attachToRoot is true.
    return ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.profile, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent. The caller attaches the returned root.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.profile, null, false, component);
  }

  /**
   * The view must be the root of an already inflated profile layout.
   */
  public static ProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from R.layout.profile, and the cast relies on that
    // layout id matching.
    return (ProfileBinding)bind(component, view, R.layout.profile);
  }
}
