// Stand-in for TikTok OpenSDK's com.bytedance.sdk.open.aweme.common.model.BaseReq: a request to the TikTok app.
package com.bytedance.sdk.open.aweme.common.model;

import android.os.Bundle;

public abstract class BaseReq {
    public String callerLocalEntry;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("_bytedance_params_type", getType());
        bundle.putString("_bytedance_params_from_entry", callerLocalEntry);
    }
}
