/*
 * Exposes the views of the moving_details layout as typed, final fields and provides static
 * factories that inflate the layout or bind to a view already inflated from it. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to those that take
 * one. Each path ends in either ViewDataBinding.inflateInternal or the base bind, keyed on
 * R.layout.moving_details. A concrete subclass finds the views and passes them to the protected
 * constructor, so every field holds its view from construction on. The class declares no layout
 * variables. Filling the list, images and prices, and handling clicks, are left to whoever holds
 * the binding.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellenia.packersmovers.R;
import com.ellenia.packersmovers.utils.ImageViewCircular;

/**
 * Abstract, so the subclass handles view lookup and callers rely only on these fields and the
 * factories.
 */
public abstract class MovingDetailsBinding extends ViewDataBinding {
  /**
   * Paired with btnDecline. The binding attaches no listeners, so the caller must wire both
   * buttons.
   */
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  /**
   * These address and stair fields have the same names as those in MovingDetailAddBinding, but
   * they belong to a separate layout, so each binding holds its own instances.
   */
  @NonNull
  public final CheckBox cbElevators;

  @NonNull
  public final CheckBox cbElevators2;

  @NonNull
  public final CheckBox cbStaircase;

  @NonNull
  public final CheckBox cbStaircase2;

  /**
   * A CardView from the androidx cardview library, typed as such so that card-specific setters are
   * available without a cast.
   */
  @NonNull
  public final CardView cvAddress;

  @NonNull
  public final EditText etDropoffLocation;

  @NonNull
  public final EditText etNumberStairs;

  @NonNull
  public final EditText etNumberStairs2;

  @NonNull
  public final EditText etPickupAddress;

  @NonNull
  public final EditText etUnitApartment;

  @NonNull
  public final EditText etUnitApartment2;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivPick;

  /**
   * Typed as the app's ImageViewCircular class from the utils package, so the subclass must find a
   * view of that class at this position.
   */
  @NonNull
  public final ImageViewCircular ivProfile;

  /**
   * The LinearLayout fields are held as plain references; this class sets no click handling on any
   * of them.
   */
  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llTotalItem;

  /**
   * The binding sets no adapter or layout manager, so the caller must supply both before the list
   * can show any items.
   */
  @NonNull
  public final RecyclerView rvPackage;

  /**
   * Unlike the other text fields, this name has no tv prefix, so look for it under totalQuantity,
   * not tvTotalQuantity.
   */
  @NonNull
  public final TextView totalQuantity;

  /**
   * The price TextViews only hold references; the binding formats and writes no text into them.
   */
  @NonNull
  public final TextView tvAidePrice;

  @NonNull
  public final TextView tvDriverPrice;

  @NonNull
  public final TextView tvDrop;

  @NonNull
  public final TextView tvDropText;

  @NonNull
  public final TextView tvDropoffLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberStairs;

  @NonNull
  public final TextView tvNumberStairs2;

  @NonNull
  public final TextView tvPick;

  @NonNull
  public final TextView tvPickText;

  @NonNull
  public final TextView tvPickupAddress;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUnitApartment;

  @NonNull
  public final TextView tvUnitApartment2;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewHori;

  /**
   * The 40 view parameters follow the alphabetical order of the field names. The subclass must
   * pass its mapped views in exactly this order, because long runs share a type (six EditTexts,
   * fourteen TextViews beginning with tv), and swapping two of them still compiles but wires the
   * wrong views.
   */
  protected MovingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, Button btnDecline, CheckBox cbElevators, CheckBox cbElevators2,
      CheckBox cbStaircase, CheckBox cbStaircase2, CardView cvAddress, EditText etDropoffLocation,
      EditText etNumberStairs, EditText etNumberStairs2, EditText etPickupAddress,
      EditText etUnitApartment, EditText etUnitApartment2, ImageView ivChat, ImageView ivDrop,
      ImageView ivPick, ImageViewCircular ivProfile, LinearLayout linearProfile,
      LinearLayout llCall, LinearLayout llChat, LinearLayout llMsg, LinearLayout llPhone,
      LinearLayout llTotalItem, RecyclerView rvPackage, TextView totalQuantity, TextView tvAidePrice,
      TextView tvDriverPrice, TextView tvDrop, TextView tvDropText, TextView tvDropoffLocation,
      TextView tvName, TextView tvNumberStairs, TextView tvNumberStairs2, TextView tvPick,
      TextView tvPickText, TextView tvPickupAddress, TextView tvTotalPrice, TextView tvUnitApartment,
      TextView tvUnitApartment2, View viewHori) {
    // The base class keeps the component, the root and the observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.cbElevators = cbElevators;
    this.cbElevators2 = cbElevators2;
    this.cbStaircase = cbStaircase;
    this.cbStaircase2 = cbStaircase2;
    this.cvAddress = cvAddress;
    this.etDropoffLocation = etDropoffLocation;
    this.etNumberStairs = etNumberStairs;
    this.etNumberStairs2 = etNumberStairs2;
    this.etPickupAddress = etPickupAddress;
    this.etUnitApartment = etUnitApartment;
    this.etUnitApartment2 = etUnitApartment2;
    this.ivChat = ivChat;
    this.ivDrop = ivDrop;
    this.ivPick = ivPick;
    this.ivProfile = ivProfile;
    this.linearProfile = linearProfile;
    this.llCall = llCall;
    this.llChat = llChat;
    this.llMsg = llMsg;
    this.llPhone = llPhone;
    this.llTotalItem = llTotalItem;
    this.rvPackage = rvPackage;
    this.totalQuantity = totalQuantity;
    this.tvAidePrice = tvAidePrice;
    this.tvDriverPrice = tvDriverPrice;
    this.tvDrop = tvDrop;
    this.tvDropText = tvDropText;
    this.tvDropoffLocation = tvDropoffLocation;
    this.tvName = tvName;
    this.tvNumberStairs = tvNumberStairs;
    this.tvNumberStairs2 = tvNumberStairs2;
    this.tvPick = tvPick;
    this.tvPickText = tvPickText;
    this.tvPickupAddress = tvPickupAddress;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnitApartment = tvUnitApartment;
    this.tvUnitApartment2 = tvUnitApartment2;
    this.viewHori = viewHori;
  }

  @NonNull
  public static MovingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater,ViewGroup,boolean)} if you do not need
   * to pass DataBindingComponent instance explicitly.
   */
  @Deprecated
  @NonNull
  public static MovingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates moving_details and builds the binding for its root; when
    // attachToRoot is true, the views are also added to root.
    return ViewDataBinding.<MovingDetailsBinding>inflateInternal(inflater, R.layout.moving_details, root, attachToRoot, component);
  }

  @NonNull
  public static MovingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation as the three-argument overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if you do not need
   * to pass DataBindingComponent instance explicitly.
   */
  @Deprecated
  @NonNull
  public static MovingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller decides where the root view goes.
    return ViewDataBinding.<MovingDetailsBinding>inflateInternal(inflater, R.layout.moving_details, null, false, component);
  }

  @NonNull
  public static MovingDetailsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated moving_details layout, because the lookup uses that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if you do not need
   * to pass DataBindingComponent instance explicitly.
   */
  @Deprecated
  @NonNull
  public static MovingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (MovingDetailsBinding)bind(component, view, R.layout.moving_details);
  }
}
