/*
 * Declares the binding type for the courier_details layout: public final references to its accept
 * and decline buttons, the pickup and drop-off controls, profile and contact areas, a package list
 * and price labels. Static factories inflate the layout or wrap a view that was already inflated.
 * The protected constructor receives every view in alphabetical field order and stores each one
 * once, so the fields never change for the life of the binding. The inflate and bind factories
 * pass R.layout.courier_details to ViewDataBinding, which builds the concrete binding that
 * supplies the views.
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
 * Repeats the pickup and drop-off fields of CourierDetailAddBinding as separate fields of its own,
 * not by inheritance, so a change to the controls of one layout does not carry over to the other.
 */
public abstract class CourierDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final CheckBox cbByMe;

  @NonNull
  public final CheckBox cbElevators;

  @NonNull
  public final CheckBox cbElevators2;

  @NonNull
  public final CheckBox cbSomeone;

  @NonNull
  public final CheckBox cbStaircase;

  @NonNull
  public final CheckBox cbStaircase2;

  /**
   * The address card is typed as the androidx CardView, so the view with this id in
   * courier_details has to be that class.
   */
  @NonNull
  public final CardView cvAddress;

  @NonNull
  public final EditText etDropoffLocation;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etName2;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etNumber2;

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
   * Typed as the project's ImageViewCircular, so the view with this id in the layout has to be of
   * that class, not a plain ImageView.
   */
  @NonNull
  public final ImageViewCircular ivProfile;

  /**
   * The LinearLayout fields are containers, so callers work with them as whole blocks, for example
   * by setting visibility or click listeners on them.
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
   * This class only holds the RecyclerView; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final TextView totalQuantity;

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
  public final TextView tvName2;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumber2;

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

  @NonNull
  public final TextView tvUserName;

  /**
   * Held as a plain View, so only the methods of View are available on it without a cast.
   */
  @NonNull
  public final View viewHori;

  /**
   * The parameters follow alphabetical field order, from btnAccept to viewHori, and a subclass
   * must pass its views in exactly this order. Because the types are close together, a swap
   * between two parameters of the same type, such as tvPick and tvPickText, would compile and
   * silently wire each field to the wrong view.
   */
  protected CourierDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, Button btnDecline, CheckBox cbByMe, CheckBox cbElevators,
      CheckBox cbElevators2, CheckBox cbSomeone, CheckBox cbStaircase, CheckBox cbStaircase2,
      CardView cvAddress, EditText etDropoffLocation, EditText etName, EditText etName2,
      EditText etNumber, EditText etNumber2, EditText etNumberStairs, EditText etNumberStairs2,
      EditText etPickupAddress, EditText etUnitApartment, EditText etUnitApartment2,
      ImageView ivChat, ImageView ivDrop, ImageView ivPick, ImageViewCircular ivProfile,
      LinearLayout linearProfile, LinearLayout llCall, LinearLayout llChat, LinearLayout llMsg,
      LinearLayout llPhone, LinearLayout llTotalItem, RecyclerView rvPackage,
      TextView totalQuantity, TextView tvAidePrice, TextView tvDriverPrice, TextView tvDrop,
      TextView tvDropText, TextView tvDropoffLocation, TextView tvName, TextView tvName2,
      TextView tvNumber, TextView tvNumber2, TextView tvNumberStairs, TextView tvNumberStairs2,
      TextView tvPick, TextView tvPickText, TextView tvPickupAddress, TextView tvTotalPrice,
      TextView tvUnitApartment, TextView tvUnitApartment2, TextView tvUserName, View viewHori) {
    // _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks; Java
    // requires this call to come before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.cbByMe = cbByMe;
    this.cbElevators = cbElevators;
    this.cbElevators2 = cbElevators2;
    this.cbSomeone = cbSomeone;
    this.cbStaircase = cbStaircase;
    this.cbStaircase2 = cbStaircase2;
    this.cvAddress = cvAddress;
    this.etDropoffLocation = etDropoffLocation;
    this.etName = etName;
    this.etName2 = etName2;
    this.etNumber = etNumber;
    this.etNumber2 = etNumber2;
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
    this.tvName2 = tvName2;
    this.tvNumber = tvNumber;
    this.tvNumber2 = tvNumber2;
    this.tvNumberStairs = tvNumberStairs;
    this.tvNumberStairs2 = tvNumberStairs2;
    this.tvPick = tvPick;
    this.tvPickText = tvPickText;
    this.tvPickupAddress = tvPickupAddress;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnitApartment = tvUnitApartment;
    this.tvUnitApartment2 = tvUnitApartment2;
    this.tvUserName = tvUserName;
    this.viewHori = viewHori;
  }

  /**
   * Uses DataBindingUtil's default component. Following LayoutInflater, root only provides layout
   * params unless attachToRoot is true.
   */
  @NonNull
  public static CourierDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the path all inflation with a parent goes through; inflateInternal inflates
   * courier_details and returns its binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static CourierDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourierDetailsBinding>inflateInternal(inflater, R.layout.courier_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, by way of the two-argument form.
   */
  @NonNull
  public static CourierDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourierDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root leaves the top view without parent layout params, so the caller sets them when
    // it adds the view somewhere.
    return ViewDataBinding.<CourierDetailsBinding>inflateInternal(inflater, R.layout.courier_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from courier_details, using the default component.
   */
  public static CourierDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourierDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for view, and the result is cast
    // to this type.
    return (CourierDetailsBinding)bind(component, view, R.layout.courier_details);
  }
}
