// Stand-in for the Facebook SDK (sign-in and share service, not reached here): nothing is sent anywhere.
package com.facebook.share;

public interface Sharer {
    class Result {
        public Result() {
        }
    }
}
