// Stand-in for TikTok OpenSDK's com.bytedance.sdk.open.tiktok.ui.TikTokWebAuthorizeActivity: the web consent
// screen, which here also stands in for an installed TikTok app's authorize screen. It asks the user to allow or cancel, then sends the response
// (a fresh auth code, or error -2 for a cancel) to the caller's entry activity, as the SDK's web flow does.
package com.bytedance.sdk.open.tiktok.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

import java.util.UUID;

public class TikTokWebAuthorizeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("Authorize " + getCallingAppPackage() + " (" + getIntent().getStringExtra("_bytedance_params_scope") + ")");
        Button allow = new Button(this);
        allow.setText("Authorize");
        allow.setOnClickListener(v -> finishWith(0, null, UUID.randomUUID().toString()));
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> finishWith(-2, "User cancelled", null));
        root.addView(text);
        root.addView(allow);
        root.addView(cancel);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        finishWith(-2, "User cancelled", null);
    }

    private String getCallingAppPackage() {
        String pkg = getIntent().getStringExtra("_bytedance_params_type_caller_package");
        return pkg != null ? pkg : getPackageName();
    }

    private void finishWith(int errorCode, String errorMsg, String authCode) {
        String pkg = getCallingAppPackage();
        String entry = getIntent().getStringExtra("_bytedance_params_from_entry");
        Intent result = new Intent();
        result.setComponent(new ComponentName(pkg, entry != null ? entry : pkg + ".tiktokapi.TikTokEntryActivity"));
        result.putExtra("_bytedance_params_type", Authorization.SEND_AUTH_RESPONSE);
        result.putExtra("_bytedance_params_error_code", errorCode);
        result.putExtra("_bytedance_params_error_msg", errorMsg);
        result.putExtra("_bytedance_params_authcode", authCode);
        result.putExtra("_bytedance_params_state", getIntent().getStringExtra("_bytedance_params_state"));
        startActivity(result);
        finish();
    }
}
