/*
 * Exposes the views of the need_help form as final typed fields, with static factories that either
 * inflate the layout or attach to an existing root. Each factory goes through ViewDataBinding's
 * inflateInternal or bind with R.layout.need_help, so those calls decide which concrete binding is
 * created. The non-deprecated overloads only add DataBindingUtil's default component.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

/**
 * Typed holder for R.layout.need_help, the help request form.
 */
public abstract class NeedHelpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  /**
   * A subclass must supply views in this parameter order. Swapping two arguments of the same type,
   * such as two of the four EditTexts, compiles but exposes the wrong view under each field.
   */
  protected NeedHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etEmail, EditText etFirstName, EditText etMessage, EditText etPhone,
      ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etMessage = etMessage;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
  }

  /**
   * Uses the default component. A null root leaves the result detached whatever attachToRoot says.
   */
  @NonNull
  public static NeedHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null component is passed on for any binding adapters the binding uses.
   * getDefaultComponent() stays null unless one was set with DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  @Deprecated
  public static NeedHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NeedHelpBinding>inflateInternal(inflater, R.layout.need_help, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent. The caller attaches the returned root.
   */
  @NonNull
  public static NeedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeedHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false behaves like the three-argument form called with a null root.
    return ViewDataBinding.<NeedHelpBinding>inflateInternal(inflater, R.layout.need_help, null, false, component);
  }

  /**
   * The view must be the root of an already inflated need_help layout.
   */
  public static NeedHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NeedHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from need_help, the layout id passed alongside it.
    return (NeedHelpBinding)bind(component, view, R.layout.need_help);
  }
}
