package com.dalmelia.alipay;

import java.util.Map;

/**
 * Result of PayTask.payV2: the map it returns carries resultStatus ("9000" = paid), result and memo.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
