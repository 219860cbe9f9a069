/*
 * Exposes the twelve views of change_password that have ids as final fields, plus the factories
 * that create a binding for it. Each public factory takes DataBindingUtil's default component and
 * passes it to a deprecated overload. That overload gives R.layout.change_password to
 * ViewDataBinding's inflateInternal or bind. ViewDataBinding builds the concrete binding, whose
 * constructor passes the views it found to the protected constructor here. The class keeps no
 * state beyond these references, which are set once and never reassigned.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

/**
 * Typed holder for R.layout.change_password. One layout serves both the forgot-password mode
 * (email row only) and the change-password mode (old, new and confirm rows).
 */
public abstract class ChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etPassword;

  /**
   * A Guideline positions other children of a ConstraintLayout and draws nothing; it is a field
   * only because it carries an id.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llConfPass;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llNewPass;

  @NonNull
  public final LinearLayout llOldPass;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Parameters follow alphabetical field order, not screen order; adding a view with an id changes
   * both this signature and ChangePasswordBindingImpl's call to it.
   */
  protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etConfirmPassword, EditText etEmail, EditText etOldPassword,
      EditText etPassword, Guideline guideline7, ImageView ivBack, LinearLayout llConfPass,
      LinearLayout llEmail, LinearLayout llNewPass, LinearLayout llOldPass, TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etOldPassword = etOldPassword;
    this.etPassword = etPassword;
    this.guideline7 = guideline7;
    this.ivBack = ivBack;
    this.llConfPass = llConfPass;
    this.llEmail = llEmail;
    this.llNewPass = llNewPass;
    this.llOldPass = llOldPass;
    this.tvWelcome = tvWelcome;
  }

  /**
   * Uses the default component. A null root leaves the result detached whatever attachToRoot says.
   */
  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding ViewDataBinding builds, and the type argument assumes
    // that binding is a ChangePasswordBinding.
    return ViewDataBinding.<ChangePasswordBinding>inflateInternal(inflater, R.layout.change_password, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent. The caller attaches the returned root.
   */
  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, LayoutInflater makes no LayoutParams from the root's layout_ attributes, so
    // whatever adds the root later decides its size.
    return ViewDataBinding.<ChangePasswordBinding>inflateInternal(inflater, R.layout.change_password, null, false, component);
  }

  /**
   * The view must be the root of an already inflated change_password layout.
   */
  public static ChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on change_password being registered to this binding type.
    return (ChangePasswordBinding)bind(component, view, R.layout.change_password);
  }
}
