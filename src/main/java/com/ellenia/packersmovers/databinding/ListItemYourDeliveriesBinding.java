/*
 * Gives typed access to the views of the list_item_your_deliveries row. That row has a chat button
 * and an OTP text field, and it has no price, time or guideline fields. Static factories either
 * inflate the layout or wrap an inflated root. The non-deprecated overloads pass the default data
 * binding component to the deprecated ones, which call ViewDataBinding with
 * R.layout.list_item_your_deliveries. The library's concrete binding fills the final fields
 * exactly once through the protected constructor, and adapters then read the fields directly.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;
import com.ellenia.packersmovers.utils.ImageViewCircular;

public abstract class ListItemYourDeliveriesBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivPick;

  @NonNull
  public final ImageViewCircular ivProfile;

  /**
   * Declared as an ImageView despite the tv prefix, so only image operations apply to it.
   */
  @NonNull
  public final ImageView tvDetail;

  @NonNull
  public final TextView tvDrop;

  @NonNull
  public final TextView tvDropText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOtp;

  @NonNull
  public final TextView tvPick;

  @NonNull
  public final TextView tvPickText;

  @NonNull
  public final View view;

  @NonNull
  public final View viewHori;

  /**
   * The concrete binding must supply the views in exactly this order. The five Buttons and the
   * TextViews share types, so a misordered argument compiles but binds the wrong widget.
   */
  protected ListItemYourDeliveriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierBottom, Button btnAccept, Button btnCancel, Button btnChat,
      Button btnOpen, ImageView ivDrop, ImageView ivPick, ImageViewCircular ivProfile,
      ImageView tvDetail, TextView tvDrop, TextView tvDropText, TextView tvName, TextView tvOtp,
      TextView tvPick, TextView tvPickText, View view, View viewHori) {
    // Passes the observed-field count up to the library unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBottom = barrierBottom;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.btnChat = btnChat;
    this.btnOpen = btnOpen;
    this.ivDrop = ivDrop;
    this.ivPick = ivPick;
    this.ivProfile = ivProfile;
    this.tvDetail = tvDetail;
    this.tvDrop = tvDrop;
    this.tvDropText = tvDropText;
    this.tvName = tvName;
    this.tvOtp = tvOtp;
    this.tvPick = tvPick;
    this.tvPickText = tvPickText;
    this.view = view;
    this.viewHori = viewHori;
  }

  @NonNull
  public static ListItemYourDeliveriesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent still provides layout params without receiving the row,
    // which suits RecyclerView adapters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemYourDeliveriesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the your-deliveries layout and returns the binding the library creates for it.
    return ViewDataBinding.<ListItemYourDeliveriesBinding>inflateInternal(inflater, R.layout.list_item_your_deliveries, parent, attachToParent, component);
  }

  @NonNull
  public static ListItemYourDeliveriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's size attributes have nothing to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemYourDeliveriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached row.
    return ViewDataBinding.<ListItemYourDeliveriesBinding>inflateInternal(inflater, R.layout.list_item_your_deliveries, null, false, component);
  }

  public static ListItemYourDeliveriesBinding bind(@NonNull View view) {
    // The view must be the root of a list_item_your_deliveries inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemYourDeliveriesBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the inherited bind result. The cast assumes the view came from this layout.
    return (ListItemYourDeliveriesBinding)bind(component, view, R.layout.list_item_your_deliveries);
  }
}
