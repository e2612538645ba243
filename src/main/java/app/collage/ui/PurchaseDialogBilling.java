// Excerpts of the Play Billing (BillingClient connection) internals that R8 merged into PurchaseDialog, as the first commit had them:
// the lines PurchaseDialog no longer holds, each run headed by its first-commit line numbers. PurchaseDialog keeps the
// app's part. Not Java to compile: left out of the build (see README).
package app.collage.ui;

// PurchaseDialog.java:5-8
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
// PurchaseDialog.java:22-26
import java.util.List;

import a0.ViewUtils;
import i6.AppConfig;
import app.ui.IndexedClickListener;
// PurchaseDialog.java:68-141
      connect: {
         // When the connection is already valid, setup is skipped and the ready result goes
         // straight to queryListener; nothing is bound again.
         if (billingClient.m()) {
            s6.p_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            billingClient.f.f(b9.d_2.y(6));
            queryListener.a(u2.q_2.g);
         } else {
            k1.f_2 responseSink;
            int errorCode;
            u2.f_2 result;
            // Field a picks the path. At 1 a connect is under way and at 3 the client is closed:
            // both report an error and leave the service alone. Any other value starts a new bind.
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
               // The state becomes 1 before binding, so a second call made during the bind takes
               // the already-connecting branch above.
               billingClient.a = 1;
               s6.p_2.d("BillingClient", "Starting in-app billing setup.");
               // The new connection object holds queryListener, so a bind that succeeds reports
               // later through it and not here.
               billingClient.h = new u2.p_2(billingClient, queryListener);
               Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
               intent.setPackage("com.android.vending");
               // Only the first resolved service is used, and only if it is in the Play Store
               // package and has a class name. Otherwise errorCode records the failed check: 41
               // for no service, 1 for no service info, 40 for the wrong package, 39 for a refused
               // bind.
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
                        // Flag 1 is Context.BIND_AUTO_CREATE. A true return leaves the labelled
                        // block, which skips the failure steps below and keeps the state at 1.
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
                     errorCode = 1;
                  }
               } else {
                  errorCode = 41;
               }
               // Every failed bind ends here. Resetting the state to 0 lets a later call try
               // again.
               billingClient.a = 0;
               s6.p_2.d("BillingClient", "Billing service unavailable on device.");
               responseSink = billingClient.f;
               result = u2.q_2.b;
            }
            // Reached only on error paths: the same result goes to responseSink and then to
            // queryListener.
            responseSink.d(b9.d_2.v(errorCode, 6, result));
            queryListener.a(result);
         }
      }
// PurchaseDialog.java:220-226
         btn.e(R.string.Purchased);
         btn.b(Color.TRANSPARENT);
         btn.g(Color.BLACK);

         j4.a state = btn.i;
         state.a().C = true;

// PurchaseDialog.java:234-240
         btn.e(R.string.Purchased);
         btn.b(Color.TRANSPARENT);
         btn.g(Color.BLACK);

         j4.a state = btn.i;
         state.a().C = true;

