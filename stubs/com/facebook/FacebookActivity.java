// Stand-in for the Facebook SDK (sign-in and share service, not reached here): nothing is sent anywhere.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.facebook.login.LoginManager;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putStringArrayListExtra(LoginManager.EXTRA_PERMISSIONS,
                getIntent().getStringArrayListExtra(LoginManager.EXTRA_PERMISSIONS));
        setResult(RESULT_OK, result);
        finish();
    }
}
