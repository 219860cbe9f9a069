/*
 * Gives typed access to the welcome layout's btnCustomer and btnDriver buttons. Each public
 * factory either adds the default component or delegates to ViewDataBinding with R.layout.welcome.
 * WelcomeBindingImpl maps the layout and passes the found views to the protected constructor.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

/**
 * Typed holder for R.layout.welcome, the first screen of a logged-out user: btnCustomer and
 * btnDriver choose how the app is used.
 */
public abstract class WelcomeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCustomer;

  @NonNull
  public final Button btnDriver;

  /**
   * The parameter order must match WelcomeBindingImpl, which passes slot 1 (btn_customer) and then
   * slot 2 (btn_driver); swapping only one side would swap the two buttons.
   */
  protected WelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCustomer, Button btnDriver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCustomer = btnCustomer;
    this.btnDriver = btnDriver;
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root.
    return ViewDataBinding.<WelcomeBinding>inflateInternal(inflater, R.layout.welcome, root, attachToRoot, component);
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it.
    return ViewDataBinding.<WelcomeBinding>inflateInternal(inflater, R.layout.welcome, null, false, component);
  }

  /**
   * The view must be the root of an already inflated welcome layout.
   */
  public static WelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.welcome being mapped to a WelcomeBinding subclass.
    return (WelcomeBinding)bind(component, view, R.layout.welcome);
  }
}
