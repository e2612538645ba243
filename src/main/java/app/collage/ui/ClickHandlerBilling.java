// Excerpts of the Play Billing (BillingClient launchBillingFlow) internals that R8 merged into ClickHandler, as the first commit had them:
// the lines ClickHandler no longer holds, each run headed by its first-commit line numbers. ClickHandler keeps the
// app's part. Not Java to compile: left out of the build (see README).
package app.collage.ui;

// ClickHandler.java:4-8
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
// ClickHandler.java:18-32
import billing.BillingOutcome;
import billing.BillingResults;
import billing.BillingService;
import billing.BuyIntentTask;
import billing.LegacyBuyIntentTask;
import billing.PurchaseFlowParams;
import billing.PurchaseReceiver;
import billingcore.ArrayBackedList;
import billingcore.BillingLog;
import billingcore.FailureEvent;
import billingcore.ListIteratorBase;
import billingcore.ReadOnlyList;
import billingevents.FailureEvents;
import billinglog.FailureLogger;
import graphics.ColorAlpha;
// ClickHandler.java:36-45
import ui.ButtonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
// ClickHandler.java:71-495
                // getClass() throws NullPointerException when the dialog is null, so a missing
                // target fails before any billing work starts.
                dialog.getClass();

                /**
                 * The list is built here from the single skuDetails, so each check below runs on
                 * that one entry. A null skuDetails passes the empty check and is rejected by the
                 * null check that follows.
                 */
                ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                skuDetailsList.add(skuDetails);
                boolean hasDetails = !skuDetailsList.isEmpty();
                /**
                 * An empty list is rejected with IllegalArgumentException before the client is
                 * touched, so no failure event is logged and nothing reaches deliverResult.
                 */
                if (!hasDetails) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                } else if (hasDetails) {
                    // Rejecting a null entry here keeps the later reads of b and calls of a() on
                    // each entry from failing on a null element.
                    if (skuDetailsList.contains(null)) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                    // The type and package checks only matter for more than one entry; with a
                    // single entry both loops are skipped and the list goes on as it is.
                    if (skuDetailsList.size() > 1) {
                        SkuDetails firstDetails = skuDetailsList.get(0);
                        String type = firstDetails.a();
                        int size = skuDetailsList.size();
                        // Each entry's a() value is compared with the first entry's, and a pair is
                        // exempt when either side is "play_pass_subs". For example, values "X" and
                        // "Y" throw, while "play_pass_subs" and "Y" pass. Index 0 is compared with
                        // itself, which never throws.
                        for (int i = 0; i < size; i++) {
                            SkuDetails otherDetails = skuDetailsList.get(i);
                            if (!type.equals("play_pass_subs") && !otherDetails.a().equals("play_pass_subs") && !type.equals(otherDetails.a())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        // The same rule applies to the "packageName" string read from b: every
                        // entry must match the first one's value unless the pair is exempted by
                        // "play_pass_subs" as above.
                        String packageName = firstDetails.b.optString("packageName");
                        int size2 = skuDetailsList.size();
                        for (int i2 = 0; i2 < size2; i2++) {
                            SkuDetails otherDetails = skuDetailsList.get(i2);
                            if (!type.equals("play_pass_subs") && !otherDetails.a().equals("play_pass_subs") && !packageName.equals(otherDetails.b.optString("packageName"))) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                    // hasSkuPackage becomes true when the first entry carries a non-empty
                    // "packageName". Later it is one of the inputs that decide whether the client
                    // must support extra params.
                    PurchaseFlowParams params = new PurchaseFlowParams();
                    params.hasSkuPackage = hasDetails && !((SkuDetails) skuDetailsList.get(0)).b.optString("packageName").isEmpty();
                    params.accountId = null;
                    params.profileId = null;
                    // With these arguments TextUtils.isEmpty(null) returns true, so hasOldPurchase
                    // and hasExternalTransaction both come out false and the mutual-exclusion
                    // check below passes.
                    boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                    boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                    if (hasOldPurchase && hasExternalTransaction) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    // The update fields are set to null and zero. Later steps skip a bundle key
                    // for each empty or zero value, so no upgrade or replacement data is sent.
                    PurchaseFlowParams.UpdateParams updateParams = new PurchaseFlowParams.UpdateParams();
                    updateParams.oldPurchaseToken = null;
                    updateParams.prorationMode = 0;
                    updateParams.replacementMode = 0;
                    updateParams.externalTransactionId = null;
                    params.updateParams = updateParams;
                    // params gets its own ArrayList, so adding to or removing from skuDetailsList
                    // afterwards does not change the list the flow reads.
                    params.skuDetailsList = new ArrayList<>(skuDetailsList);
                    params.personalizedOffer = false;

                    ListIteratorBase emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
                    params.productParams = ArrayBackedList.EMPTY;
                    BillingService client = dialog.billingClient;
                    Activity activity = dialog.activity;
                    // The purchase continues only when the client has a broadcastManager whose
                    // PurchaseReceiver has a listener set. Otherwise the failure is only logged
                    // with event code 12, and unlike the other failures nothing is passed to
                    // deliverResult.
                    if (client.broadcastManager != null && ((PurchaseReceiver) client.broadcastManager.receiver).listener != null) {
                        // A client that is not ready logs and delivers SERVICE_DISCONNECTED. No
                        // task is submitted and no activity is started.
                        if (!client.isReady()) {
                            FailureLogger logger = client.logger;
                            BillingOutcome disconnected = BillingResults.SERVICE_DISCONNECTED;
                            FailureEvent event = FailureEvents.create(2, 2, disconnected);
                            logger.log(event);
                            client.deliverResult(disconnected);
                        } else {
                            // The flow works on a copy of the SKU list. firstSku and firstProduct
                            // fall back to null when their list is empty, instead of letting
                            // next() throw.
                            ArrayList<SkuDetails> selectedSkus = new ArrayList<>();
                            selectedSkus.addAll(params.skuDetailsList);
                            ReadOnlyList productParamsList = params.productParams;
                            Iterator skuIterator = selectedSkus.iterator();
                            SkuDetails firstSku = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                            Iterator productIterator = productParamsList.iterator();
                            PurchaseFlowParams.ProductParams firstProduct = (PurchaseFlowParams.ProductParams) (productIterator.hasNext() ? productIterator.next() : null);

                            // The checks above leave at least one non-null entry in the list, so
                            // firstSku is set whenever this point is reached from that path.
                            if (firstSku == null) {
                                firstProduct.getClass();
                                throw null;
                            }
                            // productId and skuType come from the first SKU only. They go to
                            // BuyIntentTask or LegacyBuyIntentTask, while the other SKUs travel in
                            // the bundle.
                            String productId = firstSku.b.optString("productId");
                            String skuType = firstSku.a();
                            // Four capability gates follow in this order: subscriptions (only when
                            // skuType is "subs"), extra params, multi-item and product details. A
                            // failed gate logs a FailureEvent with its own first number (9, 18,
                            // 19, 20) and delivers the matching outcome, so the first missing
                            // capability decides the result.
                            if (!skuType.equals("subs") || client.subscriptionsSupported) {
                                PurchaseFlowParams.UpdateParams update;
                                // hasExtraParams is true when any account, profile, external
                                // transaction, proration, replacement, package or
                                // personalized-offer value is set. With the values assigned above,
                                // only hasSkuPackage can make it true, so a first SKU with a
                                // packageName needs extraParamsSupported.
                                boolean hasExtraParams = (params.accountId == null && params.profileId == null && (update = params.updateParams).externalTransactionId == null && update.prorationMode == 0 && update.replacementMode == 0 && !params.hasSkuPackage && !params.personalizedOffer) ? false : true;
                                if (!hasExtraParams || client.extraParamsSupported) {
                                    // A single SKU passes this gate whatever multiItemSupported
                                    // says. Two or more SKUs need it.
                                    if (selectedSkus.size() <= 1 || client.multiItemSupported) {
                                        // An empty product list passes whatever
                                        // productDetailsSupported says. Any product params require
                                        // the client to support them.
                                        if (productParamsList.isEmpty() || client.productDetailsSupported) {
                                            int errorCode;
                                            Callable callable;
                                            // With extra params supported, the request is a
                                            // BuyIntentTask carrying the bundle built below, and
                                            // errorCode 78 is kept for failure logging. Otherwise
                                            // a LegacyBuyIntentTask takes only productId and
                                            // skuType, with errorCode 80.
                                            if (client.extraParamsSupported) {
                                                boolean pendingPurchases = client.pendingPurchasesEnabled;
                                                boolean alternativeBilling = client.alternativeBillingEnabled;
                                                String libraryVersion = client.libraryVersion;
                                                // The bundle always starts with the library version.
                                                // Every other key is added only when its value is
                                                // present, so a missing key means the value was not
                                                // given.
                                                Bundle bundle = new Bundle();
                                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                                PurchaseFlowParams.UpdateParams currentUpdate = params.updateParams;
                                                int replacementMode = currentUpdate.replacementMode;
                                                // replacementMode wins over prorationMode, and both
                                                // are written under the one key "prorationMode". For
                                                // example, replacementMode 2 with prorationMode 3
                                                // writes 2, and when both are 0 the key is left out.
                                                if (replacementMode != 0) {
                                                    bundle.putInt("prorationMode", replacementMode);
                                                } else {
                                                    int prorationMode = currentUpdate.prorationMode;
                                                    if (prorationMode != 0) {
                                                        bundle.putInt("prorationMode", prorationMode);
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(params.accountId)) {
                                                    bundle.putString("accountId", params.accountId);
                                                }
                                                if (!TextUtils.isEmpty(params.profileId)) {
                                                    bundle.putString("obfuscatedProfileId", params.profileId);
                                                }
                                                if (params.personalizedOffer) {
                                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                                }
                                                if (!TextUtils.isEmpty(params.updateParams.oldPurchaseToken)) {
                                                    bundle.putString("oldSkuPurchaseToken", params.updateParams.oldPurchaseToken);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("oldSkuPurchaseId", null);
                                                }
                                                if (!TextUtils.isEmpty(params.updateParams.externalTransactionId)) {
                                                    bundle.putString("originalExternalTransactionId", params.updateParams.externalTransactionId);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("paymentsPurchaseParams", null);
                                                }
                                                // The client's pending-purchase and
                                                // alternative-billing flags are copied into the
                                                // bundle only when they are true; false leaves the
                                                // key absent.
                                                if (pendingPurchases) {
                                                    bundle.putBoolean("enablePendingPurchases", true);
                                                }
                                                if (alternativeBilling) {
                                                    bundle.putBoolean("enableAlternativeBilling", true);
                                                }
                                                int skuPackageFlag;
                                                // A non-empty SKU list builds per-SKU lists.
                                                // Otherwise the product-params path below fills the
                                                // bundle.
                                                if (!selectedSkus.isEmpty()) {
                                                    ArrayList<String> detailsTokens = new ArrayList<>();
                                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                                    ArrayList<String> offerIds = new ArrayList<>();
                                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                                    ArrayList<String> docIds = new ArrayList<>();

                                                    boolean hasOfferIdTokens = false;
                                                    boolean hasOfferIds = false;
                                                    int hasOfferTypes = 0;
                                                    boolean hasDocIds = false;

                                                    // Each SKU adds one entry to offerIdTokens,
                                                    // offerIds, offerTypes and docIds even when the
                                                    // value is empty, so these lists stay index-aligned
                                                    // with selectedSkus. detailsTokens takes only
                                                    // non-empty tokens, so it can be shorter than the
                                                    // SKU list.
                                                    for (SkuDetails details : selectedSkus) {
                                                        if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                                            detailsTokens.add(details.b.optString("skuDetailsToken"));
                                                        }
                                                        // "offerIdToken" is preferred, and "offer_id_token"
                                                        // is read only when the first key gives an empty
                                                        // string.
                                                        String tokenString = details.b.optString("offerIdToken");
                                                        if (tokenString.isEmpty()) {
                                                            tokenString = details.b.optString("offer_id_token");
                                                        }
                                                        String id = details.b.optString("offer_id");
                                                        int typeId = details.b.optInt("offer_type");
                                                        String docId = details.b.optString("serializedDocid");
                                                        offerIdTokens.add(tokenString);
                                                        hasOfferIdTokens |= !TextUtils.isEmpty(tokenString);
                                                        offerIds.add(id);
                                                        hasOfferIds |= !TextUtils.isEmpty(id);
                                                        offerTypes.add(Integer.valueOf(typeId));
                                                        // hasOfferTypes is an int used as a flag: it becomes
                                                        // 1 once any SKU has a non-zero offer_type and stays
                                                        // 1 after that.
                                                        hasOfferTypes |= typeId != 0 ? 1 : 0;
                                                        hasDocIds |= !TextUtils.isEmpty(docId);
                                                        docIds.add(docId);
                                                    }

                                                    // A list is written only when at least one entry is
                                                    // non-empty, and then it is written whole. For
                                                    // example, two SKUs with offer_id "a" and "" produce
                                                    // SKU_OFFER_ID_LIST ["a", ""].
                                                    if (!detailsTokens.isEmpty()) {
                                                        bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                    }
                                                    if (hasOfferIdTokens) {
                                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                    }
                                                    if (hasOfferIds) {
                                                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                                    }
                                                    if (hasOfferTypes != 0) {
                                                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                                    }
                                                    if (hasDocIds) {
                                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                                                    }
                                                    // skuPackageFlag starts at 1 and is cleared later
                                                    // only when the first SKU has no packageName. The
                                                    // flag then decides whether apiVersion 15 can be
                                                    // chosen.
                                                    int size = selectedSkus.size();
                                                    skuPackageFlag = 1;
                                                    // Only SKUs from index 1 on go into additionalSkus
                                                    // and additionalSkuTypes, because the first travels
                                                    // as productId and skuType. Three SKUs give two
                                                    // entries in each list, and a single SKU leaves both
                                                    // keys out.
                                                    if (size > 1) {
                                                        ArrayList<String> additionalSkus = new ArrayList<>(selectedSkus.size() - 1);
                                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(selectedSkus.size() - 1);
                                                        for (int i6 = 1; i6 < selectedSkus.size(); i6++) {
                                                            additionalSkus.add(((SkuDetails) selectedSkus.get(i6)).b.optString("productId"));
                                                            additionalSkuTypes.add(((SkuDetails) selectedSkus.get(i6)).a());
                                                        }
                                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                    }
                                                } else {
                                                    skuPackageFlag = 1;
                                                    ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                                    ArrayList<String> detailsTokens = new ArrayList<>();
                                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                                    ArrayList<String> docIds = new ArrayList<>();
                                                    if (productParamsList.size() > 0) {
                                                        ((PurchaseFlowParams.ProductParams) productParamsList.get(0)).getClass();
                                                        throw null;
                                                    }
                                                    // On this path SKU_OFFER_ID_TOKEN_LIST is written
                                                    // even when it is empty, so the offer-token support
                                                    // check below also applies here.
                                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                    if (!detailsTokens.isEmpty()) {
                                                        bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                    }
                                                    if (!docIds.isEmpty()) {
                                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                                                    }
                                                    if (!additionalSkus.isEmpty()) {
                                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                    }
                                                }
                                                // A bundle holding offer tokens needs
                                                // offerTokensSupported. Without it, event 21 is
                                                // logged, OFFER_TOKENS_UNSUPPORTED is delivered and
                                                // the method returns before any task is submitted.
                                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokensSupported) {
                                                    FailureLogger logger = client.logger;
                                                    BillingOutcome unsupported = BillingResults.OFFER_TOKENS_UNSUPPORTED;
                                                    logger.log(FailureEvents.create(21, 2, unsupported));
                                                    client.deliverResult(unsupported);
                                                    return;
                                                }
                                                // The first SKU's packageName goes into
                                                // "skuPackageName". An empty one sets skuPackageFlag
                                                // to 0, which removes 15 from the apiVersion
                                                // choices.
                                                if (!TextUtils.isEmpty(firstSku.b.optString("packageName"))) {
                                                    bundle.putString("skuPackageName", firstSku.b.optString("packageName"));
                                                } else {
                                                    if (firstProduct != null) {
                                                        throw null;
                                                    }
                                                    skuPackageFlag = 0;
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("accountName", null);
                                                }
                                                // The proxy package comes from the launching
                                                // activity's own intent extra "PROXY_PACKAGE". A
                                                // null intent only logs a warning, and an
                                                // uninstalled proxy records "package not found"
                                                // instead of a version, so the purchase continues in
                                                // both cases.
                                                Intent activityIntent = activity.getIntent();
                                                if (activityIntent == null) {
                                                    BillingLog.warn("BillingClient", "Activity's intent is null.");
                                                } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                                    String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                                    bundle.putString("proxyPackage", proxyPackage);
                                                    try {
                                                        bundle.putString("proxyPackageVersion",
                                                                client.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                    } catch (PackageManager.NameNotFoundException e) {
                                                        bundle.putString("proxyPackageVersion", "package not found");
                                                    }
                                                }
                                                // apiVersion is 17 when the client supports product
                                                // details and the product list is non-empty. Failing
                                                // that it is 15 when the client supports SKU
                                                // packages and skuPackageFlag is 1, then 9 when
                                                // pending purchases are enabled, and 6 otherwise.
                                                // For example, an empty product list, SKU package
                                                // support and a first SKU with a packageName give
                                                // 15; without the packageName, pending purchases
                                                // give 9.
                                                int apiVersion = client.productDetailsSupported && !productParamsList.isEmpty() ? 17 : client.skuPackageSupported && skuPackageFlag != 0 ? 15 : client.pendingPurchasesEnabled ? 9 : 6;
                                                errorCode = 78;
                                                callable = new BuyIntentTask(client, apiVersion, productId, skuType, params, bundle);
                                            } else {
                                                errorCode = 80;
                                                callable = new LegacyBuyIntentTask(client, productId, skuType);
                                            }
                                            // The task is handed to the client with a 5000 ms
                                            // limit and its handler. A null future counts as a
                                            // lost connection, so event 25 is logged and
                                            // SERVICE_DISCONNECTED is delivered.
                                            Future future = client.submit(callable, 5000L, null, client.handler);
                                            try {
                                                if (future == null) {
                                                    FailureLogger logger = client.logger;
                                                    BillingOutcome disconnected = BillingResults.SERVICE_DISCONNECTED;
                                                    FailureEvent event = FailureEvents.create(25, 2, disconnected);
                                                    logger.log(event);
                                                    client.deliverResult(disconnected);
                                                } else {
                                                    // The caller waits up to another 5000 ms for the
                                                    // returned Bundle. The response code and debug
                                                    // message are then read from it under the
                                                    // "BillingClient" log tag.
                                                    Bundle buyBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                    int responseCode = BillingLog.getResponseCode(buyBundle, "BillingClient");
                                                    String debugMessage = BillingLog.getDebugMessage(buyBundle, "BillingClient");
                                                    // A non-zero response logs a warning and delivers an
                                                    // outcome built from the debug message and that
                                                    // code. The event's first number is 23 when a bundle
                                                    // came back and errorCode (78 or 80) when it did
                                                    // not.
                                                    if (responseCode != 0) {
                                                        BillingLog.warn("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                        BillingOutcome failure = BillingResults.of(debugMessage, responseCode);
                                                        FailureLogger logger = client.logger;
                                                        FailureEvent event = FailureEvents.create(buyBundle != null ? 23 : errorCode, 2, failure);
                                                        logger.log(event);
                                                        client.deliverResult(failure);
                                                    } else {
                                                        // On success, ProxyBillingActivity is started with
                                                        // the PendingIntent from "BUY_INTENT". Nothing is
                                                        // passed to deliverResult on this path.
                                                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                                        intent.putExtra("BUY_INTENT", (PendingIntent) buyBundle.getParcelable("BUY_INTENT"));
                                                        activity.startActivity(intent);
                                                        BillingOutcome ok = BillingResults.OK;
                                                    }
                                                }
                                            } catch (TimeoutException | CancellationException e) {
                                                // A timeout or cancellation while waiting is
                                                // reported as SERVICE_TIMEOUT with event code 4.
                                                BillingLog.warnWithError("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                                FailureLogger logger = client.logger;
                                                BillingOutcome timeout = BillingResults.SERVICE_TIMEOUT;
                                                FailureEvent event = FailureEvents.create(4, 2, timeout);
                                                logger.log(event);
                                                client.deliverResult(timeout);
                                            } catch (Exception e) {
                                                // Any other exception from the wait or the success
                                                // path is reported as SERVICE_DISCONNECTED with
                                                // event code 5, so a failure to start the proxy
                                                // activity is also caught here.
                                                BillingLog.warnWithError("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                                FailureLogger logger = client.logger;
                                                BillingOutcome disconnected = BillingResults.SERVICE_DISCONNECTED;
                                                FailureEvent event = FailureEvents.create(5, 2, disconnected);
                                                logger.log(event);
                                                client.deliverResult(disconnected);
                                            }
                                        } else {
                                            // Reached when product params are present but the
                                            // client lacks product-details support; event 20 is
                                            // logged and PRODUCT_DETAILS_UNSUPPORTED is delivered.
                                            BillingLog.warn("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                            FailureLogger logger = client.logger;
                                            BillingOutcome unsupported = BillingResults.PRODUCT_DETAILS_UNSUPPORTED;
                                            FailureEvent event = FailureEvents.create(20, 2, unsupported);
                                            logger.log(event);
                                            client.deliverResult(unsupported);
                                        }
                                    } else {
                                        // Reached only for two or more SKUs on a client without
                                        // multi-item support; event 19 is logged.
                                        BillingLog.warn("BillingClient", "Current client doesn't support multi-item purchases.");
                                        FailureLogger logger = client.logger;
                                        BillingOutcome unsupported = BillingResults.MULTI_ITEM_UNSUPPORTED;
                                        FailureEvent event = FailureEvents.create(19, 2, unsupported);
                                        logger.log(event);
                                        client.deliverResult(unsupported);
                                    }
                                } else {
                                    // Reached when hasExtraParams is true, which here means the
                                    // first SKU carries a packageName, on a client without
                                    // extra-params support; event 18 is logged.
                                    BillingLog.warn("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    FailureLogger logger = client.logger;
                                    BillingOutcome unsupported = BillingResults.EXTRA_PARAMS_UNSUPPORTED;
                                    FailureEvent event = FailureEvents.create(18, 2, unsupported);
                                    logger.log(event);
                                    client.deliverResult(unsupported);
                                }
                            } else {
                                // Reached only for a "subs" skuType on a client without
                                // subscription support; event 9 is logged and
                                // SUBSCRIPTIONS_UNSUPPORTED is delivered.
                                BillingLog.warn("BillingClient", "Current client doesn't support subscriptions.");
                                FailureLogger logger = client.logger;
                                BillingOutcome unsupported = BillingResults.SUBSCRIPTIONS_UNSUPPORTED;
                                FailureEvent event = FailureEvents.create(9, 2, unsupported);
                                logger.log(event);
                                client.deliverResult(unsupported);
                            }
                        }
                    } else {
                        // With no purchase listener registered, this failure is only logged;
                        // unlike the other branches it does not call deliverResult.
                        FailureLogger logger = client.logger;
                        BillingOutcome missingListener = BillingResults.LISTENER_MISSING;
                        FailureEvent event = FailureEvents.create(12, 2, missingListener);
                        logger.log(event);
                    }
// ClickHandler.java:497-497
                }
