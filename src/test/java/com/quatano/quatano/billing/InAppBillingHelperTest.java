/*
 * Robolectric tests for the in-app billing helper and for purchase signature checks. setUp gets
 * the helper with a setup listener and writes a purchase listener into its private field by
 * reflection. Both listeners append what they hear to one list, so each test can compare the exact
 * order of callbacks. Service connections are faked with IInAppBillingService.Stub. Purchase
 * results are intents carrying the response code, the purchase data and the signature extras.
 */
package com.quatano.quatano.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;
import com.quatano.quatano.TestSupport;
import com.quatano.quatano.activities.LessonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InAppBillingHelperTest {
    /**
     * Purchase data holding only a product id. Tests either sign it with a real key or pair it
     * with a made-up signature that does not verify.
     */
    private static final String PURCHASE = "{\"productId\":\"com.quatano.lesson.western_reining\"}";

    /** What the listeners heard, in order. */
    private final List<String> heard = new ArrayList<>();
    private InAppBillingHelper helper;

    @Before
    public void setUp() throws Exception {
        helper = InAppBillingHelper.getInstance(TestSupport.startApp(), new InAppBillingHelper.SetupListener() {
            @Override
            public void onSetupFinished() {
                heard.add("setup");
            }

            @Override
            public void onSetupFailed(int responseCode) {
                heard.add("setup failed " + responseCode);
            }
        });
        // The helper has no setter for its purchase listener: the test puts its own in place.
        TestSupport.setField(InAppBillingHelper.class, helper, "purchaseListener", new InAppBillingHelper.PurchaseListener() {
            @Override
            public void onPurchased(Purchase purchase) {
                heard.add("purchased " + purchase.getSku());
            }

            @Override
            public void onCanceled() {
                heard.add("canceled");
            }

            @Override
            public void onFailed(int responseCode) {
                heard.add("failed " + responseCode);
            }
        });
    }

    private Intent result(int responseCode, String purchaseData, String signature) {
        return new Intent().putExtra("RESPONSE_CODE", responseCode)
                .putExtra("INAPP_PURCHASE_DATA", purchaseData).putExtra("INAPP_DATA_SIGNATURE", signature);
    }

    @Test
    public void setupFinishesWhenServiceSupportsBillingAndFailsWithItsCode() {
        // A service whose isBillingSupported returns 3 makes setup fail with that code. The Stub
        // with no override lets setup finish.
        helper.onServiceConnected(null, new IInAppBillingService.Stub() {
            @Override
            public int isBillingSupported(int apiVersion, String packageName, String type) {
                return 3;
            }
        });
        helper.onServiceConnected(null, new IInAppBillingService.Stub());
        assertEquals(List.of("setup failed 3", "setup"), heard);
    }

    @Test
    public void purchaseResultsAreCheckedAndUnverifiedPurchasesRefused() {
        // Connects first so setup is done, then clears the setup entry so only purchase callbacks
        // are compared.
        helper.onServiceConnected(null, new IInAppBillingService.Stub());
        heard.clear();

        // Request code 1001 is not handled: the call returns false and nothing is heard. With code
        // 0, each call adds one entry, in this order: a null intent gives -101, a cancelled result
        // gives canceled, response 7 is passed through, missing data gives 6, data that is not
        // JSON gives 6, and well-formed data whose signature does not verify gives -104.
        assertFalse(helper.handleActivityResult(1001, Activity.RESULT_OK, result(0, PURCHASE, "c2ln")));
        assertTrue(helper.handleActivityResult(0, Activity.RESULT_OK, null));
        helper.handleActivityResult(0, Activity.RESULT_CANCELED, result(1, null, null));
        helper.handleActivityResult(0, Activity.RESULT_OK, result(7, null, null));
        helper.handleActivityResult(0, Activity.RESULT_OK, result(0, null, null));
        helper.handleActivityResult(0, Activity.RESULT_OK, result(0, "not json", "c2ln"));
        helper.handleActivityResult(0, Activity.RESULT_OK, result(0, PURCHASE, "c2ln"));
        assertEquals(List.of("failed -101", "canceled", "failed 7", "failed 6", "failed 6", "failed -104"), heard);
    }

    @Test
    public void lessonScreenRoutesResultsToHelperWhichCannotBeUsedAfterDispose() {
        helper.onServiceConnected(null, new IInAppBillingService.Stub());
        LessonActivity activity = Robolectric.buildActivity(LessonActivity.class,
                new Intent().putExtra("product_id", "x").putExtra("style", "english")).setup().get();
        // The activity passes its result on to the helper, which refuses the unverified purchase
        // with -104.
        shadowOf(activity).callOnActivityResult(0, Activity.RESULT_OK, result(0, PURCHASE, "c2ln"));
        assertEquals(List.of("setup", "failed -104"), heard);

        helper.dispose();
        // Once disposed, handling a result throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> helper.handleActivityResult(0, Activity.RESULT_OK, null));
    }

    @Test
    public void verifyPurchaseAcceptsOnlyDataSignedByTheKey() throws Exception {
        // Signs the purchase data with a fresh RSA key pair using SHA1withRSA. Both the signature
        // and the public key are Base64-encoded, the form verifyPurchase takes.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(PURCHASE.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.encodeToString(signer.sign(), Base64.DEFAULT);
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.DEFAULT);

        // Only the unchanged data checked against the matching key passes. Changed data, a key
        // string that is not the signing key, and a signature that cannot be decoded all fail.
        assertTrue(Security.verifyPurchase(publicKey, PURCHASE, signature));
        assertFalse(Security.verifyPurchase(publicKey, PURCHASE.replace("reining", "pleasure"), signature));
        assertFalse(Security.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", PURCHASE, signature));
        assertFalse(Security.verifyPurchase(publicKey, PURCHASE, "not base64!"));
    }
}
