/*
 * Holds direct references to the views of the driver_sign_up layout, so screen code can reach each
 * one without looking it up by ID. The static inflate and bind methods are the entry points. Each
 * one ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.driver_sign_up, which builds the concrete binding, and that binding runs the protected
 * constructor to fill every field. The fields are final and set once in that constructor, so a
 * binding points at the same view objects for its whole life. Inflating the layout again gives a
 * new binding rather than updating this one.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;
import com.ellenia.packersmovers.utils.ImageViewCircular;
import com.google.android.material.appbar.AppBarLayout;
import com.rilixtech.CountryCodePicker;

/**
 * Abstract, so the binding the static methods return is a subclass that knows how to find each
 * view in the inflated tree; callers only hold it by this type.
 */
public abstract class DriverSignUpBinding extends ViewDataBinding {
  /**
   * Each view field is non-null and takes the constructor argument of the same name; fields are
   * declared alphabetically, and the constructor takes its arguments in that same order.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppBarLayout appBarProfile;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final CheckBox cbHelpAide;

  @NonNull
  public final CheckBox cbTerms;

  /**
   * There are two separate CountryCodePicker instances; ccpHelp is one of the Help-prefixed fields
   * and is a different object from ccp.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CountryCodePicker ccpHelp;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final CardView cvFront;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etHelpEmail;

  @NonNull
  public final EditText etHelpFirstName;

  @NonNull
  public final EditText etHelpPhone;

  @NonNull
  public final EditText etLicense;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPlateNo;

  /**
   * These are ConstraintLayout guidelines, positioning anchors that carry an ID and so are exposed
   * like the other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackProfile;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivImageBack;

  /**
   * Typed to the project's ImageViewCircular rather than ImageView, so any methods of that class
   * can be called on these two fields without a cast.
   */
  @NonNull
  public final ImageViewCircular ivProfile;

  @NonNull
  public final ImageViewCircular ivProfileHelp;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llConfPass;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llHelpAide;

  @NonNull
  public final LinearLayout llHelpEmail;

  @NonNull
  public final LinearLayout llHelpName;

  @NonNull
  public final LinearLayout llHelpPhone;

  @NonNull
  public final LinearLayout llLicense;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPass;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPlate;

  @NonNull
  public final RelativeLayout rlVehicle;

  /**
   * Nothing in this class sets an adapter or selection on the spinner; whoever uses the binding
   * must supply them.
   */
  @NonNull
  public final Spinner spVehicle;

  @NonNull
  public final TextView tvAddressText;

  @NonNull
  public final TextView tvConfirmPasswordText;

  @NonNull
  public final TextView tvEmailText;

  @NonNull
  public final TextView tvGenderText;

  @NonNull
  public final TextView tvHelpEmailText;

  @NonNull
  public final TextView tvHelpName;

  @NonNull
  public final TextView tvHelpPhoneText;

  @NonNull
  public final TextView tvLicenseText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPasswordText;

  @NonNull
  public final TextView tvPhoneText;

  @NonNull
  public final TextView tvPhotoText;

