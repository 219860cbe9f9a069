package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellenia.packersmovers.R;
import com.ellenia.packersmovers.dto.BookDTO;
import com.ellenia.packersmovers.utils.ImageViewCircular;

/**
 * Holds a final reference to every view with an id in online_market_details, so callers reach
 * views without findViewById. Instances come only from the inflate and bind factories below. A
 * subclass fills every field through the constructor.
 */
public abstract class OnlineMarketDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final CheckBox cbByMe;

  @NonNull
  public final CheckBox cbElevators;

  @NonNull
  public final CheckBox cbSomeone;

  @NonNull
  public final CheckBox cbStaircase;

  @NonNull
  public final CardView cvAddress;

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
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivPick;

  @NonNull
  public final ImageViewCircular ivProfile;

  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final LinearLayout llApproxAdd;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPurchaserName;

  @NonNull
  public final LinearLayout llPurchaserNumber;

  @NonNull
  public final LinearLayout llTotalItem;

  @NonNull
  public final LinearLayout llUnitApartment;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageViewCircular profilePic;

  @NonNull
  public final RelativeLayout rlBot;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final TextView totalQuantity;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAidePrice;

  @NonNull
  public final TextView tvApproxAdd;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDriverPrice;

  @NonNull
  public final TextView tvDrop;

  @NonNull
  public final TextView tvDropPoint;

  @NonNull
  public final TextView tvDropText;

  @NonNull
  public final TextView tvDropoffLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberStairs;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPick;

  @NonNull
  public final TextView tvPickText;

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
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUnitApartment;

  @NonNull
  public final TextView tvUnitAptNo;

  @NonNull
  public final TextView tvYourPrice;

  @NonNull
  public final View viewDuration;

  @NonNull
  public final View viewHori;

  /**
   * The layout's variable bookDTO (type BookDTO.Datum). The Impl's setter stores it here and
   * schedules a rebind.
   */
  @Nullable
  protected BookDTO.Datum mBookDTO;

  protected OnlineMarketDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, Button btnDecline, CheckBox cbByMe, CheckBox cbElevators,
      CheckBox cbSomeone, CheckBox cbStaircase, CardView cvAddress, EditText etDropoffLocation,
      EditText etNumberStairs, EditText etPickupAddress, EditText etPurchaserName,
      EditText etPurchaserNumber, EditText etSellerName, EditText etSellerPhone,
      EditText etUnitApartment, ImageView ivChat, ImageView ivDrop, ImageView ivPick,
      ImageViewCircular ivProfile, LinearLayout linearProfile, LinearLayout llApproxAdd,
      LinearLayout llBottom, LinearLayout llCall, LinearLayout llChat, LinearLayout llMsg,
      LinearLayout llNoData, LinearLayout llPhone, LinearLayout llPurchaserName,
      LinearLayout llPurchaserNumber, LinearLayout llTotalItem, LinearLayout llUnitApartment,
      TextView name, ImageViewCircular profilePic, RelativeLayout rlBot, RecyclerView rvPackage,
      TextView totalQuantity, TextView tvAddress, TextView tvAidePrice, TextView tvApproxAdd,
      TextView tvDeliveryFee, TextView tvDriverPrice, TextView tvDrop, TextView tvDropPoint,
      TextView tvDropText, TextView tvDropoffLocation, TextView tvName, TextView tvNumberStairs,
      TextView tvOrderDate, TextView tvOrderId, TextView tvOrderNo, TextView tvOrderTime,
      TextView tvPayType, TextView tvPick, TextView tvPickText, TextView tvPickupAddress,
      TextView tvPurchaserName, TextView tvPurchaserNumber, TextView tvSellerName,
      TextView tvSellerPhone, TextView tvTotalPrice, TextView tvUnitApartment, TextView tvUnitAptNo,
      TextView tvYourPrice, View viewDuration, View viewHori) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.cbByMe = cbByMe;
    this.cbElevators = cbElevators;
    this.cbSomeone = cbSomeone;
    this.cbStaircase = cbStaircase;
    this.cvAddress = cvAddress;
    this.etDropoffLocation = etDropoffLocation;
    this.etNumberStairs = etNumberStairs;
    this.etPickupAddress = etPickupAddress;
    this.etPurchaserName = etPurchaserName;
    this.etPurchaserNumber = etPurchaserNumber;
    this.etSellerName = etSellerName;
    this.etSellerPhone = etSellerPhone;
    this.etUnitApartment = etUnitApartment;
    this.ivChat = ivChat;
    this.ivDrop = ivDrop;
    this.ivPick = ivPick;
    this.ivProfile = ivProfile;
    this.linearProfile = linearProfile;
    this.llApproxAdd = llApproxAdd;
    this.llBottom = llBottom;
    this.llCall = llCall;
    this.llChat = llChat;
    this.llMsg = llMsg;
    this.llNoData = llNoData;
    this.llPhone = llPhone;
    this.llPurchaserName = llPurchaserName;
    this.llPurchaserNumber = llPurchaserNumber;
    this.llTotalItem = llTotalItem;
    this.llUnitApartment = llUnitApartment;
    this.name = name;
    this.profilePic = profilePic;
    this.rlBot = rlBot;
    this.rvPackage = rvPackage;
    this.totalQuantity = totalQuantity;
    this.tvAddress = tvAddress;
    this.tvAidePrice = tvAidePrice;
    this.tvApproxAdd = tvApproxAdd;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDriverPrice = tvDriverPrice;
    this.tvDrop = tvDrop;
    this.tvDropPoint = tvDropPoint;
    this.tvDropText = tvDropText;
    this.tvDropoffLocation = tvDropoffLocation;
    this.tvName = tvName;
    this.tvNumberStairs = tvNumberStairs;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPayType = tvPayType;
    this.tvPick = tvPick;
    this.tvPickText = tvPickText;
    this.tvPickupAddress = tvPickupAddress;
    this.tvPurchaserName = tvPurchaserName;
    this.tvPurchaserNumber = tvPurchaserNumber;
    this.tvSellerName = tvSellerName;
    this.tvSellerPhone = tvSellerPhone;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnitApartment = tvUnitApartment;
    this.tvUnitAptNo = tvUnitAptNo;
    this.tvYourPrice = tvYourPrice;
    this.viewDuration = viewDuration;
    this.viewHori = viewHori;
  }

  public abstract void setBookDTO(@Nullable BookDTO.Datum bookDTO);

  @Nullable
  public BookDTO.Datum getBookDTO() {
    return mBookDTO;
  }

  /**
   * Uses the default component held by DataBindingUtil. With attachToRoot false, the parent only
   * supplies layout params and the view is not added to it.
   */
  @NonNull
  public static OnlineMarketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through unchanged. The overloads without it use the default component
   * instead.
   */
  @NonNull
  @Deprecated
  public static OnlineMarketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnlineMarketDetailsBinding>inflateInternal(inflater, R.layout.online_market_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes take no effect until the view is
   * added to a container.
   */
  @NonNull
  public static OnlineMarketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnlineMarketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnlineMarketDetailsBinding>inflateInternal(inflater, R.layout.online_market_details, null, false, component);
  }

  /**
   * The view must be the root of an inflated online_market_details layout. The cast holds because
   * that layout's binding is a subclass of this class.
   */
  @NonNull
  public static OnlineMarketDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnlineMarketDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnlineMarketDetailsBinding)bind(component, view, R.layout.online_market_details);
  }
}
