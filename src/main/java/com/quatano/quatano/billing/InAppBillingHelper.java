/*
 * Connects to the in-app billing service as a ServiceConnection, checks on connection that in-app
 * purchases are supported, and turns the purchase activity's result into PurchaseListener
 * callbacks. getInstance hands out one shared instance. Its setupDone and disposed flags gate
 * handleActivityResult through checkState, so onServiceConnected must report success before any
 * result is handled. A successful result is parsed into a Purchase, and its signature is checked
 * with Security.verifyPurchase before onPurchased is called. dispose unbinds the service and drops
 * the context and listeners, after which checkState rejects every further result.
 */
package com.quatano.quatano.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

public class InAppBillingHelper implements ServiceConnection {

    private final static String TAG = "RH - InAppBillingHelper";

    public interface SetupListener {
        void onSetupFinished();
        void onSetupFailed(int responseCode);
    }

    public interface PurchaseListener {
        void onPurchased(Purchase purchase);
        void onCanceled();
        void onFailed(int responseCode);
    }

    private static InAppBillingHelper instance = null;

    private IInAppBillingService billingService;
    private Context context;

    /**
     * Compared with each result's request code in handleActivityResult; only a match is handled
     * here.
     */
    private int requestCode;
    private SetupListener setupListener;
    private PurchaseListener purchaseListener;

    /**
     * Key handed to Security.verifyPurchase for every successful purchase result.
     */
    String publicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    private boolean disposed = false;       // Has this helper been disposed of?  If so, it cannot be used.
    private boolean setupDone = false;      // Is setup done?


    /**
     * A missing code counts as 0, which handleActivityResult treats as success. An Integer or Long
     * comes back as an int, and any other type throws a RuntimeException rather than guessing.
     */
    private int getResponseCodeFromBundle(Bundle bundle) {
        Object responseCode = bundle.get("RESPONSE_CODE");
        if (responseCode == null) {
            Log.d(TAG, "Bundle with null response code, assuming OK (known issue)");
            return 0;
        }
        else if (responseCode instanceof Integer) {
            return ((Integer) responseCode).intValue();
        }
        else if (responseCode instanceof Long) {
            // Long values are narrowed by a plain cast, so only the low 32 bits survive.
            return (int) ((Long) responseCode).longValue();
        }
        else {
            Log.e(TAG, "Unexpected type for bundle response code.");
            Log.e(TAG, responseCode.getClass().getName());
            throw new RuntimeException("Unexpected type for bundle response code: " + responseCode.getClass().getName());
        }
    }

    /**
     * Later calls return the first instance unchanged, and their context and listener are not
     * used.
     */
    public static InAppBillingHelper getInstance(Context context, SetupListener setupListener) {
        if (instance == null) {
            instance = new InAppBillingHelper(context, setupListener);
        }
        return instance;

    }

    private InAppBillingHelper(Context context, SetupListener setupListener) {
        this.context = context;
        this.setupListener = setupListener;
    }

    /**
     * Throws IllegalStateException after dispose or before a successful onServiceConnected,
     * checking the disposed flag first.
     */
    private void checkState() {
        if (disposed) throw new IllegalStateException("InAppBillingHelper is not available, so it cannot be used.");
        if (!setupDone) throw new IllegalStateException("InAppBillingHelper has not been setup");
    }

    /**
     * Busy flag and operation name, both reset by endAsyncOperation.
     */
    boolean asyncInProgress = false;
    String asyncOperationName = "";

    /**
     * handleActivityResult calls this for every matching result, whatever its outcome.
     */
    void endAsyncOperation() {
        Log.d(TAG, "Ending async operation: " + asyncOperationName);
        asyncOperationName = "";
        asyncInProgress = false;
    }

