package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;

/**
 * Typed holder for R.layout.home: the five service cards that start a booking.
 */
public abstract class HomeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCourierService;

  @NonNull
  public final CardView cvFurnitureDelivery;

  @NonNull
  public final CardView cvMovingHelp;

  @NonNull
  public final CardView cvOnlineMarket;

  @NonNull
  public final CardView cvRetailStore;

  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCourierService, CardView cvFurnitureDelivery, CardView cvMovingHelp,
      CardView cvOnlineMarket, CardView cvRetailStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCourierService = cvCourierService;
    this.cvFurnitureDelivery = cvFurnitureDelivery;
    this.cvMovingHelp = cvMovingHelp;
    this.cvOnlineMarket = cvOnlineMarket;
    this.cvRetailStore = cvRetailStore;
  }

  /**
   * Inflates with the default component. Pass attachToRoot false when the parent (a fragment
   * container or a RecyclerView) adds the view itself.
   */
  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeBinding>inflateInternal(inflater, R.layout.home, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches the returned root.
   */
  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeBinding>inflateInternal(inflater, R.layout.home, null, false, component);
  }

  /**
   * The view must be the root of an already inflated home layout.
   */
  public static HomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeBinding)bind(component, view, R.layout.home);
  }
}
