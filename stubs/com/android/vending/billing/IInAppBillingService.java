/*
 * Stand-in for the store's in-app billing service interface, which is not served. Its Stub is a
 * plain local billing service for runs and tests: in-app billing is supported at API 3 only, and
 * nothing is ever reported paid.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {
    /**
     * 0 when billing of this type is supported at this API version, else a billing response code.
     */
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    class Stub extends Binder implements IInAppBillingService {
        /**
         * The service behind a binder, or null when the binder is not a billing service.
         */
        public static IInAppBillingService asInterface(IBinder binder) {
            return binder instanceof IInAppBillingService ? (IInAppBillingService) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * 3 is BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE.
         */
        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException {
            return apiVersion == 3 && "inapp".equals(type) ? 0 : 3;
        }
    }
}
