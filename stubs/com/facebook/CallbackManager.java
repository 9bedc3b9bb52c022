// Stand-in for the Facebook SDK (sign-in and share service, not reached here): nothing is sent anywhere.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reports success with just the permissions in the result intent and any other result as cancel;
 * unlike the SDK, it never calls onError.
 */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new Impl();
        }
    }

    // Public only because LoginManager, in another package, registers its callback here.
    final class Impl implements CallbackManager {
        private final Map<Integer, FacebookCallback<LoginResult>> callbacks = new HashMap<>();

        public void registerCallback(int requestCode, FacebookCallback<LoginResult> callback) {
            callbacks.put(requestCode, callback);
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            FacebookCallback<LoginResult> callback = callbacks.get(requestCode);
            if (callback == null) {
                return false;
            }
            if (resultCode == Activity.RESULT_OK) {
                Set<String> granted = new HashSet<>();
                List<String> extra = data == null ? null : data.getStringArrayListExtra(LoginManager.EXTRA_PERMISSIONS);
                if (extra != null) {
                    granted.addAll(extra);
                }
                callback.onSuccess(new LoginResult(granted));
            } else {
                callback.onCancel();
            }
            return true;
        }
    }
}
