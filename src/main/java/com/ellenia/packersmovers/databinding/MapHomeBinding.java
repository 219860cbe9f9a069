/*
 * Exposes the 35 id-tagged views of the map home layout as final fields that a concrete subclass
 * fills through the protected constructor. These include an AppBarLayout, a MapView, cards, a
 * barrier, a space and assorted image and text views. The static inflate overloads pass
 * R.layout.map_home to inflateInternal, and the bind overloads attach to a view that is already
 * inflated. Overloads without a component argument use DataBindingUtil's default component.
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

public abstract class MapHomeBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    /**
     * A constraint Barrier has no content of its own. It sits at the edge of the views it
     * references so that other views can be constrained to it.
     */
    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final Button btnNearby;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final CardView cvAddress;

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
     * The binding only holds this reference. For the map to render, the hosting screen has to
     * forward the MapView lifecycle calls, such as onCreate and onResume.
     */
    @NonNull
    public final com.google.android.gms.maps.MapView mvMapView;

    @NonNull
    public final RelativeLayout rlRoute;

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
     * Typed as a plain View, so any view kind placed under this id in the layout passes the
     * subclass cast.
     */
    @NonNull
    public final View viewHori;

    /**
     * Assigns all 35 views in parameter order, which must line up with the subclass's casts. Two
     * ImageViews passed in swapped positions would compile and run, but the fields would point at
     * the wrong widgets. _localFieldCount goes straight to the parent.
     */
    protected MapHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, Barrier barrierBottom, Button btnNearby, Button btnNext,
            CardView cvAddress, CardView cvBottom, CardView cvPick, ImageView ivBack,
            ImageView ivBike, ImageView ivCar, ImageView ivDrop, ImageView ivLocation,
            ImageView ivMore, ImageView ivPick, ImageView ivPin, ImageView ivTruck,
            LinearLayout llPickUp, MapView mvMapView, RelativeLayout rlRoute, Space spaceBottom,
            TextView tvBike, TextView tvCar, TextView tvDistance, TextView tvDistanceText,
            TextView tvDrop, TextView tvDropText, TextView tvMore, TextView tvPick,
            TextView tvPickText, TextView tvPickupLocation, TextView tvTime, TextView tvTimeText,
            TextView tvTitle, TextView tvTruck, View viewHori) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.barrierBottom = barrierBottom;
        this.btnNearby = btnNearby;
        this.btnNext = btnNext;
        this.cvAddress = cvAddress;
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
        this.viewHori = viewHori;
    }

    /**
     * Inflates map_home with the default component. attachToRoot decides whether the new root is
     * added to root or only uses it for layout params.
     */
    @NonNull
    public static MapHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MapHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixed here selects the concrete binding class that inflateInternal
        // creates.
        return ViewDataBinding.<MapHomeBinding>inflateInternal(inflater, R.layout.map_home, root, attachToRoot, component);
    }

    @NonNull
    public static MapHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: the root stays detached and gets no params from any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MapHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, matching the single-argument form but with
        // a caller-chosen component.
        return ViewDataBinding.<MapHomeBinding>inflateInternal(inflater, R.layout.map_home, null, false, component);
    }

    public static MapHomeBinding bind(@NonNull View view) {
        // Binds a view already inflated from map_home, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Producing a binding depends on the view's layout tag matching R.layout.map_home, and the
        // cast assumes the map home binding comes back.
        return (MapHomeBinding)bind(component, view, R.layout.map_home);
    }
}
