/*
 * Gives code a typed handle on an inflated activity_paystack layout. Each inflate overload without
 * a component fills in DataBindingUtil.getDefaultComponent() and delegates to a deprecated
 * overload, which passes R.layout.activity_paystack to ViewDataBinding.inflateInternal. The bind
 * overloads follow the same path through ViewDataBinding's bind. The class is abstract, and
 * ActivityPaystackBindingImpl is the subclass that maps the root view and calls the constructor.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

/**
 * Typed holder for R.layout.activity_paystack. No view in that layout has an id, so it has no
 * view fields.
 */
public abstract class ActivityPaystackBinding extends ViewDataBinding {
  /**
   * ActivityPaystackBindingImpl passes 0 as the local field count because this layout has no
   * variables to observe.
   */
  protected ActivityPaystackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPaystackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaystackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaystackBinding>inflateInternal(inflater, R.layout.activity_paystack, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaystackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaystackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Works like the four-argument overload with root null and attachToRoot false, so the caller
    // must attach the returned root itself.
    return ViewDataBinding.<ActivityPaystackBinding>inflateInternal(inflater, R.layout.activity_paystack, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_paystack layout.
   */
  public static ActivityPaystackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaystackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for this view.
    return (ActivityPaystackBinding)bind(component, view, R.layout.activity_paystack);
  }
}
