/*
 * Declares typed, final references to the views of the add_location layout, including a Google
 * Maps MapView, two CardViews, a ConstraintLayout Barrier and a Space. The static inflate
 * overloads all end in ViewDataBinding.inflateInternal with R.layout.add_location. The bind
 * overloads cast the library lookup for that layout. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). Every field is set once in the protected constructor from
 * views a subclass supplies, so the references are ready as soon as a factory returns.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AddLocationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * A ConstraintLayout helper that draws nothing; views constrained to it line up against the
   * farthest edge of the views it references.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Button btnNearby;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final CardView cvPick;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBike;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPick;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivTruck;

  @NonNull
  public final LinearLayout llPickUp;

  /**
   * Holding this reference does not start the map. The host must forward lifecycle calls such as
   * onCreate, onResume, onPause and onDestroy to it for the map to render and release its
   * resources.
   */
  @NonNull
  public final MapView mvMapView;

  @NonNull
  public final RelativeLayout rlRoute;

  /**
   * Space is an invisible view that only takes up layout room.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvBike;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceText;

  @NonNull
  public final TextView tvDrop;

  @NonNull
  public final TextView tvDropText;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPick;

  @NonNull
  public final TextView tvPickText;

  @NonNull
  public final TextView tvPickupLocation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTruck;

  /**
   * Thirty-three views are stored by parameter position. Many share a type: there are fourteen
   * TextViews and nine ImageViews. A subclass that passes two same-typed views in the wrong order
   * compiles but swaps fields, for example tvPick and tvPickText. _localFieldCount is the
   * observable-field count the base class tracks.
   */
  protected AddLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Barrier barrierBottom, Button btnNearby, Button btnNext, CardView cvBottom,
      CardView cvPick, ImageView ivBack, ImageView ivBike, ImageView ivCar, ImageView ivDrop,
      ImageView ivLocation, ImageView ivMore, ImageView ivPick, ImageView ivPin, ImageView ivTruck,
      LinearLayout llPickUp, MapView mvMapView, RelativeLayout rlRoute, Space spaceBottom,
      TextView tvBike, TextView tvCar, TextView tvDistance, TextView tvDistanceText,
      TextView tvDrop, TextView tvDropText, TextView tvMore, TextView tvPick,
      TextView tvPickText, TextView tvPickupLocation, TextView tvTime, TextView tvTimeText,
      TextView tvTitle, TextView tvTruck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.barrierBottom = barrierBottom;
    this.btnNearby = btnNearby;
    this.btnNext = btnNext;
    this.cvBottom = cvBottom;
    this.cvPick = cvPick;
    this.ivBack = ivBack;
    this.ivBike = ivBike;
    this.ivCar = ivCar;
    this.ivDrop = ivDrop;
    this.ivLocation = ivLocation;
    this.ivMore = ivMore;
    this.ivPick = ivPick;
    this.ivPin = ivPin;
    this.ivTruck = ivTruck;
    this.llPickUp = llPickUp;
    this.mvMapView = mvMapView;
    this.rlRoute = rlRoute;
    this.spaceBottom = spaceBottom;
    this.tvBike = tvBike;
    this.tvCar = tvCar;
    this.tvDistance = tvDistance;
    this.tvDistanceText = tvDistanceText;
    this.tvDrop = tvDrop;
    this.tvDropText = tvDropText;
    this.tvMore = tvMore;
    this.tvPick = tvPick;
    this.tvPickText = tvPickText;
    this.tvPickupLocation = tvPickupLocation;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
    this.tvTitle = tvTitle;
    this.tvTruck = tvTruck;
  }

  @NonNull
  public static AddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: the tree is attached only when root is non-null and
    // attachToRoot is true. A null root means nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, and each inflates R.layout.add_location whatever component is
    // passed.
    return ViewDataBinding.<AddLocationBinding>inflateInternal(inflater, R.layout.add_location, root, attachToRoot, component);
  }

  @NonNull
  public static AddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, so parent layout params are not applied and the
    // caller must add getRoot() to a container itself.
    return ViewDataBinding.<AddLocationBinding>inflateInternal(inflater, R.layout.add_location, null, false, component);
  }

  public static AddLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an add_location layout.
    return (AddLocationBinding)bind(component, view, R.layout.add_location);
  }
}
