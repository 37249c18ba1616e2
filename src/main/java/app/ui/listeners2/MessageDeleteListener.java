/*
 * Dialog button handler for deleting a chat message. It dismisses the dialog, then sends a delete
 * request for the fragment's threadId and the message id through the shared apiClient.
 * MessageDeleteCallback, given the fragment, handles the result asynchronously.
 */
package app.ui.listeners2;

import android.content.DialogInterface;

import app.ui.main.network.api.ApiService;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.data.models.Message;
import ltd.starthub.muly.fragments.MessagesFragment;

public final class MessageDeleteListener implements DialogInterface.OnClickListener {
    public final MessagesFragment fragment;
    public final Message message;

    public MessageDeleteListener(MessagesFragment owner, Message message2) {
        this.fragment = owner;
        this.message = message2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        MessagesFragment fragment2 = this.fragment;
        Message message2 = this.message;
        // The dialog is dismissed before the request is queued, so it does not stay open while the
        // network call is in flight.
        dialog.dismiss();
        MainApplication.apiClient.create(ApiService.class).deleteMessage(fragment2.threadId, message2.id).enqueue(new MessageDeleteCallback(fragment2));
    }
}
