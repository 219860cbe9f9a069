/*
 * Maps Android layout resource ids to binding objects for the data binding runtime, using two
 * numbering schemes. A static SparseIntArray turns each R.layout id into a dense internal id from
 * 1 to 58. getDataBinder uses that id to pick one of two switch-based helpers, and each helper
 * checks the root view's tag string before building the matching *BindingImpl. getLayoutId goes
 * the other way, from a tag string to an R.layout id, through a lazily built HashMap that holds
 * the same tag strings the helpers compare against. convertBrIdToString answers only id 0, and
 * collectDependencies returns the base adapters mapper from the androidx library.
 */
package com.ellenia.packersmovers;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellenia.packersmovers.databinding.ActivityMainBindingImpl;
import com.ellenia.packersmovers.databinding.ActivityPaystackBindingImpl;
import com.ellenia.packersmovers.databinding.ActivitySplashBindingImpl;
import com.ellenia.packersmovers.databinding.AddCategoryItemsBindingImpl;
import com.ellenia.packersmovers.databinding.AddItemsBindingImpl;
import com.ellenia.packersmovers.databinding.AddLocationBindingImpl;
import com.ellenia.packersmovers.databinding.AideAndDriverBindingImpl;
import com.ellenia.packersmovers.databinding.CategoryAdapterBindingImpl;
import com.ellenia.packersmovers.databinding.CategoryListBindingImpl;
import com.ellenia.packersmovers.databinding.ChangePasswordBindingImpl;
import com.ellenia.packersmovers.databinding.ChatBindingImpl;
import com.ellenia.packersmovers.databinding.CompleteLayoutBindingImpl;
import com.ellenia.packersmovers.databinding.CourierAddItemsBindingImpl;
import com.ellenia.packersmovers.databinding.CourierDetailAddBindingImpl;
import com.ellenia.packersmovers.databinding.CourierDetailsBindingImpl;
import com.ellenia.packersmovers.databinding.CourierServiceBindingImpl;
import com.ellenia.packersmovers.databinding.DateTimeBindingImpl;
import com.ellenia.packersmovers.databinding.DriverSignUpBindingImpl;
import com.ellenia.packersmovers.databinding.EarningBindingImpl;
import com.ellenia.packersmovers.databinding.FaqBindingImpl;
import com.ellenia.packersmovers.databinding.FinancialReportsBindingImpl;
import com.ellenia.packersmovers.databinding.FurnitureDetailAddBindingImpl;
import com.ellenia.packersmovers.databinding.FurnitureDetailsBindingImpl;
import com.ellenia.packersmovers.databinding.HomeBindingImpl;
import com.ellenia.packersmovers.databinding.ItemListBindingImpl;
import com.ellenia.packersmovers.databinding.ItemsAdapter1BindingImpl;
import com.ellenia.packersmovers.databinding.ItemsAdapterBindingImpl;
import com.ellenia.packersmovers.databinding.ListItemNearDeliveriesBindingImpl;
import com.ellenia.packersmovers.databinding.ListItemNotificationBindingImpl;
import com.ellenia.packersmovers.databinding.ListItemParcelBindingImpl;
import com.ellenia.packersmovers.databinding.ListItemYourDeliveriesBindingImpl;
import com.ellenia.packersmovers.databinding.LoginBindingImpl;
import com.ellenia.packersmovers.databinding.MapHomeBindingImpl;
import com.ellenia.packersmovers.databinding.MovingCategoryBindingImpl;
import com.ellenia.packersmovers.databinding.MovingDetailAddBindingImpl;
import com.ellenia.packersmovers.databinding.MovingDetailsBindingImpl;
import com.ellenia.packersmovers.databinding.MovingHelpBindingImpl;
import com.ellenia.packersmovers.databinding.NeedHelpBindingImpl;
import com.ellenia.packersmovers.databinding.OnlineMarketDetailBindingImpl;
import com.ellenia.packersmovers.databinding.OnlineMarketDetailsBindingImpl;
import com.ellenia.packersmovers.databinding.PaymentOptionBindingImpl;
import com.ellenia.packersmovers.databinding.PayoutBindingImpl;
import com.ellenia.packersmovers.databinding.ProfileBindingImpl;
import com.ellenia.packersmovers.databinding.ProfitListBindingImpl;
import com.ellenia.packersmovers.databinding.RazorpayPaymentBindingImpl;
import com.ellenia.packersmovers.databinding.ReceivedListBindingImpl;
import com.ellenia.packersmovers.databinding.ReportProblemBindingImpl;
import com.ellenia.packersmovers.databinding.RetailDetailAddBindingImpl;
import com.ellenia.packersmovers.databinding.RetailDetailsBindingImpl;
import com.ellenia.packersmovers.databinding.RvListBindingImpl;
import com.ellenia.packersmovers.databinding.SettingsBindingImpl;
import com.ellenia.packersmovers.databinding.SignUpBindingImpl;
import com.ellenia.packersmovers.databinding.SubcategoryAdapterBindingImpl;
import com.ellenia.packersmovers.databinding.SummaryBindingImpl;
import com.ellenia.packersmovers.databinding.VerificationCodeBindingImpl;
import com.ellenia.packersmovers.databinding.WalletBindingImpl;
import com.ellenia.packersmovers.databinding.WelcomeBindingImpl;
import com.ellenia.packersmovers.databinding.YourDeliveriesFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, only static tables, so one instance can serve any number of callers.
 * Every public method reads from tables filled in static initializers and allocates nothing except
 * the binding object or list it returns.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run without gaps from 1 to 58 in alphabetical layout order. The value 0 is left
   * unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as a
   * layout this mapper does not know. The gap-free run matters for the block split in
   * getDataBinder: ids 1 to 50 go to the first helper and 51 upward to the second.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYPAYSTACK = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_ADDCATEGORYITEMS = 4;

  private static final int LAYOUT_ADDITEMS = 5;

  private static final int LAYOUT_ADDLOCATION = 6;

  private static final int LAYOUT_AIDEANDDRIVER = 7;

  private static final int LAYOUT_CATEGORYADAPTER = 8;

  private static final int LAYOUT_CATEGORYLIST = 9;

  private static final int LAYOUT_CHANGEPASSWORD = 10;

  private static final int LAYOUT_CHAT = 11;

  private static final int LAYOUT_COMPLETELAYOUT = 12;

  private static final int LAYOUT_COURIERADDITEMS = 13;

  private static final int LAYOUT_COURIERDETAILADD = 14;

  private static final int LAYOUT_COURIERDETAILS = 15;

  private static final int LAYOUT_COURIERSERVICE = 16;

  private static final int LAYOUT_DATETIME = 17;

  private static final int LAYOUT_DRIVERSIGNUP = 18;

  private static final int LAYOUT_EARNING = 19;

  private static final int LAYOUT_FAQ = 20;

  private static final int LAYOUT_FINANCIALREPORTS = 21;

  private static final int LAYOUT_FURNITUREDETAILADD = 22;

  private static final int LAYOUT_FURNITUREDETAILS = 23;

  private static final int LAYOUT_HOME = 24;

  private static final int LAYOUT_ITEMLIST = 25;

  /**
   * items_adapter and items_adapter1 are separate layouts with separate internal ids (26 and 27),
   * tags and binding classes. Their names differ only by the trailing digit, so mixing them up
   * would still compile but fail the tag check at runtime.
   */
  private static final int LAYOUT_ITEMSADAPTER = 26;

  private static final int LAYOUT_ITEMSADAPTER1 = 27;

  private static final int LAYOUT_LISTITEMNEARDELIVERIES = 28;

  private static final int LAYOUT_LISTITEMNOTIFICATION = 29;

  private static final int LAYOUT_LISTITEMPARCEL = 30;

  private static final int LAYOUT_LISTITEMYOURDELIVERIES = 31;

  private static final int LAYOUT_LOGIN = 32;

  private static final int LAYOUT_MAPHOME = 33;

  private static final int LAYOUT_MOVINGCATEGORY = 34;

  private static final int LAYOUT_MOVINGDETAILADD = 35;

  private static final int LAYOUT_MOVINGDETAILS = 36;

  private static final int LAYOUT_MOVINGHELP = 37;

  private static final int LAYOUT_NEEDHELP = 38;

  private static final int LAYOUT_ONLINEMARKETDETAIL = 39;

  private static final int LAYOUT_ONLINEMARKETDETAILS = 40;

  private static final int LAYOUT_PAYMENTOPTION = 41;

  private static final int LAYOUT_PAYOUT = 42;

  private static final int LAYOUT_PROFILE = 43;

  private static final int LAYOUT_PROFITLIST = 44;

  private static final int LAYOUT_RAZORPAYPAYMENT = 45;

  private static final int LAYOUT_RECEIVEDLIST = 46;

  private static final int LAYOUT_REPORTPROBLEM = 47;

  private static final int LAYOUT_RETAILDETAILADD = 48;

  private static final int LAYOUT_RETAILDETAILS = 49;

  /**
   * Id 50 is the last one handled by internalGetViewDataBinding0, because (50 - 1) / 50 is 0 in
   * integer division.
   */
  private static final int LAYOUT_RVLIST = 50;

  /**
   * Id 51 is the first one routed to internalGetViewDataBinding1, since (51 - 1) / 50 equals 1.
   */
  private static final int LAYOUT_SETTINGS = 51;

  private static final int LAYOUT_SIGNUP = 52;

  private static final int LAYOUT_SUBCATEGORYADAPTER = 53;

  private static final int LAYOUT_SUMMARY = 54;

  private static final int LAYOUT_VERIFICATIONCODE = 55;

  private static final int LAYOUT_WALLET = 56;

  private static final int LAYOUT_WELCOME = 57;

  /**
   * The highest internal id, 58, still lands in the second block: (58 - 1) / 50 is 1. A 101st
   * layout would give block 2, which has no case in getDataBinder, so that layout would get null.
   */
  private static final int LAYOUT_YOURDELIVERIESFRAGMENT = 58;

  /**
   * Capacity 58 matches the number of entries put below. Keys are R.layout resource ids and values
   * are the internal ids above; a key absent from the array reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(58);

  static {
    // Each layout needs three things: an entry here, a case in the helper picked by its id block,
    // and a tag entry in InnerLayoutIdLookup. Without the entry here, getDataBinder returns null
    // for that layout even if the other two pieces exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paystack, LAYOUT_ACTIVITYPAYSTACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_category_items, LAYOUT_ADDCATEGORYITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_items, LAYOUT_ADDITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_location, LAYOUT_ADDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aide_and_driver, LAYOUT_AIDEANDDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_adapter, LAYOUT_CATEGORYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_list, LAYOUT_CATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_password, LAYOUT_CHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat, LAYOUT_CHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.complete_layout, LAYOUT_COMPLETELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.courier_add_items, LAYOUT_COURIERADDITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.courier_detail_add, LAYOUT_COURIERDETAILADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.courier_details, LAYOUT_COURIERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.courier_service, LAYOUT_COURIERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_time, LAYOUT_DATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_sign_up, LAYOUT_DRIVERSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earning, LAYOUT_EARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq, LAYOUT_FAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.financial_reports, LAYOUT_FINANCIALREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.furniture_detail_add, LAYOUT_FURNITUREDETAILADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.furniture_details, LAYOUT_FURNITUREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home, LAYOUT_HOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list, LAYOUT_ITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_adapter, LAYOUT_ITEMSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_adapter1, LAYOUT_ITEMSADAPTER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_near_deliveries, LAYOUT_LISTITEMNEARDELIVERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notification, LAYOUT_LISTITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_parcel, LAYOUT_LISTITEMPARCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_your_deliveries, LAYOUT_LISTITEMYOURDELIVERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login, LAYOUT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_home, LAYOUT_MAPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moving_category, LAYOUT_MOVINGCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moving_detail_add, LAYOUT_MOVINGDETAILADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moving_details, LAYOUT_MOVINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moving_help, LAYOUT_MOVINGHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.need_help, LAYOUT_NEEDHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_market_detail, LAYOUT_ONLINEMARKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_market_details, LAYOUT_ONLINEMARKETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_option, LAYOUT_PAYMENTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payout, LAYOUT_PAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile, LAYOUT_PROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profit_list, LAYOUT_PROFITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.razorpay_payment, LAYOUT_RAZORPAYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.received_list, LAYOUT_RECEIVEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_problem, LAYOUT_REPORTPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.retail_detail_add, LAYOUT_RETAILDETAILADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.retail_details, LAYOUT_RETAILDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_list, LAYOUT_RVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings, LAYOUT_SETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_up, LAYOUT_SIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subcategory_adapter, LAYOUT_SUBCATEGORYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.summary, LAYOUT_SUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verification_code, LAYOUT_VERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet, LAYOUT_WALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome, LAYOUT_WELCOME);
    // Last entry, giving your_deliveries_fragment the id 58. That count equals the capacity given
    // to the array and the number of keys in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.your_deliveries_fragment, LAYOUT_YOURDELIVERIESFRAGMENT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. The caller has already resolved the id and
   * checked that the tag is non-null, so this method only compares the tag against the one string
   * expected for that layout.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case LAYOUT_ACTIVITYMAIN: {
        // String.equals is called on the literal, so a tag of another type, such as an Integer,
        // fails the match instead of throwing a ClassCastException. Example: a view from
        // activity_main tagged "layout/activity_main_0" yields an ActivityMainBindingImpl, and any
        // other tag falls through to the exception.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        // A known layout id with a wrong tag is treated as an error, not a miss. The exception
        // message carries the received tag, so a view paired with the wrong layout id can be
        // traced from the log.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPAYSTACK: {
        if ("layout/activity_paystack_0".equals(tag)) {
          return new ActivityPaystackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_paystack is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case LAYOUT_ADDCATEGORYITEMS: {
        if ("layout/add_category_items_0".equals(tag)) {
          return new AddCategoryItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_category_items is invalid. Received: " + tag);
      }
      case LAYOUT_ADDITEMS: {
        if ("layout/add_items_0".equals(tag)) {
          return new AddItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_items is invalid. Received: " + tag);
      }
      case LAYOUT_ADDLOCATION: {
        if ("layout/add_location_0".equals(tag)) {
          return new AddLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_location is invalid. Received: " + tag);
      }
      case LAYOUT_AIDEANDDRIVER: {
        if ("layout/aide_and_driver_0".equals(tag)) {
          return new AideAndDriverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aide_and_driver is invalid. Received: " + tag);
      }
      case LAYOUT_CATEGORYADAPTER: {
        if ("layout/category_adapter_0".equals(tag)) {
          return new CategoryAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_adapter is invalid. Received: " + tag);
      }
      case LAYOUT_CATEGORYLIST: {
        if ("layout/category_list_0".equals(tag)) {
          return new CategoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_list is invalid. Received: " + tag);
      }
      case LAYOUT_CHANGEPASSWORD: {
        if ("layout/change_password_0".equals(tag)) {
          return new ChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_password is invalid. Received: " + tag);
      }
      case LAYOUT_CHAT: {
        if ("layout/chat_0".equals(tag)) {
          return new ChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat is invalid. Received: " + tag);
      }
      case LAYOUT_COMPLETELAYOUT: {
        if ("layout/complete_layout_0".equals(tag)) {
          return new CompleteLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for complete_layout is invalid. Received: " + tag);
      }
      case LAYOUT_COURIERADDITEMS: {
        if ("layout/courier_add_items_0".equals(tag)) {
          return new CourierAddItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for courier_add_items is invalid. Received: " + tag);
      }
      case LAYOUT_COURIERDETAILADD: {
        if ("layout/courier_detail_add_0".equals(tag)) {
          return new CourierDetailAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for courier_detail_add is invalid. Received: " + tag);
      }
      case LAYOUT_COURIERDETAILS: {
        if ("layout/courier_details_0".equals(tag)) {
          return new CourierDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for courier_details is invalid. Received: " + tag);
      }
      case LAYOUT_COURIERSERVICE: {
        if ("layout/courier_service_0".equals(tag)) {
          return new CourierServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for courier_service is invalid. Received: " + tag);
      }
      case LAYOUT_DATETIME: {
        if ("layout/date_time_0".equals(tag)) {
          return new DateTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for date_time is invalid. Received: " + tag);
      }
      case LAYOUT_DRIVERSIGNUP: {
        if ("layout/driver_sign_up_0".equals(tag)) {
          return new DriverSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for driver_sign_up is invalid. Received: " + tag);
      }
      case LAYOUT_EARNING: {
        if ("layout/earning_0".equals(tag)) {
          return new EarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for earning is invalid. Received: " + tag);
      }
      case LAYOUT_FAQ: {
        if ("layout/faq_0".equals(tag)) {
          return new FaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for faq is invalid. Received: " + tag);
      }
      case LAYOUT_FINANCIALREPORTS: {
        if ("layout/financial_reports_0".equals(tag)) {
          return new FinancialReportsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for financial_reports is invalid. Received: " + tag);
      }
      case LAYOUT_FURNITUREDETAILADD: {
        if ("layout/furniture_detail_add_0".equals(tag)) {
          return new FurnitureDetailAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for furniture_detail_add is invalid. Received: " + tag);
      }
      case LAYOUT_FURNITUREDETAILS: {
        if ("layout/furniture_details_0".equals(tag)) {
          return new FurnitureDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for furniture_details is invalid. Received: " + tag);
      }
      case LAYOUT_HOME: {
        if ("layout/home_0".equals(tag)) {
          return new HomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMLIST: {
        if ("layout/item_list_0".equals(tag)) {
          return new ItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSADAPTER: {
        if ("layout/items_adapter_0".equals(tag)) {
          return new ItemsAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for items_adapter is invalid. Received: " + tag);
      }
      // The expected tag keeps the digit before the suffix, "items_adapter1_0", matching the entry
      // in InnerLayoutIdLookup and not the one for items_adapter.
      case LAYOUT_ITEMSADAPTER1: {
        if ("layout/items_adapter1_0".equals(tag)) {
          return new ItemsAdapter1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for items_adapter1 is invalid. Received: " + tag);
      }
      case LAYOUT_LISTITEMNEARDELIVERIES: {
        if ("layout/list_item_near_deliveries_0".equals(tag)) {
          return new ListItemNearDeliveriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_near_deliveries is invalid. Received: " + tag);
      }
      case LAYOUT_LISTITEMNOTIFICATION: {
        if ("layout/list_item_notification_0".equals(tag)) {
          return new ListItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
      }
      case LAYOUT_LISTITEMPARCEL: {
        if ("layout/list_item_parcel_0".equals(tag)) {
          return new ListItemParcelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_parcel is invalid. Received: " + tag);
      }
      case LAYOUT_LISTITEMYOURDELIVERIES: {
        if ("layout/list_item_your_deliveries_0".equals(tag)) {
          return new ListItemYourDeliveriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_your_deliveries is invalid. Received: " + tag);
      }
      case LAYOUT_LOGIN: {
        if ("layout/login_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
      }
      case LAYOUT_MAPHOME: {
        if ("layout/map_home_0".equals(tag)) {
          return new MapHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_home is invalid. Received: " + tag);
      }
      case LAYOUT_MOVINGCATEGORY: {
        if ("layout/moving_category_0".equals(tag)) {
          return new MovingCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for moving_category is invalid. Received: " + tag);
      }
      case LAYOUT_MOVINGDETAILADD: {
        if ("layout/moving_detail_add_0".equals(tag)) {
          return new MovingDetailAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for moving_detail_add is invalid. Received: " + tag);
      }
      case LAYOUT_MOVINGDETAILS: {
        if ("layout/moving_details_0".equals(tag)) {
          return new MovingDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for moving_details is invalid. Received: " + tag);
      }
      case LAYOUT_MOVINGHELP: {
        if ("layout/moving_help_0".equals(tag)) {
          return new MovingHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for moving_help is invalid. Received: " + tag);
      }
      case LAYOUT_NEEDHELP: {
        if ("layout/need_help_0".equals(tag)) {
          return new NeedHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for need_help is invalid. Received: " + tag);
      }
      case LAYOUT_ONLINEMARKETDETAIL: {
        if ("layout/online_market_detail_0".equals(tag)) {
          return new OnlineMarketDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for online_market_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ONLINEMARKETDETAILS: {
        if ("layout/online_market_details_0".equals(tag)) {
          return new OnlineMarketDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for online_market_details is invalid. Received: " + tag);
      }
      case LAYOUT_PAYMENTOPTION: {
        if ("layout/payment_option_0".equals(tag)) {
          return new PaymentOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_option is invalid. Received: " + tag);
      }
      case LAYOUT_PAYOUT: {
        if ("layout/payout_0".equals(tag)) {
          return new PayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payout is invalid. Received: " + tag);
      }
      case LAYOUT_PROFILE: {
        if ("layout/profile_0".equals(tag)) {
          return new ProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile is invalid. Received: " + tag);
      }
      case LAYOUT_PROFITLIST: {
        if ("layout/profit_list_0".equals(tag)) {
          return new ProfitListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profit_list is invalid. Received: " + tag);
      }
      case LAYOUT_RAZORPAYPAYMENT: {
        if ("layout/razorpay_payment_0".equals(tag)) {
          return new RazorpayPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for razorpay_payment is invalid. Received: " + tag);
      }
      case LAYOUT_RECEIVEDLIST: {
        if ("layout/received_list_0".equals(tag)) {
          return new ReceivedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for received_list is invalid. Received: " + tag);
      }
      case LAYOUT_REPORTPROBLEM: {
        if ("layout/report_problem_0".equals(tag)) {
          return new ReportProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_problem is invalid. Received: " + tag);
      }
      case LAYOUT_RETAILDETAILADD: {
        if ("layout/retail_detail_add_0".equals(tag)) {
          return new RetailDetailAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for retail_detail_add is invalid. Received: " + tag);
      }
      case LAYOUT_RETAILDETAILS: {
        if ("layout/retail_details_0".equals(tag)) {
          return new RetailDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for retail_details is invalid. Received: " + tag);
      }
      // Last case of the first block. rv_list has internal id 50, and (50 - 1) / 50 = 0 sends it
      // here rather than to the second helper.
      case LAYOUT_RVLIST: {
        if ("layout/rv_list_0".equals(tag)) {
          return new RvListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_list is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case. Every case above either returns or throws, so
    // no case falls through to this line.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal ids 51 to 58: the eight layouts
   * from settings to your_deliveries_fragment.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case below follows the same pattern as in the first helper: compare the tag exactly,
    // then construct or throw.
    switch(internalId) {
      case LAYOUT_SETTINGS: {
        if ("layout/settings_0".equals(tag)) {
          return new SettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings is invalid. Received: " + tag);
      }
      case LAYOUT_SIGNUP: {
        if ("layout/sign_up_0".equals(tag)) {
          return new SignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_up is invalid. Received: " + tag);
      }
      case LAYOUT_SUBCATEGORYADAPTER: {
        if ("layout/subcategory_adapter_0".equals(tag)) {
          return new SubcategoryAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subcategory_adapter is invalid. Received: " + tag);
      }
      case LAYOUT_SUMMARY: {
        if ("layout/summary_0".equals(tag)) {
          return new SummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for summary is invalid. Received: " + tag);
      }
      case LAYOUT_VERIFICATIONCODE: {
        if ("layout/verification_code_0".equals(tag)) {
          return new VerificationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verification_code is invalid. Received: " + tag);
      }
      case LAYOUT_WALLET: {
        if ("layout/wallet_0".equals(tag)) {
          return new WalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet is invalid. Received: " + tag);
      }
      case LAYOUT_WELCOME: {
        if ("layout/welcome_0".equals(tag)) {
          return new WelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for welcome is invalid. Received: " + tag);
      }
      case LAYOUT_YOURDELIVERIESFRAGMENT: {
        if ("layout/your_deliveries_fragment_0".equals(tag)) {
          return new YourDeliveriesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for your_deliveries_fragment is invalid. Received: " + tag);
      }
    }
    // Returns null for ids outside the eight cases. getDataBinder sends ids 51 to 100 here, but
    // the lookup table never yields ids 59 to 100.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It translates the resource id to an internal
   * id, checks for a non-null tag, picks a block, and then lets the helper compare the tag exactly
   * and construct the binding. It returns null for resource ids absent from
   * INTERNAL_LAYOUT_ID_LOOKUP. It throws for a known layout whose root view has no tag or the
   * wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown resource id, and the next check turns that 0 into
    // a null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the helpers never call getTag themselves.
      final Object tag = view.getTag();
      // Checked before dispatch, so a missing tag raises this RuntimeException for every known
      // layout. Without it, the helpers would throw their IllegalArgumentException with "Received:
      // null" instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into blocks of 50 per helper method
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers internal ids 1 to 50; for LAYOUT_LOGIN = 32, (32 - 1) / 50 = 0, so login
        // goes through internalGetViewDataBinding0. Subtracting 1 first keeps id 50 in block 0.
        // Dividing 50 / 50 directly would put it in block 1, where no case handles it.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers ids 51 to 100, but with 58 layouts only 51 to 58 occur. For example,
        // LAYOUT_WALLET = 56 gives (56 - 1) / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown resource ids and for any block number that has no case.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. No layout in this mapper is built
   * here: every path ends in null, except that a known layout whose first view lacks a tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-internal id translation as the single-view overload; 0 means the layout is
    // unknown here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No internal id leads to a constructed binding in this overload, so a known layout with a
    // tagged first view also ends here with null.
    return null;
  }

  /**
   * Reverse of the tag check in the helpers: turns a tag string such as "layout/home_0" into
   * R.layout.home. Returns 0 for null and for any string not in InnerLayoutIdLookup, so 0 means an
   * unknown layout here just as in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so such calls do not initialize
    // that class.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initializer.
    // The HashMap is therefore built on the first non-null lookup, not when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a missing key is turned into
    // 0 before any unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding-resource id. Only id 0 is registered, as "_all";
   * SparseArray.get returns null for any other id, and that null is returned to the caller
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on every call. It holds a new instance of the base adapters
   * mapper from the androidx data binding library, so the data binding runtime also consults that
   * library's mapper alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name as this
    // one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the binding-resource id names in a separate nested class, so the table is built only
   * when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry added below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only entry; every other id reads back as null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, kept in its own nested class so it is built on first use.
   * Its keys must stay identical to the literals compared in the two helpers. A key that differs
   * would make getLayoutId return 0 for a tag the helpers accept, or accept a tag the helpers
   * reject.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 58 becomes a table of 64 slots with a resize threshold of 48 at HashMap's
     * default load factor of 0.75. Adding all 58 entries therefore resizes it once, to 128 slots,
     * which affects only setup time.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

    static {
      // Values use the fully qualified R class. Each entry pairs a tag with the same layout that
      // INTERNAL_LAYOUT_ID_LOOKUP maps to an internal id, so resolving a tag here and then the id
      // there reaches the case that checks that very tag. Example: "layout/chat_0" gives
      // R.layout.chat, which maps to LAYOUT_CHAT = 11, whose case accepts "layout/chat_0".
      sKeys.put("layout/activity_main_0", com.ellenia.packersmovers.R.layout.activity_main);
      sKeys.put("layout/activity_paystack_0", com.ellenia.packersmovers.R.layout.activity_paystack);
      sKeys.put("layout/activity_splash_0", com.ellenia.packersmovers.R.layout.activity_splash);
      sKeys.put("layout/add_category_items_0", com.ellenia.packersmovers.R.layout.add_category_items);
      sKeys.put("layout/add_items_0", com.ellenia.packersmovers.R.layout.add_items);
      sKeys.put("layout/add_location_0", com.ellenia.packersmovers.R.layout.add_location);
      sKeys.put("layout/aide_and_driver_0", com.ellenia.packersmovers.R.layout.aide_and_driver);
      sKeys.put("layout/category_adapter_0", com.ellenia.packersmovers.R.layout.category_adapter);
      sKeys.put("layout/category_list_0", com.ellenia.packersmovers.R.layout.category_list);
      sKeys.put("layout/change_password_0", com.ellenia.packersmovers.R.layout.change_password);
      sKeys.put("layout/chat_0", com.ellenia.packersmovers.R.layout.chat);
      sKeys.put("layout/complete_layout_0", com.ellenia.packersmovers.R.layout.complete_layout);
      sKeys.put("layout/courier_add_items_0", com.ellenia.packersmovers.R.layout.courier_add_items);
      sKeys.put("layout/courier_detail_add_0", com.ellenia.packersmovers.R.layout.courier_detail_add);
      sKeys.put("layout/courier_details_0", com.ellenia.packersmovers.R.layout.courier_details);
      sKeys.put("layout/courier_service_0", com.ellenia.packersmovers.R.layout.courier_service);
      sKeys.put("layout/date_time_0", com.ellenia.packersmovers.R.layout.date_time);
      sKeys.put("layout/driver_sign_up_0", com.ellenia.packersmovers.R.layout.driver_sign_up);
      sKeys.put("layout/earning_0", com.ellenia.packersmovers.R.layout.earning);
      sKeys.put("layout/faq_0", com.ellenia.packersmovers.R.layout.faq);
      sKeys.put("layout/financial_reports_0", com.ellenia.packersmovers.R.layout.financial_reports);
      sKeys.put("layout/furniture_detail_add_0", com.ellenia.packersmovers.R.layout.furniture_detail_add);
      sKeys.put("layout/furniture_details_0", com.ellenia.packersmovers.R.layout.furniture_details);
      sKeys.put("layout/home_0", com.ellenia.packersmovers.R.layout.home);
      sKeys.put("layout/item_list_0", com.ellenia.packersmovers.R.layout.item_list);
      sKeys.put("layout/items_adapter_0", com.ellenia.packersmovers.R.layout.items_adapter);
      sKeys.put("layout/items_adapter1_0", com.ellenia.packersmovers.R.layout.items_adapter1);
      sKeys.put("layout/list_item_near_deliveries_0", com.ellenia.packersmovers.R.layout.list_item_near_deliveries);
      sKeys.put("layout/list_item_notification_0", com.ellenia.packersmovers.R.layout.list_item_notification);
      sKeys.put("layout/list_item_parcel_0", com.ellenia.packersmovers.R.layout.list_item_parcel);
      sKeys.put("layout/list_item_your_deliveries_0", com.ellenia.packersmovers.R.layout.list_item_your_deliveries);
      sKeys.put("layout/login_0", com.ellenia.packersmovers.R.layout.login);
      sKeys.put("layout/map_home_0", com.ellenia.packersmovers.R.layout.map_home);
      sKeys.put("layout/moving_category_0", com.ellenia.packersmovers.R.layout.moving_category);
      sKeys.put("layout/moving_detail_add_0", com.ellenia.packersmovers.R.layout.moving_detail_add);
      sKeys.put("layout/moving_details_0", com.ellenia.packersmovers.R.layout.moving_details);
      sKeys.put("layout/moving_help_0", com.ellenia.packersmovers.R.layout.moving_help);
      sKeys.put("layout/need_help_0", com.ellenia.packersmovers.R.layout.need_help);
      sKeys.put("layout/online_market_detail_0", com.ellenia.packersmovers.R.layout.online_market_detail);
      sKeys.put("layout/online_market_details_0", com.ellenia.packersmovers.R.layout.online_market_details);
      sKeys.put("layout/payment_option_0", com.ellenia.packersmovers.R.layout.payment_option);
      sKeys.put("layout/payout_0", com.ellenia.packersmovers.R.layout.payout);
      sKeys.put("layout/profile_0", com.ellenia.packersmovers.R.layout.profile);
      sKeys.put("layout/profit_list_0", com.ellenia.packersmovers.R.layout.profit_list);
      sKeys.put("layout/razorpay_payment_0", com.ellenia.packersmovers.R.layout.razorpay_payment);
      sKeys.put("layout/received_list_0", com.ellenia.packersmovers.R.layout.received_list);
      sKeys.put("layout/report_problem_0", com.ellenia.packersmovers.R.layout.report_problem);
      sKeys.put("layout/retail_detail_add_0", com.ellenia.packersmovers.R.layout.retail_detail_add);
      sKeys.put("layout/retail_details_0", com.ellenia.packersmovers.R.layout.retail_details);
      sKeys.put("layout/rv_list_0", com.ellenia.packersmovers.R.layout.rv_list);
      sKeys.put("layout/settings_0", com.ellenia.packersmovers.R.layout.settings);
      sKeys.put("layout/sign_up_0", com.ellenia.packersmovers.R.layout.sign_up);
      sKeys.put("layout/subcategory_adapter_0", com.ellenia.packersmovers.R.layout.subcategory_adapter);
      sKeys.put("layout/summary_0", com.ellenia.packersmovers.R.layout.summary);
      sKeys.put("layout/verification_code_0", com.ellenia.packersmovers.R.layout.verification_code);
      sKeys.put("layout/wallet_0", com.ellenia.packersmovers.R.layout.wallet);
      sKeys.put("layout/welcome_0", com.ellenia.packersmovers.R.layout.welcome);
      // Last key. The table's entry count, 58, equals the number of internal ids, so every layout
      // that can be bound through getDataBinder can also be found from its tag.
      sKeys.put("layout/your_deliveries_fragment_0", com.ellenia.packersmovers.R.layout.your_deliveries_fragment);
    }
  }
}
