/*
 * Gives typed access to the 22 id'd views of courier_service. There are five CardViews, one per
 * courier type, each with a minus image, a quantity text and a plus image, plus the Next button
 * and an AdView banner. The inflate and bind methods pass R.layout.courier_service to
 * ViewDataBinding, which builds the concrete subclass and returns it as this type. The overloads
 * without a component use DataBindingUtil's default.
 */
package com.ellenia.packersmovers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.R;
import com.google.android.gms.ads.AdView;

/**
 * Typed holder for R.layout.courier_service: the five courier types, each with its quantity and
 * minus/plus controls, the Next button and the ad banner.
 */
public abstract class CourierServiceBinding extends ViewDataBinding {
  /**
   * This is the Mobile Ads banner view. The binding only holds the reference, so loading an ad is
   * left to the code that uses it.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnNext;

  /**
   * The five cards are named by item type: document, envelope, letter, package and shopping. Every
   * group of fields below uses the same five names.
   */
  @NonNull
  public final CardView cvDocument;

  @NonNull
  public final CardView cvEnvelope;

  @NonNull
  public final CardView cvLetter;

  @NonNull
  public final CardView cvPackage;

  @NonNull
  public final CardView cvShopping;

  /**
   * The minus and plus images and the qty texts pair up by suffix, so minusLetter, qtyLetter and
   * plusLetter belong to the same item.
   */
  @NonNull
  public final ImageView minusDocument;

  @NonNull
  public final ImageView minusEnvelope;

  @NonNull
  public final ImageView minusLetter;

  @NonNull
  public final ImageView minusPackage;

  @NonNull
  public final ImageView minusShopping;

  @NonNull
  public final ImageView plusDocument;

  @NonNull
  public final ImageView plusEnvelope;

  @NonNull
  public final ImageView plusLetter;

  @NonNull
  public final ImageView plusPackage;

  @NonNull
  public final ImageView plusShopping;

  /**
   * Quantities here are TextViews, not EditTexts as in courier_add_items, so their values are
   * shown rather than typed.
   */
  @NonNull
  public final TextView qtyDocument;

  @NonNull
  public final TextView qtyEnvelope;

  @NonNull
  public final TextView qtyLetter;

  @NonNull
  public final TextView qtyPackage;

  @NonNull
  public final TextView qtyShopping;

  /**
   * With five views per type sharing a class, this parameter order is the only thing tying each
   * view to its field. The subclass passes its slots in the same order, so reordering here without
   * matching it there swaps views silently.
   */
  protected CourierServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button btnNext, CardView cvDocument, CardView cvEnvelope, CardView cvLetter,
      CardView cvPackage, CardView cvShopping, ImageView minusDocument, ImageView minusEnvelope,
      ImageView minusLetter, ImageView minusPackage, ImageView minusShopping,
      ImageView plusDocument, ImageView plusEnvelope, ImageView plusLetter, ImageView plusPackage,
      ImageView plusShopping, TextView qtyDocument, TextView qtyEnvelope, TextView qtyLetter,
      TextView qtyPackage, TextView qtyShopping) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnNext = btnNext;
    this.cvDocument = cvDocument;
    this.cvEnvelope = cvEnvelope;
    this.cvLetter = cvLetter;
    this.cvPackage = cvPackage;
    this.cvShopping = cvShopping;
    this.minusDocument = minusDocument;
    this.minusEnvelope = minusEnvelope;
    this.minusLetter = minusLetter;
    this.minusPackage = minusPackage;
    this.minusShopping = minusShopping;
    this.plusDocument = plusDocument;
    this.plusEnvelope = plusEnvelope;
    this.plusLetter = plusLetter;
    this.plusPackage = plusPackage;
    this.plusShopping = plusShopping;
    this.qtyDocument = qtyDocument;
    this.qtyEnvelope = qtyEnvelope;
    this.qtyLetter = qtyLetter;
    this.qtyPackage = qtyPackage;
    this.qtyShopping = qtyShopping;
  }

  /**
   * Inflates with the default component. Pass attachToRoot false when the parent (a fragment
   * container or a RecyclerView) adds the view itself.
   */
  @NonNull
  public static CourierServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but the three-argument overload above calls it, so it stays in use.
   */
  @NonNull
  @Deprecated
  public static CourierServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the component on as the DataBindingComponent. With a null root, the layout is not
    // attached, regardless of attachToRoot.
    return ViewDataBinding.<CourierServiceBinding>inflateInternal(inflater, R.layout.courier_service, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches the returned root.
   */
  @NonNull
  public static CourierServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, yet the one-argument overload above still routes through it.
   */
  @NonNull
  @Deprecated
  public static CourierServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root element's layout_ attributes are not turned into
    // LayoutParams until the caller attaches the view.
    return ViewDataBinding.<CourierServiceBinding>inflateInternal(inflater, R.layout.courier_service, null, false, component);
  }

  /**
   * The view must be the root of an already inflated courier_service layout.
   */
  public static CourierServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but bind(View) calls it with the default component.
   */
  @Deprecated
  public static CourierServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class through DataBindingUtil. The cast holds because that
    // class extends this one.
    return (CourierServiceBinding)bind(component, view, R.layout.courier_service);
  }
}
