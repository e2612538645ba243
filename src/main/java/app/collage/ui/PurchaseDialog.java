/*
 * In-app purchase dialog: onCreate lays out the window, builds a BillingClient and connects it,
 * then marks already owned items as purchased and wires the panels. PurchaseQueryListener receives
 * the connection result and product details, which bindSkuDetails puts onto buttons and labels,
 * while CallbackDispatcher receives purchase updates; PurchaseListener is the caller's hook for
 * the two purchases. Owned state comes from the static AppConfig flags.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;

import views.ViewUtils;
import config.AppConfig;
import app.ui.MenuClickListener;
import app.settings.StoragePaths;

public final class PurchaseDialog extends Dialog {

   /**
    * Host activity; onCreate requires it non-null to build the billing client.
    */
   public final Activity activity;
   public final PurchaseListener listener;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.dialog_billding);
      setCanceledOnTouchOutside(true);

      Window window = getWindow();
      if(window != null) {
         // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
         window.setLayout(-1, -2);
         WindowManager.LayoutParams params = window.getAttributes();
         // Dims what is behind the dialog to 80 percent.
         params.dimAmount = 0.8f;
         params.gravity = Gravity.CENTER;
         window.setAttributes(params);
      }

      // The query listener gets the connection result and then asks for the products; the
      // dispatcher gets the purchase results.
      PurchaseQueryListener queryListener = new PurchaseQueryListener(this);
      CallbackDispatcher callbackDispatcher = new CallbackDispatcher(0, this);

      if(activity == null) {
         throw new IllegalArgumentException("Please provide a valid Context.");
      }

      // Purchase updates from this client are delivered to the dispatcher.
      billingClient = BillingClient.newBuilder(activity).setListener(callbackDispatcher).enablePendingPurchases().build();

      // Connect to the billing service
      billingClient.startConnection(queryListener);

      // The connection is asynchronous, so the flag checks below run before any product details
      // arrive.
      if(AppConfig.adsRemoved) {
         // Disable "Remove Ad" Button
         FitButton btn1 = (FitButton) this.findViewById(R.id.btn1);
         if(btn1 != null) {
            btn1.setText(getContext().getString(R.string.Purchased));
            // Removing the listener keeps an owned item from being bought again from this button.
            btn1.setOnClickListener(null);
         }
         TextView tv = (TextView) this.findViewById(R.id.tvw11);
         if(tv != null) {
            tv.setText(R.string.Thankyou);
         }
         tv = (TextView) this.findViewById(R.id.tvw12);
         if(tv != null) {
            tv.setText(R.string.AdsRemoved);
         }
      }
      if(AppConfig.allUnlocked) {
         // Disable "Unlock All" Button
         FitButton btn2 = (FitButton) this.findViewById(R.id.btn2);
         if(btn2 != null) {
            btn2.setText(getContext().getString(R.string.Purchased));
            btn2.setOnClickListener(null);
         }
         TextView tv = (TextView) this.findViewById(R.id.tvw21);
         if(tv != null) {
            tv.setText(R.string.Thankyou);
         }
         tv = (TextView) this.findViewById(R.id.tvw22);
         if(tv != null) {
            tv.setText(R.string.AllContentUnlocked);
         }
      }
      LinearLayout linearLayout = (LinearLayout) this.findViewById(R.id.panel1);
      if(linearLayout != null) {
         linearLayout.setOnClickListener(new GlobalClickListener());
      }
      linearLayout = (LinearLayout) this.findViewById(R.id.root);
      if(linearLayout != null) {
         // panel1 and root get their own click handlers; root's comes from
         // app.ui.MenuClickListener, not the one in this package.
         linearLayout.setOnClickListener(new MenuClickListener(1, this));
      }

      // Restyles btn1 when ads are already removed; it does nothing otherwise.
      markAdsRemoved();

      // "Unlock All" panel, hidden when the flag is set
      linearLayout = (LinearLayout) this.findViewById(R.id.panel2);
      // When StoragePaths.isEnabled is true, panel2 is hidden and btn2 is not restyled.
      if(!StoragePaths.isEnabled) {
         if(linearLayout != null) {
            linearLayout.setOnClickListener(new GlobalClickListener());
         }
         markAllUnlocked();
      } else {
         ViewUtils.setVisibility(linearLayout, View.GONE);
      }
   }

   public BillingClient billingClient;

   public PurchaseDialog(Activity activity, PurchaseListener listener) {
      super(activity, R.style.DialogTheme);
      this.activity = activity;
      this.listener = listener;
   }

   /**
    * Shows btn1 as purchased with a transparent background and black text, but only when the view
    * exists and AppConfig.adsRemoved is set.
    */
   public final void markAdsRemoved() {
      FitButton btn = (FitButton) findViewById(R.id.btn1);
      if (btn != null && AppConfig.adsRemoved) {
         btn.setText(getContext().getString(R.string.Purchased));
         btn.setButtonColor(Color.TRANSPARENT);
         btn.setTextColor(Color.BLACK);
         btn.requestLayout();
      }
   }

   /**
    * Same restyling for btn2, gated on AppConfig.allUnlocked.
    */
   public final void markAllUnlocked() {
      FitButton btn = (FitButton) findViewById(R.id.btn2);
      if (btn != null && AppConfig.allUnlocked) {
         btn.setText(getContext().getString(R.string.Purchased));
         btn.setButtonColor(Color.TRANSPARENT);
         btn.setTextColor(Color.BLACK);
         btn.requestLayout();
      }
   }

   /**
    * Callbacks a caller supplies for the ads-removed and all-unlocked outcomes.
    */
   public interface PurchaseListener {

      void onAdsRemoved();

      void onAllUnlocked();
   }

   /**
    * Fills one product row: the button at layoutId shows the price and starts a purchase of
    * skuDetails through ClickHandler, the view at priceId shows the title and the view at itemId
    * the description.
    */
   public final void bindSkuDetails(SkuDetails skuDetails, int layoutId, int priceId, int itemId) {
      FitButton btn = (FitButton) findViewById(layoutId);
      if(btn != null) {
         String price = skuDetails.getPrice();
         btn.setText(price);
         btn.setOnClickListener(
                 new ClickHandler(0, this, skuDetails)
         );
      }

      TextView tv = (TextView) findViewById(priceId);
      if(tv != null) {
         String title = skuDetails.getTitle();
         // Keeps the text before the first '(': 'Remove Ads (My App)' becomes 'Remove Ads '; the
         // title must contain '(' or substring throws.
         title = title.substring(0, title.indexOf("("));
         tv.setText(title);
      }

      tv = (TextView) findViewById(itemId);
      if(tv != null) {
         String desc = skuDetails.getDescription();
         tv.setText(desc);
      }
   }

   public static final int DEFAULT_INT = 0;

}
