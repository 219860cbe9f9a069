/*
 * Gives typed access to the views of the list_item_notification row and offers static factories
 * that inflate that layout or wrap a view already inflated from it. The non-deprecated overloads
 * supply DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding with R.layout.list_item_notification. The library constructs
 * ListItemNotificationBindingImpl, which fills the fields through the protected constructor. Each
 * field is final and non-null, so holders can read them directly after inflation.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;
import com.ellenia.packersmovers.utils.ImageViewCircular;

public abstract class ListItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivPick;

  @NonNull
  public final ImageViewCircular ivProfile;

  /**
   * In this row, tvDetail is a TextView, so it can show text, unlike the image-typed field of the
   * same name in the near-deliveries row.
   */
  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDrop;

  @NonNull
  public final TextView tvDropText;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPick;

  @NonNull
  public final TextView tvPickText;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view;

  @NonNull
  public final View viewHori;

  /**
   * Parameter order, from ivDrop through viewHori, is a contract with
   * ListItemNotificationBindingImpl, which casts its slots in this sequence. Reordering same-typed
   * TextViews would silently swap texts.
   */
  protected ListItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDrop, ImageView ivPick, ImageViewCircular ivProfile, TextView tvDetail,
      TextView tvDrop, TextView tvDropText, TextView tvMessage, TextView tvName, TextView tvOrderId,
      TextView tvPick, TextView tvPickText, TextView tvPrice, TextView tvTime, View view,
      View viewHori) {
    // The local field count is passed on unchanged. The subclass supplies 0 because nothing is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDrop = ivDrop;
    this.ivPick = ivPick;
    this.ivProfile = ivProfile;
    this.tvDetail = tvDetail;
    this.tvDrop = tvDrop;
    this.tvDropText = tvDropText;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvOrderId = tvOrderId;
    this.tvPick = tvPick;
    this.tvPickText = tvPickText;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.view = view;
    this.viewHori = viewHori;
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent lends layout params, but adding the row is left to
    // the caller, such as a RecyclerView.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the notification layout and returns the binding that the library creates for that
    // layout id.
    return ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, R.layout.list_item_notification, parent, attachToParent, component);
  }

  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML size attributes have no container to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned row is detached and has no parent layout
    // params.
    return ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, R.layout.list_item_notification, null, false, component);
  }

  public static ListItemNotificationBinding bind(@NonNull View view) {
    // The view passed in must be the root of a list_item_notification inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general binding. This narrowing cast is valid only for views
    // from this layout.
    return (ListItemNotificationBinding)bind(component, view, R.layout.list_item_notification);
  }
}
