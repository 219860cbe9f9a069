package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;
import com.google.android.gms.ads.AdView;

/**
 * Typed holder for R.layout.moving_help: the three move sizes with their prices, the Next button
 * and the ad banner.
 */
public abstract class MovingHelpBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cvBedroom;

  @NonNull
  public final CardView cvKitchen;

  @NonNull
  public final CardView cvLiving;

  @NonNull
  public final TextView tv1bedroomPrice;

  @NonNull
  public final TextView tv2bedroomPrice;

  @NonNull
  public final TextView tvStudioPrice;

  protected MovingHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button btnNext, CardView cvBedroom, CardView cvKitchen, CardView cvLiving,
      TextView tv1bedroomPrice, TextView tv2bedroomPrice, TextView tvStudioPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnNext = btnNext;
    this.cvBedroom = cvBedroom;
    this.cvKitchen = cvKitchen;
    this.cvLiving = cvLiving;
    this.tv1bedroomPrice = tv1bedroomPrice;
    this.tv2bedroomPrice = tv2bedroomPrice;
    this.tvStudioPrice = tvStudioPrice;
  }

  /**
   * Inflates with the default component. Pass attachToRoot false when the parent (a fragment
   * container or a RecyclerView) adds the view itself.
   */
  @NonNull
  public static MovingHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MovingHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MovingHelpBinding>inflateInternal(inflater, R.layout.moving_help, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches the returned root.
   */
  @NonNull
  public static MovingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MovingHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MovingHelpBinding>inflateInternal(inflater, R.layout.moving_help, null, false, component);
  }

  /**
   * The view must be the root of an already inflated moving_help layout.
   */
  public static MovingHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MovingHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (MovingHelpBinding)bind(component, view, R.layout.moving_help);
  }
}
