/*
 * Gives typed access to the forty-five views of the retail_details layout: two Buttons, four
 * CheckBoxes, a CardView, seven EditTexts, three ImageViews and one ImageViewCircular, nine
 * LinearLayouts, a RecyclerView, sixteen TextViews and one plain View. Callers get an instance
 * from inflate, which builds a new tree, or from bind, which wraps a tree already inflated from
 * the same layout. The short overloads add the default binding component and forward to
 * ViewDataBinding with R.layout.retail_details, which creates the concrete subclass that fills
 * every field once through the protected constructor. The fields are final, so each stays tied to
 * that one tree.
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

@SuppressWarnings("unused")
public abstract class RetailDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  /**
   * These four CheckBoxes and the seven EditTexts that follow reuse the names of fields in
   * RetailDetailAddBinding, but they are fields of this class, filled from this layout's tree.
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
  public final EditText etStoreName;

  @NonNull
  public final EditText etUnitApartment;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivPick;

  /**
   * Typed as the app's ImageViewCircular, the same class ReceivedListBinding uses for its
   * ivProfile field.
   */
  @NonNull
  public final ImageViewCircular ivProfile;

  /**
   * Nine LinearLayouts start here, exposed as containers; the class itself never changes their
   * visibility or children.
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
  public final LinearLayout llPurchaserName;

  @NonNull
  public final LinearLayout llPurchaserNumber;

  @NonNull
  public final LinearLayout llTotalItem;

  @NonNull
  public final LinearLayout llUnitApartment;

  /**
   * Nothing in this class gives the list an adapter, so it shows rows only once a caller attaches
   * one.
   */
  @NonNull
  public final RecyclerView rvPackage;

  /**
   * Lacks the tv prefix of the other labels but is a TextView like them.
   */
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
  public final TextView tvNumberStairs;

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
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUnitApartment;

  /**
   * Declared as plain View, so only methods of View itself are reachable without a cast.
   */
  @NonNull
  public final View viewHori;

  /**
   * Parameters follow alphabetical field order after the three base arguments. Because long runs
   * share a type, such as the sixteen TextViews, a subclass passing two of them in swapped
   * positions still compiles and silently wires each field to the wrong view.
   */
  protected RetailDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, Button btnDecline, CheckBox cbByMe, CheckBox cbElevators,
      CheckBox cbSomeone, CheckBox cbStaircase, CardView cvAddress, EditText etDropoffLocation,
      EditText etNumberStairs, EditText etPickupAddress, EditText etPurchaserName,
      EditText etPurchaserNumber, EditText etStoreName, EditText etUnitApartment, ImageView ivChat,
      ImageView ivDrop, ImageView ivPick, ImageViewCircular ivProfile, LinearLayout linearProfile,
      LinearLayout llCall, LinearLayout llChat, LinearLayout llMsg, LinearLayout llPhone,
      LinearLayout llPurchaserName, LinearLayout llPurchaserNumber, LinearLayout llTotalItem,
      LinearLayout llUnitApartment, RecyclerView rvPackage, TextView totalQuantity,
      TextView tvAidePrice, TextView tvDriverPrice, TextView tvDrop, TextView tvDropText,
      TextView tvDropoffLocation, TextView tvName, TextView tvNumberStairs, TextView tvPick,
      TextView tvPickText, TextView tvPickupAddress, TextView tvPurchaserName,
      TextView tvPurchaserNumber, TextView tvStoreName, TextView tvTotalPrice,
      TextView tvUnitApartment, View viewHori) {
    // super runs first so the base class holds the root and local field count before any field is
    // set.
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
    this.etStoreName = etStoreName;
    this.etUnitApartment = etUnitApartment;
    this.ivChat = ivChat;
    this.ivDrop = ivDrop;
    this.ivPick = ivPick;
    this.ivProfile = ivProfile;
    this.linearProfile = linearProfile;
    this.llCall = llCall;
    this.llChat = llChat;
    this.llMsg = llMsg;
    this.llPhone = llPhone;
    this.llPurchaserName = llPurchaserName;
    this.llPurchaserNumber = llPurchaserNumber;
    this.llTotalItem = llTotalItem;
    this.llUnitApartment = llUnitApartment;
    this.rvPackage = rvPackage;
    this.totalQuantity = totalQuantity;
    this.tvAidePrice = tvAidePrice;
    this.tvDriverPrice = tvDriverPrice;
    this.tvDrop = tvDrop;
    this.tvDropText = tvDropText;
    this.tvDropoffLocation = tvDropoffLocation;
    this.tvName = tvName;
    this.tvNumberStairs = tvNumberStairs;
    this.tvPick = tvPick;
    this.tvPickText = tvPickText;
    this.tvPickupAddress = tvPickupAddress;
    this.tvPurchaserName = tvPurchaserName;
    this.tvPurchaserNumber = tvPurchaserNumber;
    this.tvStoreName = tvStoreName;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnitApartment = tvUnitApartment;
    this.viewHori = viewHori;
  }

  @NonNull
  public static RetailDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RetailDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RetailDetailsBinding>inflateInternal(inflater, R.layout.retail_details, root, attachToRoot, component);
  }

  @NonNull
  public static RetailDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RetailDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RetailDetailsBinding>inflateInternal(inflater, R.layout.retail_details, null, false, component);
  }

  public static RetailDetailsBinding bind(@NonNull View view) {
    // The one-argument form uses the default binding component; the view must be the root of a
    // retail_details tree for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RetailDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (RetailDetailsBinding)bind(component, view, R.layout.retail_details);
  }
}
