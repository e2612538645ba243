// Excerpts of the Play Billing (purchase queries and logging) internals that R8 merged into PurchaseQueryListener, as the first commit had them:
// the lines PurchaseQueryListener no longer holds, each run headed by its first-commit line numbers. PurchaseQueryListener keeps the
// app's part. Not Java to compile: left out of the build (see README).
package app.collage.ui;

// PurchaseQueryListener.java:3-13
import android.text.TextUtils;

import billing.BillingConnection;
import billing.BillingResponse;
import billing.BillingResponses;
import billing.BillingStateListener;
import billing.ProductQueryTask;
import billing.QueryTimeoutTask;
import diagnostics.LogHelper;
import log.BillingLogger;
import app.photo.util.CollageUtils;
// PurchaseQueryListener.java:37-71
            ArrayList arrayList = new ArrayList(itemList);

            BillingConnection billingClient = this.host.billingClient;
            ToolActionListener listener = new ToolActionListener(this);
            BillingResponse result;
            BillingLogger logger;
            int code;
            if (!billingClient.isReady()) {
                logger = billingClient.logger;
                code = 2;
                result = BillingResponses.SERVICE_UNAVAILABLE;
            } else {
                if (TextUtils.isEmpty("inapp")) {
                    LogHelper.warn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    logger = billingClient.logger;
                    code = 49;
                    result = BillingResponses.INVALID_PARAMS;
                } else {
                    ProductQueryTask queryTask = new ProductQueryTask(billingClient, "inapp", arrayList, listener);
                    // The query is submitted with a 30 s timeout handled by QueryTimeoutTask. A
                    // null return means it was never scheduled: states 0 and 3 report
                    // SERVICE_UNAVAILABLE, any other state REQUEST_FAILED.
                    if (billingClient.submit(queryTask, 30000L, new QueryTimeoutTask(0, billingClient, listener), billingClient.getHandler()) == null) {
                        BillingResponse bResult;
                        if (billingClient.state != 0 && billingClient.state != 3) {
                            bResult = BillingResponses.REQUEST_FAILED;
                        } else {
                            bResult = BillingResponses.SERVICE_UNAVAILABLE;
                        }
                        billingClient.logger.log(CollageUtils.buildBillingLog(25, 8, bResult));
                        listener.onListReady(bResult, null);
                    }
                    // Returns here so the shared logging below runs only for the not-ready and
                    // invalid-params paths.
                    return;
// PurchaseQueryListener.java:79-79
}
