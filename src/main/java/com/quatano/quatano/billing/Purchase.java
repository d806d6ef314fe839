package com.quatano.quatano.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the billing service reports it: its JSON purchase data and signature.
 */
public class Purchase {
    private final String sku;

    /**
     * Throws JSONException when jsonPurchaseInfo is not a JSON object.
     */
    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        JSONObject purchaseInfo = new JSONObject(jsonPurchaseInfo);
        sku = purchaseInfo.optString("productId");
    }

    public String getSku() {
        return sku;
    }
}
