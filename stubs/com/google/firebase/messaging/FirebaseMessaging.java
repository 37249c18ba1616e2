// Stand-in for Firebase messaging's FirebaseMessaging: no push service, so topic subscriptions are kept on the device and succeed at once.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    public final Set<String> topics = ConcurrentHashMap.newKeySet();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task subscribeToTopic(String topic) {
        topics.add(topic);
        Task task = new Task();
        task.setResult(null);
        return task;
    }
}
