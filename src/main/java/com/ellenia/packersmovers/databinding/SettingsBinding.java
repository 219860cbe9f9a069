/*
 * Gives typed access to the settings layout's email switch, notification switch and
 * change-password text. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.settings. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). SettingsBindingImpl hands the found views to the
 * protected constructor.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

/**
 * Typed holder for R.layout.settings: the two preference switches and the change-password link.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final Switch switchEmail;

  @NonNull
  public final Switch switchNotification;

  @NonNull
  public final TextView tvChangePassword;

  /**
   * The view parameters must stay in this order, because SettingsBindingImpl passes mapped slots
   * 1, 2 and 3 in it; a reorder on one side only puts the wrong view in a field or fails a cast.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchEmail, Switch switchNotification, TextView tvChangePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchEmail = switchEmail;
    this.switchNotification = switchNotification;
    this.tvChangePassword = tvChangePassword;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component so that callers need not name the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is whatever binding class is registered for R.layout.settings, typed here as
    // SettingsBinding.
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.settings, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, any layout_ attributes on the root are not turned into layout params until
    // the caller attaches it.
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.settings, null, false, component);
  }

  /**
   * The view must be the root of an already inflated settings layout.
   */
  public static SettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while R.layout.settings maps to a SettingsBinding subclass.
    return (SettingsBinding)bind(component, view, R.layout.settings);
  }
}
