/*
 * Gives code a typed handle on an inflated activity_splash layout and its containerSplash frame.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads that take one. Those pass R.layout.activity_splash to
 * ViewDataBinding.inflateInternal, or to ViewDataBinding's bind when the view already exists. The
 * abstract class only stores the frame; a concrete subclass finds that view and passes it to the
 * constructor.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

/**
 * Typed holder for R.layout.activity_splash. Its only view with an id is the frame that
 * SplashActivity puts its fragments in, containerSplash.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerSplash;

  /**
   * The subclass passes the frame it found for the container id. The field is final, so the
   * binding keeps that same view for as long as it exists.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerSplash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSplash = containerSplash;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given: root is null and attachToRoot is false, so the caller must add the
    // returned root to the view tree.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_splash layout.
   */
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
