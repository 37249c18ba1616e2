/*
 * Shows the conversation with the user whose id comes in the "user" argument. It loads that thread
 * from the API, lists the messages in a plain ArrayAdapter, and posts new text. It also lets the
 * user delete their own messages after a confirm dialog. The fragment is itself the Callback for
 * thread loads, so reload and onResponse together refresh the list. Sending hands the fragment to
 * MessageDeleteCallback, and deleting hands it to MessageDeleteListener. Every reload also flags
 * the activity-scoped view model to refresh.
 */
package ltd.starthub.muly.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.usg.gmate.R;

import app.ui.listeners2.MessageDeleteCallback;
import app.ui.listeners2.MessageDeleteListener;
import app.ui.main.network.api.ApiService;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.Message;
import ltd.starthub.muly.data.models.Thread;
import ltd.starthub.muly.data.models.Wrappers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessagesFragment extends Fragment implements Callback<Wrappers.Single<Thread>> {
    /**
     * Id of the loaded thread. Each successful response sets it, and it stays 0 until the first
     * one arrives.
     */
    public int threadId;
    private ArrayAdapter<Message> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_messages, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.header_back).setOnClickListener(v -> ((MainActivity) requireActivity()).navigateUp());
        view.findViewById(R.id.header_more).setVisibility(View.INVISIBLE);
        final ListView list = view.findViewById(R.id.messages);
        list.setAdapter(adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1));
        // A long press opens the delete dialog only for the user's own messages. Returning
        // message.mine consumes the press for those rows and lets other rows fall through.
        list.setOnItemLongClickListener((parent, row, position, id) -> {
            final Message message = adapter.getItem(position);
            if (message.mine) {
                new AlertDialog.Builder(requireContext()).setMessage(R.string.message_delete_confirm)
                        .setPositiveButton(R.string.message_delete, new MessageDeleteListener(this, message))
                        .setNegativeButton(android.R.string.cancel, null).show();
            }
            return message.mine;
        });
        final EditText input = view.findViewById(R.id.input);
        view.findViewById(R.id.send).setOnClickListener(v -> {
            final String body = input.getText().toString().trim();
            // Whitespace-only input is ignored and left in the box, so " " stays as typed. Any
            // other text clears the box before the send request is queued.
            if (!body.isEmpty()) {
                input.setText(null);
                api().sendMessage(requireArguments().getInt("user"), body).enqueue(new MessageDeleteCallback(this));
            }
        });
        reload();
    }

    private static ApiService api() {
        return MainApplication.retrofit.create(ApiService.class);
    }

    public void reload() {
        // Flags the shared view model before the thread request goes out, so screens that read it
        // know to refresh.
        new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class).shouldRefresh = true;
        api().thread(requireArguments().getInt("user")).enqueue(this);
    }

    @Override
    public void onResponse(Call<Wrappers.Single<Thread>> call, Response<Wrappers.Single<Thread>> response) {
        // Skips the update when the body is missing or the view is already gone, because the
        // asynchronous response can arrive after the view is destroyed.
        if (response.body() != null && getView() != null) {
            threadId = response.body().data.id;
            ((TextView) getView().findViewById(R.id.header_title)).setText("@" + response.body().data.user.username);
            // Clearing first replaces the rows instead of appending, so repeated reloads never
            // duplicate messages.
            adapter.clear();
            adapter.addAll(response.body().data.messages);
        }
    }

    /**
     * A load failure leaves the current list unchanged.
     */
    @Override
    public void onFailure(Call<Wrappers.Single<Thread>> call, Throwable t) {
    }
}
