// Play Billing (BillingClient connection) internals that R8 merged into PurchaseDialog, as the first commit had them; PurchaseDialog keeps the app's part.
// Left out of the build: it needs the library's internals (see README).
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;

import java.util.List;

import a0.ViewUtils;
import i6.AppConfig;
import app.ui.IndexedClickListener;
import app.settings.StoragePaths;

/**
 * Purchase dialog. On create it starts a billing connection and marks purchases that are already
 * owned as purchased.
 */
public final class PurchaseDialogBilling extends Dialog {

   public final Activity activity;
   public final PurchaseListener listener;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.dialog_billding);
      setCanceledOnTouchOutside(true);

      Window window = getWindow();
      if(window != null) {
         // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog is full width and its height
         // fits the content.
         window.setLayout(-1, -2);
         WindowManager.LayoutParams params = window.getAttributes();
         params.dimAmount = 0.8f;
         params.gravity = Gravity.CENTER;
         window.setAttributes(params);
      }

      // The query listener gets the connection result on every path below. On a successful bind it
      // is handed to the connection object instead.
      PurchaseQueryListener queryListener = new PurchaseQueryListener(this);
      CallbackDispatcher callbackDispatcher = new CallbackDispatcher(0, this);

      // Checked before the billing client is built, so the client never receives a null activity.
      if(activity == null) {
         throw new IllegalArgumentException("Please provide a valid Context.");
      }

      billingClient = new u2.c_2(activity, callbackDispatcher);

      // Connect to the billing service
      connect: {
         // A successful bind breaks out of this labelled block and skips the failure report at the
         // end.
         if (billingClient.m()) {
            s6.p_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            billingClient.f.f(b9.d_2.y(6));
            queryListener.a(u2.q_2.g);
         } else {
            k1.f_2 responseSink;
            int errorCode;
            u2.f_2 result;
            // State 1 and state 3 report an error without starting a second connection. Any other
            // state starts setup.
            if (billingClient.a == 1) {
               s6.p_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
               responseSink = billingClient.f;
               errorCode = 37;
               result = u2.q_2.c;
            } else if (billingClient.a == 3) {
               s6.p_2.e("BillingClient",
                       "Client was already closed and can't be reused. Please create another instance.");
               responseSink = billingClient.f;
               errorCode = 38;
               result = u2.q_2.h;
            } else {
               // Set to 1 before binding so a later call sees a connection in progress. Every
               // failed bind below resets it to 0.
               billingClient.a = 1;
               s6.p_2.d("BillingClient", "Starting in-app billing setup.");
               billingClient.h = new u2.p_2(billingClient, queryListener);
               Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
               // Limits resolution to services in that one package. Only the first match is used.
               intent.setPackage("com.android.vending");
               List<ResolveInfo> services = billingClient.e.getPackageManager().queryIntentServices(intent, 0);
               if (services != null && !services.isEmpty()) {
                  ServiceInfo serviceInfo = services.get(0).serviceInfo;
                  if (serviceInfo != null) {
                     String packageName = serviceInfo.packageName;
                     String className = serviceInfo.name;
                     if ("com.android.vending".equals(packageName) && className != null) {
                        ComponentName component = new ComponentName(packageName, className);
                        Intent bindIntent = new Intent(intent);
                        bindIntent.setComponent(component);
                        bindIntent.putExtra("playBillingLibraryVersion", billingClient.b);
                        // Flag 1 is Context.BIND_AUTO_CREATE.
                        if (billingClient.e.bindService(bindIntent, billingClient.h, 1)) {
                           s6.p_2.d("BillingClient", "Service was bonded successfully.");
                           break connect;
                        }
                        s6.p_2.e("BillingClient", "Connection to Billing service is blocked.");
                        errorCode = 39;
                     } else {
                        s6.p_2.e("BillingClient", "The device doesn't have valid Play Store.");
                        errorCode = 40;
                     }
                  } else {
                     // A null service info is not logged. It goes straight to the shared
                     // "unavailable" path with code 1.
                     errorCode = 1;
                  }
               } else {
                  errorCode = 41;
               }
               billingClient.a = 0;
               s6.p_2.d("BillingClient", "Billing service unavailable on device.");
               responseSink = billingClient.f;
               result = u2.q_2.b;
            }
            // Each failure is reported twice with the same result: once to the response sink and
            // once to the query listener.
            responseSink.d(b9.d_2.v(errorCode, 6, result));
            queryListener.a(result);
         }
      }

      // For an owned item, the button shows "Purchased" and its click listener is removed, so
      // tapping it does nothing.
      if(AppConfig.adsRemoved) {
         // Disable "Remove Ad" Button
         FitButton btn1 = (FitButton) this.findViewById(R.id.btn1);
         if(btn1 != null) {
            btn1.e(R.string.Purchased);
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
            btn2.e(R.string.Purchased);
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
         linearLayout.setOnClickListener(new IndexedClickListener(1, this));
      }

      // Restyles btn1 again. It depends on the same adsRemoved flag as the block above.
      markAdsRemoved();

      // "Unlock All" panel, hidden when the flag is set
      linearLayout = (LinearLayout) this.findViewById(R.id.panel2);
      // When the flag is set, the Unlock All panel is hidden and its button is never restyled.
      if(!StoragePaths.isEnabled) {
         if(linearLayout != null) {
            linearLayout.setOnClickListener(new GlobalClickListener());
         }
         markAllUnlocked();
      } else {
         ViewUtils.setVisibility(linearLayout, View.GONE);
      }
   }

   /**
    * Assigned in onCreate, so it is null until the dialog has been created.
    */
   public u2.c_2 billingClient;

   public PurchaseDialogBilling(Activity activity, PurchaseListener listener) {
      super(activity, R.style.DialogTheme);
      this.activity = activity;
      this.listener = listener;
   }

   /**
    * Does nothing unless btn1 exists and adsRemoved is set. It is safe to call repeatedly:
    * transparent background, black text, then a relayout to apply the style.
    */
   public final void markAdsRemoved() {
      FitButton btn = (FitButton) findViewById(R.id.btn1);
      if (btn != null && AppConfig.adsRemoved) {
         btn.e(R.string.Purchased);
         btn.b(Color.TRANSPARENT);
         btn.g(Color.BLACK);

         j4.a state = btn.i;
         state.a().C = true;

         btn.requestLayout();
      }
   }

   public final void markAllUnlocked() {
      FitButton btn = (FitButton) findViewById(R.id.btn2);
      if (btn != null && AppConfig.allUnlocked) {
         btn.e(R.string.Purchased);
         btn.b(Color.TRANSPARENT);
         btn.g(Color.BLACK);

         j4.a state = btn.i;
         state.a().C = true;

         btn.requestLayout();
      }
   }

   public interface PurchaseListener {

      void onAdsRemoved();

      void onAllUnlocked();
   }

   /**
    * layoutId names the price button, priceId the title view and itemId the description view.
    * Views that are missing are skipped.
    */
   public final void bindSkuDetails(SkuDetails skuDetails, int layoutId, int priceId, int itemId) {
      FitButton btn = (FitButton) findViewById(layoutId);
      if(btn != null) {
         String price = skuDetails.b.optString("price");
         btn.f(price);
         btn.setOnClickListener(
                 new ClickHandler(0, this, skuDetails)
         );
      }

      TextView tv = (TextView) findViewById(priceId);
      if(tv != null) {
         String title = skuDetails.b.optString("title");
         // The title must contain "(". Otherwise indexOf returns -1 and substring throws. Example:
         // "Pro (My App)" becomes "Pro " with its trailing space kept.
         title = title.substring(0, title.indexOf("("));
         tv.setText(title);
      }

      tv = (TextView) findViewById(itemId);
      if(tv != null) {
         String desc = skuDetails.b.optString("description");
         tv.setText(desc);
      }
   }

   public static final int DEFAULT_INT = 0;

}
