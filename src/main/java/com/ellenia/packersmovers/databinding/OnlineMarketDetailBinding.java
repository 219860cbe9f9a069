/*
 * Gives callers typed access to views of the online_market_detail layout through 21 final fields,
 * with static factories that inflate or bind that layout. The protected constructor fills the
 * fields once, when a concrete subclass calls it with views it has located. The factories delegate
 * to ViewDataBinding's inflateInternal and bind with R.layout.online_market_detail, passing
 * DataBindingUtil's default component unless the caller supplies one.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

/**
 * Typed holder for R.layout.online_market_detail, the online-market booking form: seller and
 * purchaser details, pickup and drop-off addresses, stairs and elevator flags, and the Next button.
 */
public abstract class OnlineMarketDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  /**
   * cbByMe and cbSomeone are separate CheckBoxes, and nothing in this class links their checked
   * states.
   */
  @NonNull
  public final CheckBox cbByMe;

  @NonNull
  public final CheckBox cbElevators;

  @NonNull
  public final CheckBox cbSomeone;

  @NonNull
  public final CheckBox cbStaircase;

  @NonNull
  public final EditText etDropoffLocation;

  @NonNull
  public final EditText etNumberStairs;

  @NonNull
  public final EditText etPickupAddress;

  @NonNull
  public final EditText etPurchaserName;

  @NonNull
  public final EditText etPurchaserNumber;

  @NonNull
  public final EditText etSellerName;

  @NonNull
  public final EditText etSellerPhone;

  @NonNull
  public final EditText etUnitApartment;

  @NonNull
  public final TextView tvDropoffLocation;

  @NonNull
  public final TextView tvNumberStairs;

  @NonNull
  public final TextView tvPickupAddress;

  @NonNull
  public final TextView tvPurchaserName;

  @NonNull
  public final TextView tvPurchaserNumber;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvSellerPhone;

  @NonNull
  public final TextView tvUnitApartment;

  /**
   * Parameters run Button, CheckBoxes, EditTexts, then TextViews, each group ordered by name. A
   * subclass must pass views in exactly this order. Swapping two of the eight EditTexts, such as
   * etSellerName and etSellerPhone, still compiles but binds each field to the other's view.
   */
  protected OnlineMarketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, CheckBox cbByMe, CheckBox cbElevators, CheckBox cbSomeone,
      CheckBox cbStaircase, EditText etDropoffLocation, EditText etNumberStairs,
      EditText etPickupAddress, EditText etPurchaserName, EditText etPurchaserNumber,
      EditText etSellerName, EditText etSellerPhone, EditText etUnitApartment,
      TextView tvDropoffLocation, TextView tvNumberStairs, TextView tvPickupAddress,
      TextView tvPurchaserName, TextView tvPurchaserNumber, TextView tvSellerName,
      TextView tvSellerPhone, TextView tvUnitApartment) {
    // _localFieldCount sizes the superclass's table of observed fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cbByMe = cbByMe;
    this.cbElevators = cbElevators;
    this.cbSomeone = cbSomeone;
    this.cbStaircase = cbStaircase;
    this.etDropoffLocation = etDropoffLocation;
    this.etNumberStairs = etNumberStairs;
    this.etPickupAddress = etPickupAddress;
    this.etPurchaserName = etPurchaserName;
    this.etPurchaserNumber = etPurchaserNumber;
    this.etSellerName = etSellerName;
    this.etSellerPhone = etSellerPhone;
    this.etUnitApartment = etUnitApartment;
    this.tvDropoffLocation = tvDropoffLocation;
    this.tvNumberStairs = tvNumberStairs;
    this.tvPickupAddress = tvPickupAddress;
    this.tvPurchaserName = tvPurchaserName;
    this.tvPurchaserNumber = tvPurchaserNumber;
    this.tvSellerName = tvSellerName;
    this.tvSellerPhone = tvSellerPhone;
    this.tvUnitApartment = tvUnitApartment;
  }

  /**
   * Inflates with the default component. Pass attachToRoot false when the parent (a fragment
   * container or a RecyclerView) adds the view itself.
   */
  @NonNull
  public static OnlineMarketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Even when attachToRoot is false, the root still supplies LayoutParams of its own type, so
    // the layout's width and height attributes take effect. This is why a container or
    // RecyclerView is passed here rather than null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnlineMarketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnlineMarketDetailBinding>inflateInternal(inflater, R.layout.online_market_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches the returned root.
   */
  @NonNull
  public static OnlineMarketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnlineMarketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, LayoutInflater drops the root's layout width and height attributes, and
    // the view gets LayoutParams only when the caller adds it.
    return ViewDataBinding.<OnlineMarketDetailBinding>inflateInternal(inflater, R.layout.online_market_detail, null, false, component);
  }

  /**
   * The view must be the root of an already inflated online_market_detail layout.
   */
  public static OnlineMarketDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnlineMarketDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from online_market_detail, the same layout id handed to bind.
    return (OnlineMarketDetailBinding)bind(component, view, R.layout.online_market_detail);
  }
}