  @NonNull
  public final TextView tvPlateText;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by a subclass after it has located all views. _localFieldCount goes to
   * ViewDataBinding and sizes its table of observed fields. Every other argument is stored
   * unchanged in the field of the same name, so passing two views of the same type in swapped
   * order would bind the wrong view without any type error.
   */
  protected DriverSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppBarLayout appBarProfile, Button btnSignUp, CheckBox cbHelpAide,
      CheckBox cbTerms, CountryCodePicker ccp, CountryCodePicker ccpHelp, CardView cvBack,
      CardView cvFront, EditText etAddress, EditText etConfirmPassword, EditText etEmail,
      EditText etFirstName, EditText etHelpEmail, EditText etHelpFirstName, EditText etHelpPhone,
      EditText etLicense, EditText etPassword, EditText etPhone, EditText etPlateNo,
      Guideline guideline, Guideline guideline2, ImageView ivBack, ImageView ivBackProfile,
      ImageView ivFront, ImageView ivImageBack, ImageViewCircular ivProfile,
      ImageViewCircular ivProfileHelp, ImageView ivVehicle, LinearLayout llAddress,
      LinearLayout llConfPass, LinearLayout llEmail, LinearLayout llHelpAide,
      LinearLayout llHelpEmail, LinearLayout llHelpName, LinearLayout llHelpPhone,
      LinearLayout llLicense, LinearLayout llName, LinearLayout llPass, LinearLayout llPhone,
      LinearLayout llPlate, RelativeLayout rlVehicle, Spinner spVehicle, TextView tvAddressText,
      TextView tvConfirmPasswordText, TextView tvEmailText, TextView tvGenderText,
      TextView tvHelpEmailText, TextView tvHelpName, TextView tvHelpPhoneText,
      TextView tvLicenseText, TextView tvName, TextView tvPasswordText, TextView tvPhoneText,
      TextView tvPhotoText, TextView tvPlateText, TextView tvText, TextView tvText1,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appBarProfile = appBarProfile;
    this.btnSignUp = btnSignUp;
    this.cbHelpAide = cbHelpAide;
    this.cbTerms = cbTerms;
    this.ccp = ccp;
    this.ccpHelp = ccpHelp;
    this.cvBack = cvBack;
    this.cvFront = cvFront;
    this.etAddress = etAddress;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etHelpEmail = etHelpEmail;
    this.etHelpFirstName = etHelpFirstName;
    this.etHelpPhone = etHelpPhone;
    this.etLicense = etLicense;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etPlateNo = etPlateNo;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivBack = ivBack;
    this.ivBackProfile = ivBackProfile;
    this.ivFront = ivFront;
    this.ivImageBack = ivImageBack;
    this.ivProfile = ivProfile;
    this.ivProfileHelp = ivProfileHelp;
    this.ivVehicle = ivVehicle;
    this.llAddress = llAddress;
    this.llConfPass = llConfPass;
    this.llEmail = llEmail;
    this.llHelpAide = llHelpAide;
    this.llHelpEmail = llHelpEmail;
    this.llHelpName = llHelpName;
    this.llHelpPhone = llHelpPhone;
    this.llLicense = llLicense;
    this.llName = llName;
    this.llPass = llPass;
    this.llPhone = llPhone;
    this.llPlate = llPlate;
    this.rlVehicle = rlVehicle;
    this.spVehicle = spVehicle;
    this.tvAddressText = tvAddressText;
    this.tvConfirmPasswordText = tvConfirmPasswordText;
    this.tvEmailText = tvEmailText;
    this.tvGenderText = tvGenderText;
    this.tvHelpEmailText = tvHelpEmailText;
    this.tvHelpName = tvHelpName;
    this.tvHelpPhoneText = tvHelpPhoneText;
    this.tvLicenseText = tvLicenseText;
    this.tvName = tvName;
    this.tvPasswordText = tvPasswordText;
    this.tvPhoneText = tvPhoneText;
    this.tvPhotoText = tvPhotoText;
    this.tvPlateText = tvPlateText;
    this.tvText = tvText;
    this.tvText1 = tvText1;
    this.tvTitle = tvTitle;
  }

  /**
   * Short form that fills in the default binding component from DataBindingUtil and forwards to
   * the four-argument overload.
   */
  @NonNull
  public static DriverSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriverSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.driver_sign_up, adds it to root only when attachToRoot is
    // true, and returns the binding created for that layout; root may be null.
    return ViewDataBinding.<DriverSignUpBinding>inflateInternal(inflater, R.layout.driver_sign_up, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is never attached; the caller must place getRoot() into
   * a view hierarchy itself.
   */
  @NonNull
  public static DriverSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriverSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag are what make this overload parent-free.
    return ViewDataBinding.<DriverSignUpBinding>inflateInternal(inflater, R.layout.driver_sign_up, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from driver_sign_up instead of inflating a new one.
   */
  public static DriverSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriverSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build; the result only describes view
    // correctly if view is the root of a driver_sign_up tree.
    return (DriverSignUpBinding)bind(component, view, R.layout.driver_sign_up);
  }
}
