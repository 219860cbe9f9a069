/*
 * Declares the view fields of the activity_main binding and the static entry points that create
 * one. The constructor only stores the views it is given: ActivityMainBindingImpl finds them with
 * mapBindings and passes them in. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_main, and both bind overloads end in ViewDataBinding.bind with that
 * layout id. The overloads without a component just add the default component.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ellenia.packersmovers.R;
import com.ellenia.packersmovers.utils.ImageViewCircular;

/**
 * Typed holder for R.layout.activity_main, MainActivity's drawer screen. The root DrawerLayout
 * has an id, so it is a field too (drawerLayout, bound to slot 0).
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * The subclass casts its slot to ImageViewCircular, so the view in the layout must be of that
   * class, or a ClassCastException is thrown when the binding is built.
   */
  @NonNull
  public final ImageViewCircular ivProfile;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters run in name order, and the subclass's casts must match it. toolbarTitle and tvName
   * are both TextView, so swapping their arguments would still compile but bind the wrong views.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerMain, DrawerLayout drawerLayout, ImageViewCircular ivProfile,
      RecyclerView rvMenu, Toolbar toolbar, TextView toolbarTitle, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMain = containerMain;
    this.drawerLayout = drawerLayout;
    this.ivProfile = ivProfile;
    this.rvMenu = rvMenu;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvName = tvName;
  }

  /**
   * Uses the default component. A null root leaves the result detached whatever attachToRoot says.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent. The caller attaches the returned root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent together with attachToRoot false returns the inflated root unattached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_main layout.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
