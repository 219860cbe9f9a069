/*
 * Gives typed access to three views of the list_item_parcel layout: two images and a Space. It
 * also offers static factories to inflate that layout or wrap an existing root. The non-deprecated
 * overloads add the default data binding component and forward to the deprecated ones, which pass
 * R.layout.list_item_parcel to ViewDataBinding. ListItemParcelBindingImpl fills the fields once
 * through the protected constructor.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

public abstract class ListItemParcelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivParcel;

  @NonNull
  public final Space space;

  /**
   * The subclass must pass the views in the order ivClose, ivParcel, space. Swapping the two
   * ImageViews would still compile.
   */
  protected ListItemParcelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivParcel, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivParcel = ivParcel;
    this.space = space;
  }

  @NonNull
  public static ListItemParcelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent supplies layout params only, and the caller or adapter
    // adds the view.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemParcelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the parcel layout and returns its binding, typed by the explicit type argument.
    return ViewDataBinding.<ListItemParcelBinding>inflateInternal(inflater, R.layout.list_item_parcel, parent, attachToParent, component);
  }

  @NonNull
  public static ListItemParcelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout size attributes are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemParcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false yield a detached parcel view.
    return ViewDataBinding.<ListItemParcelBinding>inflateInternal(inflater, R.layout.list_item_parcel, null, false, component);
  }

  public static ListItemParcelBinding bind(@NonNull View view) {
    // The view must be the root of a list_item_parcel inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemParcelBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the inherited result. The cast assumes the view came from this layout.
    return (ListItemParcelBinding)bind(component, view, R.layout.list_item_parcel);
  }
}
