// Stand-in for the Facebook SDK (sign-in and share service, not reached here): nothing is sent anywhere.
package com.facebook.share;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

public class ShareApi {
    public static void share(SharePhotoContent content, FacebookCallback<Sharer.Result> callback) {
        if (content.getPhotos().isEmpty()) {
            callback.onError(new FacebookException("No photo to share"));
            return;
        }
        for (SharePhoto photo : content.getPhotos()) {
            if (photo.getBitmap() == null) {
                callback.onError(new FacebookException("Photo has no bitmap"));
                return;
            }
        }
        callback.onSuccess(new Sharer.Result());
    }
}
