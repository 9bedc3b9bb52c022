// Stand-in for the Facebook SDK (sign-in and share service, not reached here): nothing is sent anywhere.
package com.facebook.login;

import java.util.Set;

public class LoginResult {
    private final Set<String> recentlyGrantedPermissions;

    public LoginResult(Set<String> recentlyGrantedPermissions) {
        this.recentlyGrantedPermissions = recentlyGrantedPermissions;
    }

    public Set<String> getRecentlyGrantedPermissions() {
        return recentlyGrantedPermissions;
    }
}
