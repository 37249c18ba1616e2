// Stand-in for Firebase messaging's RemoteMessage: a push's Bundle, its strings the data; "notification.*" keys its notification.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        // Every key goes into the data here, "from" and the "notification.*" keys too, while the
        // real getData leaves such reserved keys out.
        for (String key : bundle.keySet()) {
            data.put(key, bundle.getString(key));
        }
        return data;
    }

    public Notification getNotification() {
        return bundle.containsKey("notification.title") ? new Notification() : null;
    }

    public class Notification {
        public String getTitle() {
            return bundle.getString("notification.title");
        }

        public String getBody() {
            return bundle.getString("notification.body");
        }

        public Uri getImageUrl() {
            return uri("notification.image");
        }

        public Uri getLink() {
            return uri("notification.link");
        }

        private Uri uri(String key) {
            return bundle.containsKey(key) ? Uri.parse(bundle.getString(key)) : null;
        }
    }
}
