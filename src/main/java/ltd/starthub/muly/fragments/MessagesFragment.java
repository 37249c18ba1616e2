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

public class MessagesFragment extends Fragment implements u.f_2<Wrappers.Single<Thread>> {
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
            if (!body.isEmpty()) {
                input.setText(null);
                api().sendMessage(requireArguments().getInt("user"), body).T(new MessageDeleteCallback(this));
            }
        });
        reload();
    }

    private static ApiService api() {
        return MainApplication.retrofit.a(ApiService.class);
    }

    public void reload() {
        new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class).shouldRefresh = true;
        api().thread(requireArguments().getInt("user")).T(this);
    }

    @Override
    public void b(u.d_2<Wrappers.Single<Thread>> call, u.a0<Wrappers.Single<Thread>> response) {
        if (response.b != null && getView() != null) {
            threadId = response.b.data.id;
            ((TextView) getView().findViewById(R.id.header_title)).setText("@" + response.b.data.user.username);
            adapter.clear();
            adapter.addAll(response.b.data.messages);
        }
    }

    @Override
    public void a(u.d_2<Wrappers.Single<Thread>> call, Throwable t) {
    }
}
