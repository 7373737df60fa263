/*
 * A two-argument function whose job is picked by kind. Kind 0 takes the billing funnel state and
 * matches a Play purchase to a recorded checkout, by SHA-256 hash of its token or else by the
 * newest recent unfinished checkout for one of its products, rewrites that record in the funnel's
 * list and sends checkout_result and, for completions, checkout_completed through the funnel's
 * sendEvent. Kind 1 reports a purchased item and syncs purchases through the Config. Any other
 * kind folds one coroutine context element into an accumulated context, using the Ref held in
 * payload.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.List;
import java.util.Map;

import com.android.billingclient.api.Purchase;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlinx.coroutines.CopyableThreadContextElement;

public final class PurchaseAnalyticsTask implements BinaryInvoker {

  /**
   * Selects the branch of invoke: 0 funnel tracking, 1 purchase step, anything else context
   * folding.
   */
  public final byte kind;
  /**
   * A Purchase for kinds 0 and 1, a Ref.ObjectRef holding a CoroutineContext for the others.
   */
  public final Object payload;
  /**
   * In kind 0, false reports the purchase as pending and true as completed; in context folding,
   * true appends copyForChild of an element instead of the element.
   */
  public final boolean hasPendingFlag;

  /**
   * Set only by the four-argument constructor and read only by kind 1.
   */
  public final Config manager;

  public PurchaseAnalyticsTask(Object payload, boolean hasPendingFlag, byte kind) {
    this.kind = kind;
    this.payload = payload;
    this.hasPendingFlag = hasPendingFlag;
    this.manager = null;
  }

  /**
   * Kind 1: the step FragmentLaunchTask kind 1 launches for each purchase of an update, as a
   * coroutine block (invoked with the scope and the continuation); block is its own index (0).
   */
  public PurchaseAnalyticsTask(Config manager, Purchase purchase, Continuation continuation, byte block) {
    this.kind = 1;
    this.payload = purchase;
    this.hasPendingFlag = false;
    this.manager = manager;
  }

  @Override
  public final Object invoke(Object leftIn, Object rightIn) {
    switch (this.kind) {
      case 0:
        {
          Purchase purchase = (Purchase) this.payload;
          BillingFunnel checkoutState = (BillingFunnel) leftIn;
          // sendEvent takes an event name and a property map.
          Function2 sendEvent = checkoutState.sendEvent;

          MessageDigest digest;
          try {
            // SHA-256 is required on every Java platform, so this failure is rethrown unchecked
            // instead of being declared.
            digest = MessageDigest.getInstance("SHA-256");
          } catch (NoSuchAlgorithmException e) {
            throw sneakyThrow(e);
          }
          String token = purchase.getPurchaseToken();
          // The token is hashed, not stored; the 32 digest bytes become 64 hex characters, e.g. a
          // byte of -1 formats as ff, and limit -1 means no truncation.
          byte[] digestBytes = digest.digest(token.getBytes(Charsets.UTF_8));
          // Each byte as two lowercase hex digits.
          String tokenHash =
              ArraysKt.joinToString(digestBytes, "", "", "", -1, "...", b -> String.format("%02x", b));

          List productIds = purchase.getProducts();
          // Purchase time is in milliseconds, the clock the 30-day window and install-age
          // arithmetic below assume.
          long purchaseTime = purchase.getPurchaseTime();

          // Records are matched and replaced in place in this list, so the updates are seen by
          // later calls that receive the same funnel.
          ArrayList checkoutRecordQueue = checkoutState.records;

          boolean alreadyCompleted = false;

          // First pass: if any record with this hash is already completed, the purchase was fully
          // reported before and nothing is sent.
          Iterator iter = checkoutRecordQueue.iterator();
          while (iter.hasNext()) {
            CheckoutRecord record = (CheckoutRecord) iter.next();
            if (Intrinsics.areEqual(record.purchaseKey, tokenHash) && record.completed) {
              alreadyCompleted = true;
              break;
            }
          }
          if (alreadyCompleted) {
            return Unit.INSTANCE;
          }

          // Second pass: the first record carrying this hash, whatever its state.
          iter = checkoutRecordQueue.iterator();
          CheckoutRecord foundRecord = null;
          while (true) {
            if (!iter.hasNext()) break;
            CheckoutRecord next = (CheckoutRecord) iter.next();
            if (Intrinsics.areEqual(next.purchaseKey, tokenHash)) {
              foundRecord = next;
              break;
            }
          }

          if (foundRecord != null) {
            boolean wasAlreadyPending = foundRecord.pending;

            // A record already reported as pending is skipped when this call is another pending
            // report, so repeated pending updates send one event; a completion always goes
            // through.
            if (this.hasPendingFlag || !wasAlreadyPending) {
              String outcome;
              // Example outcomes: pending report gives pending; a completion with price 0 gives
              // trial_started, below 0 completed_unknown_price, 4990000 purchased.
              if (!this.hasPendingFlag) {
                outcome = "pending";
              } else {
                long expectedPrice = foundRecord.initialPriceMicros;
                if (expectedPrice == 0) {
                  outcome = "trial_started";
                } else if (expectedPrice < 0L) {
                  outcome = "completed_unknown_price";
                } else {
                  outcome = "purchased";
                }
              }

              // The new record copies every checkout field, adds the token hash, takes its last
              // two fields from the flag, and replaces the old one at its index.
              CheckoutRecord completedRecord =
                  new CheckoutRecord(
                      foundRecord.checkoutId,
                      foundRecord.checkoutStartedAt,
                      foundRecord.productId,
                      foundRecord.basePlanId,
                      foundRecord.offerId,
                      foundRecord.source,
                      foundRecord.initialPriceMicros,
                      foundRecord.currency,
                      tokenHash,
                      !this.hasPendingFlag,
                      hasPendingFlag);

              checkoutRecordQueue.set(checkoutRecordQueue.indexOf(foundRecord), completedRecord);

              Map analyticsMapBase = completedRecord.toMap();

              // was_pending is 1 when the record had been reported pending before this call, else
              // 0.
              Map resultProperties =
                  MapsKt.mapOf(
                      new Pair[] {
                        new Pair("outcome", outcome),
                        new Pair("purchase_time", Long.valueOf(purchaseTime)),
                        new Pair("was_pending", Long.valueOf(wasAlreadyPending ? 1L : 0L))
                      });

              // Record fields come first and the result fields are added over them, so a shared
              // key takes the result value.
              Map plusMap = MapsKt.plus(analyticsMapBase, resultProperties);

              sendEvent.invoke("checkout_result", plusMap);

              if (this.hasPendingFlag) {
                Object installTimeObj;
                try {
                  // Any exception from the install-time supplier is caught and treated as no
                  // install time.
                  installTimeObj = checkoutState.installTime.invoke();
                } catch (Throwable e) {
                  installTimeObj = new Result.Failure(e);
                }

                java.lang.Object value =
                    installTimeObj instanceof Result.Failure ? null : installTimeObj;

                java.lang.Long installTime = (java.lang.Long) value;
                // The install time counts only if positive and not after the purchase; otherwise
                // just install_age_bucket=unknown is added.
                boolean haveValidInstallTime =
                    installTime != null && installTime > 0L && purchaseTime >= installTime;

                Map installContext;
                if (!haveValidInstallTime) {
                  Map kFunction = (Map) Collections.singletonMap( "install_age_bucket", "unknown");
                  installContext = kFunction;
                } else {
                  // Example: a purchase 4 days after install gives 345600000 ms, 345600 seconds
                  // and 4 days, bucket 3_7_days; divisions truncate, so 23 hours is day 0,
                  // under_1_day.
                  long deltaMillis = purchaseTime - installTime;
                  long secondsSince = deltaMillis / 1000L;
                  long daysSince = secondsSince / 86400L;

                  String ageBucket;
                  if (daysSince < 1L) {
                    ageBucket = "under_1_day";
                  } else if (daysSince < 3L) {
                    ageBucket = "1_3_days";
                  } else if (daysSince < 7L) {
                    ageBucket = "3_7_days";
                  } else if (daysSince < 14L) {
                    ageBucket = "7_14_days";
                  } else if (daysSince < 30L) {
                    ageBucket = "14_30_days";
                  } else {
                    ageBucket = "30_plus_days";
                  }

                  installContext =
                      MapsKt.mapOf(
                          new Pair[] {
                            new Pair("seconds_since_install", Long.valueOf(secondsSince)),
                            new Pair("days_since_install", Long.valueOf(daysSince)),
                            new Pair("install_age_bucket", ageBucket)
                          });
                }

                // checkout_completed carries every checkout_result property plus the install
                // context.
                sendEvent.invoke(
                    "checkout_completed", MapsKt.plus(plusMap, installContext));
              }

              return Unit.INSTANCE;
            }

            // Found by hash but skipped as a repeated pending report.
            return Unit.INSTANCE;
          }

          // No record has this hash yet: scan from the newest record backwards.
          ListIterator iterator = checkoutRecordQueue.listIterator(checkoutRecordQueue.size());
          CheckoutRecord fallbackMatch = null;

          // Newest unfinished checkout for one of the purchased products, started at most 30 days before the purchase
          while (true) {
            if (!iterator.hasPrevious()) {
              fallbackMatch = null;
              break;
            }
            CheckoutRecord previous = (CheckoutRecord) iterator.previous();

            // Records already completed or already tied to a purchase token are passed over.
            if (previous.completed || previous.purchaseKey != null) {
              continue;
            }

            // productIds lists every product in the purchase, so any of them may match.
            boolean matchesProductId = productIds.contains(previous.productId);
            boolean withinTimeWindow = false;

            // The window is 2592000000 ms, 30 days of 86400000 ms; a checkout started after the
            // purchase time, or more than 30 days before it, does not match.
            long ageSinceCheckout = purchaseTime - previous.checkoutStartedAt;
            if (purchaseTime >= previous.checkoutStartedAt
                && ageSinceCheckout <= 2592000000L) {
              withinTimeWindow = true;
            }

            if (matchesProductId && withinTimeWindow) {
              fallbackMatch = previous;
              break;
            }
          }

          // No candidate means the purchase is not linked to any recorded checkout and nothing is
          // sent.
          if (fallbackMatch == null) {
            return Unit.INSTANCE;
          }

          foundRecord = fallbackMatch;
          boolean wasAlreadyPending = foundRecord.pending;

          // From here the steps repeat the hash-match path above, with the same skip rule, record
          // rewrite, outcome and events.
          if (this.hasPendingFlag || !wasAlreadyPending) {
            String recordId = foundRecord.checkoutId;
            long checkoutTime = foundRecord.checkoutStartedAt;
            String productId = foundRecord.productId;
            String offerToken = foundRecord.basePlanId;
            String expectedPriceCurrencyCode = foundRecord.offerId;
            String expectedPriceText = foundRecord.source;
            long expectedPriceMicros = foundRecord.initialPriceMicros;
            String obfuscatedAccountId = foundRecord.currency;

            CheckoutRecord rewrittenCheckoutRecord =
                new CheckoutRecord(
                    recordId,
                    checkoutTime,
                    productId,
                    offerToken,
                    expectedPriceCurrencyCode,
                    expectedPriceText,
                    expectedPriceMicros,
                    obfuscatedAccountId,
                    tokenHash,
                    !this.hasPendingFlag,
                    hasPendingFlag);

            // Storing the token hash on the record lets later calls for the same purchase find it
            // by hash instead of by product and time.
            checkoutRecordQueue.set(checkoutRecordQueue.indexOf(foundRecord), rewrittenCheckoutRecord);

            String productOutcome;
            if (!this.hasPendingFlag) {
              productOutcome = "pending";
            } else {
              long expectedPrice = foundRecord.initialPriceMicros;
              if (expectedPrice == 0) {
                productOutcome = "trial_started";
              } else if (expectedPrice < 0L) {
                productOutcome = "completed_unknown_price";
              } else {
                productOutcome = "purchased";
              }
            }

            Map analyticsMap = rewrittenCheckoutRecord.toMap();

            Map resultProperties =
                MapsKt.mapOf(
                    new Pair[] {
                      new Pair("outcome", productOutcome),
                      new Pair("purchase_time", Long.valueOf(purchaseTime)),
                      new Pair("was_pending", Long.valueOf(wasAlreadyPending ? 1L : 0L))
                    });

            Map plusMap = MapsKt.plus(analyticsMap, resultProperties);

            sendEvent.invoke("checkout_result", plusMap);

            if (this.hasPendingFlag) {
              Object installTimeObj;
              try {
                installTimeObj = checkoutState.installTime.invoke();
              } catch (Throwable e) {
                installTimeObj = new Result.Failure(e);
              }

              java.lang.Object value =
                  installTimeObj instanceof Result.Failure ? null : installTimeObj;

              java.lang.Long installTime = (java.lang.Long) value;
              boolean haveValidInstallTime =
                  installTime != null && installTime > 0L && purchaseTime >= installTime;

              Map installContext;
              if (!haveValidInstallTime) {
                Map kFunction = (Map) Collections.singletonMap( "install_age_bucket", "unknown");
                installContext = kFunction;
              } else {
                long deltaMillis = purchaseTime - installTime;
                long secondsSince = deltaMillis / 1000L;
                long daysSince = secondsSince / 86400L;

                String ageBucket;
                if (daysSince < 1L) {
                  ageBucket = "under_1_day";
                } else if (daysSince < 3L) {
                  ageBucket = "1_3_days";
                } else if (daysSince < 7L) {
                  ageBucket = "3_7_days";
                } else if (daysSince < 14L) {
                  ageBucket = "7_14_days";
                } else if (daysSince < 30L) {
                  ageBucket = "14_30_days";
                } else {
                  ageBucket = "30_plus_days";
                }

                installContext =
                    MapsKt.mapOf(
                        new Pair[] {
                          new Pair("seconds_since_install", Long.valueOf(secondsSince)),
                          new Pair("days_since_install", Long.valueOf(daysSince)),
                          new Pair("install_age_bucket", ageBucket)
                        });
              }

              sendEvent.invoke(
                  "checkout_completed", MapsKt.plus(plusMap, installContext));
            }
          }
          // Also reached when a pending report finds the candidate already pending.
          return Unit.INSTANCE;
        }

      case 1:
        {
          // The pending report went out before this step. A purchased item is reported as
          // completed (a repeat is dropped by kind 0), and the premium state is synced from Play,
          // which acknowledges the purchase if it is not yet.
          Purchase purchase = (Purchase) this.payload;
          // Purchases in any other state, such as pending, return without reporting or syncing.
          if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            BillingUtils.INSTANCE.sendPurchaseAnalytics(this.manager.activity, purchase, true);
            this.manager.syncPurchases();
          }
          return Unit.INSTANCE;
        }

      default:
        {
          // Other kinds: element is added to leftContext (kotlinx's folding of copyable context
          // elements into a child coroutine's context).
          Ref.ObjectRef contextHolder = (Ref.ObjectRef) this.payload;
          // leftIn is the context built so far and rightIn the next element to add.
          CoroutineContext leftContext = (CoroutineContext) leftIn;
          CoroutineContext.Element element = (CoroutineContext.Element) rightIn;

          CoroutineContext result;
          if (element instanceof CopyableThreadContextElement) {
            CopyableThreadContextElement shadow = (CopyableThreadContextElement) element;
            CoroutineContext contextHolderValue = (CoroutineContext) contextHolder.element;
            CoroutineContext.Key key = shadow.getKey();
            CoroutineContext.Element existing = contextHolderValue.get(key);
            // When the holder has no entry under this key, the element itself is appended, or its
            // copy for a child if hasPendingFlag is set.
            if (existing == null) {
              CoroutineContext markerToAppend = shadow;
              if (this.hasPendingFlag) {
                markerToAppend = shadow.copyForChild();
              }

              result = leftContext.plus(markerToAppend);
            } else {
              // Side effect: the key is removed from the holder, so the next element under it takes
              // the append branch above.
              CoroutineContext updatedContextHolderValue = ((CoroutineContext) contextHolder.element).minusKey(key);
              contextHolder.element = updatedContextHolderValue;

              // The merge of the element with the holder's existing entry is appended in its
              // place.
              result = leftContext.plus(shadow.mergeForChild(existing));
            }
          } else {
            // Other elements are added unchanged.
            result = leftContext.plus(element);
          }

          // The returned context becomes leftIn for the next element of the fold.
          return result;
        }
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
    // sees the branch end; the unchecked cast means the original exception is thrown unchanged and
    // nothing is ever returned.
    throw (T) thrown;
  }
}
