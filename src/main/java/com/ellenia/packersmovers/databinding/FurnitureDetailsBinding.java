/*
 * Wraps the furniture_details layout: forty views are exposed as final public fields, and static
 * inflate and bind helpers build the binding from R.layout.furniture_details. The helpers without
 * a component argument forward to their deprecated twins with DataBindingUtil's default component.
 * Those twins call ViewDataBinding.inflateInternal or the base bind. The constructor only stores
 * what a subclass hands it, so which view ends up in which field depends entirely on that
 * subclass.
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

public abstract class FurnitureDetailsBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so callers read views directly instead of
   * searching the tree.
   */
  public final Button btnAccept;

  public final Button btnDecline;

  public final CheckBox cbElevators;

  public final CheckBox cbElevators2;

  public final CheckBox cbStaircase;

  public final CheckBox cbStaircase2;

  public final CardView cvAddress;

  public final EditText etDropoffLocation;

  public final EditText etNumberStairs;

  public final EditText etNumberStairs2;

  public final EditText etPickupAddress;

  public final EditText etUnitApartment;

  public final EditText etUnitApartment2;

  public final ImageView ivChat;

  public final ImageView ivDrop;

  public final ImageView ivPick;

  /**
   * Typed as ImageViewCircular rather than ImageView, so the view placed here must be of that
   * class for the subclass cast to succeed.
   */
  public final ImageViewCircular ivProfile;

  public final LinearLayout linearProfile;

  public final LinearLayout llCall;

  public final LinearLayout llChat;

  public final LinearLayout llMsg;

  public final LinearLayout llPhone;

  public final LinearLayout llTotalItem;

  /**
   * This binding sets no adapter or layout manager on the list.
   */
  public final RecyclerView rvPackage;

  public final TextView totalQuantity;

  public final TextView tvAidePrice;

  public final TextView tvDriverPrice;

  public final TextView tvDrop;

  public final TextView tvDropText;

  public final TextView tvDropoffLocation;

  public final TextView tvName;

  public final TextView tvNumberStairs;

  public final TextView tvNumberStairs2;

  public final TextView tvPick;

  public final TextView tvPickText;

  public final TextView tvPickupAddress;

  public final TextView tvTotalPrice;

  public final TextView tvUnitApartment;

  public final TextView tvUnitApartment2;

  /**
   * Typed only as View, so callers need a cast to use anything beyond View methods.
   */
  public final View viewHori;

  /**
   * The forty view parameters follow alphabetical field order. Fifteen are TextView and six each
   * are EditText and LinearLayout, so swapping two of one type compiles but wires the wrong view.
   */
  protected FurnitureDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static FurnitureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FurnitureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only lends
    // layout parameters, and a null root lends none.
    return ViewDataBinding.<FurnitureDetailsBinding>inflateInternal(inflater, R.layout.furniture_details, root, attachToRoot, component);
  }

  @NonNull
  public static FurnitureDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FurnitureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attaching, for roots that are added to a container
    // later.
    return ViewDataBinding.<FurnitureDetailsBinding>inflateInternal(inflater, R.layout.furniture_details, null, false, component);
  }

  @NonNull
  public static FurnitureDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FurnitureDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated furniture_details root. The cast relies on the base lookup being
    // keyed by this layout id.
    return (FurnitureDetailsBinding)bind(component, view, R.layout.furniture_details);
  }
}
