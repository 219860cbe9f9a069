/*
 * Gives typed access to every id-bearing view in the list_item_near_deliveries row layout, and
 * offers static factories that either inflate that layout or wrap a view that is already inflated.
 * The non-deprecated inflate and bind overloads pass the library's default component to the
 * deprecated overloads, which then call into ViewDataBinding with this layout's id. The library
 * builds ListItemNearDeliveriesBindingImpl, and that class hands the located views to the
 * protected constructor. Every field is final and set exactly once there, so an adapter can keep
 * the binding and reach the buttons and text views with no further lookups.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;
import com.ellenia.packersmovers.utils.ImageViewCircular;

public abstract class ListItemNearDeliveriesBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivPick;

  @NonNull
  public final ImageViewCircular ivProfile;

  /**
   * The tv prefix does not make this a text view: it is declared as an ImageView, so only image
   * operations apply to it.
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
   * Views arrive in a fixed order, from barrierBottom through viewHori, and the subclass must cast
   * them from its slot array in that same order. A swapped argument of the same type, such as
   * btnAccept and btnCancel, would compile but wire the wrong view.
   */
  protected ListItemNearDeliveriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBottom, Button btnAccept, Button btnCancel, Button btnOpen, Guideline guideline2,
      ImageView ivDrop, ImageView ivPick, ImageViewCircular ivProfile, ImageView tvDetail,
      TextView tvDrop, TextView tvDropText, TextView tvName, TextView tvPick, TextView tvPickText,
      TextView tvPrice, TextView tvTime, View view, View viewHori) {
    // _localFieldCount tells the library how many observable fields this binding watches. The only
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBottom = barrierBottom;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.btnOpen = btnOpen;
    this.guideline2 = guideline2;
    this.ivDrop = ivDrop;
    this.ivPick = ivPick;
    this.ivProfile = ivProfile;
    this.tvDetail = tvDetail;
    this.tvDrop = tvDrop;
    this.tvDropText = tvDropText;
    this.tvName = tvName;
    this.tvPick = tvPick;
    this.tvPickText = tvPickText;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.view = view;
    this.viewHori = viewHori;
  }

  @NonNull
  public static ListItemNearDeliveriesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, LayoutInflater still uses parent to resolve the root's layout
    // params but does not add the row to it. RecyclerView adapters need exactly that.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemNearDeliveriesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.list_item_near_deliveries and returns the binding the
    // library creates for that layout id, already typed through the explicit type argument.
    return ViewDataBinding.<ListItemNearDeliveriesBinding>inflateInternal(inflater, R.layout.list_item_near_deliveries, parent, attachToParent, component);
  }

  @NonNull
  public static ListItemNearDeliveriesBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root's layout_width and layout_height are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListItemNearDeliveriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null with false gives the same result as the parentless overload above: a detached
    // row with no parent layout params.
    return ViewDataBinding.<ListItemNearDeliveriesBinding>inflateInternal(inflater, R.layout.list_item_near_deliveries, null, false, component);
  }

  public static ListItemNearDeliveriesBinding bind(@NonNull View view) {
    // Use this for a view that was inflated without data binding. The view must be the root of
    // list_item_near_deliveries.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemNearDeliveriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding returns a general binding, and this cast
    // narrows it. The cast holds only if the view really came from this layout.
    return (ListItemNearDeliveriesBinding)bind(component, view, R.layout.list_item_near_deliveries);
  }
}