    /**
     * Returns false only for a foreign request code, so the caller can pass that result on
     * elsewhere. Every matching result returns true after at most one listener callback, made only
     * when a purchase listener is set.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = true;

        // Check for valid request_code
        if (requestCode != this.requestCode) {
            return false;
        }

        // Runs after the request-code check, so results meant for other requests never throw here.
        checkState();
        endAsyncOperation();

        if (data == null) {
            Log.e(TAG, "Null data in IAB activity result.");
            if (purchaseListener != null) purchaseListener.onFailed(-101);
            return true;
        }

        int responseCode = getResponseCodeFromBundle(data.getExtras());
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

        // Success needs both RESULT_OK from the activity and a billing response of 0. RESULT_OK
        // with any other response passes that response to onFailed, while RESULT_CANCELED reports
        // a cancel whatever the response.
        if (resultCode == Activity.RESULT_OK && responseCode == 0) {
            Log.d(TAG, "Successful resultcode from purchase activity.");
            Log.d(TAG, "Purchase data: " + purchaseData);
            Log.d(TAG, "Data signature: " + dataSignature);
            Log.d(TAG, "Extras: " + data.getExtras());

            if (purchaseData == null || dataSignature == null) {
                Log.e(TAG, "BUG: either purchaseData or dataSignature is null.");
                Log.d(TAG, "Extras: " + data.getExtras().toString());
                if (purchaseListener != null) purchaseListener.onFailed(6);
                return true;
            }

            Purchase purchase = null;
            try {
                purchase = new Purchase("inapp", purchaseData, dataSignature);
                String sku = purchase.getSku();

                // Verify signature
                if (!Security.verifyPurchase(publicKey, purchaseData, dataSignature)) {
                    Log.e(TAG, "Purchase signature verification FAILED for sku " + sku);
                    if (purchaseListener != null) purchaseListener.onFailed(-104);
                    return true;
                }
                Log.d(TAG, "Purchase signature successfully verified.");
            }
            catch (JSONException e) {
                Log.e(TAG, "Failed to parse purchase data.");
                e.printStackTrace();
                if (purchaseListener != null) purchaseListener.onFailed(6);
                return true;
            }

            // Reached only when the block above neither threw a JSONException nor failed signature
            // verification.
            if (purchaseListener != null) purchaseListener.onPurchased(purchase);
        }
        else if (resultCode == Activity.RESULT_OK) {
            Log.d(TAG, "Result code was OK but in-app billing response was not OK: " + responseCode);
            if (purchaseListener != null) purchaseListener.onFailed(responseCode);
        }
        else if (resultCode == Activity.RESULT_CANCELED) {
            Log.d(TAG, "Purchase canceled - Response: " + responseCode);
            if (purchaseListener != null) purchaseListener.onCanceled();
        }
        else {
            Log.e(TAG, "Purchase failed. Result code: " + Integer.toString(resultCode)
                    + ". Response: " + responseCode);
            // Any other activity result passes the activity result code, not the billing response,
            // to onFailed.
            if (purchaseListener != null) purchaseListener.onFailed(resultCode);
        }

       return handled;
    }

    /**
     * Disposes of object, releasing resources.
     */
    public void dispose() {
        // Unbinds only while a service is held, so a second dispose, or a dispose after a
        // disconnect, does not unbind again.
        if (billingService != null && context != null) context.unbindService(this);
        setupDone = false;
        disposed = true;
        context = null;
        billingService = null;
        setupListener = null;
        purchaseListener = null;
    }

    /**
     * Called when the background service process has been connected to the application context.
     * This should be used to signal to the host application that billing is ready to be used.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        int response = 0;
        try {
            // Wraps the raw binder in the AIDL proxy before any remote call is made.
            billingService = IInAppBillingService.Stub.asInterface(service);

            // Check in-app billing support
            response = billingService.isBillingSupported(3, context.getPackageName(), "inapp");
            if (response != 0) {
                if (setupListener != null) setupListener.onSetupFailed(response);
            }
            else {
                if (setupListener != null) {
                    setupDone = true;
                    setupListener.onSetupFinished();
                }
            }
        }
        catch (RemoteException e) {
            // A RemoteException from the service call reports -100, while any other exception
            // reports 6.
            if (setupListener != null) setupListener.onSetupFailed(-100);
            e.printStackTrace();
        }
        catch (Exception e) {
            if (setupListener != null) setupListener.onSetupFailed(6);
            e.printStackTrace();
        }
    }

    /**
     * Called when the background service process has been disconnected from the application context.
     * This method should be used to signal to the host application that billing is not ready to be used.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clear internal service object
        billingService = null;
    }

}
