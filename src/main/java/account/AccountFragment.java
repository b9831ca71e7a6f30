/*
 * Builds the account screen once its view exists. It reads the repositories, managers and a shared
 * view model from the hosting BaseActivity, shows the user's name, and wires the Settings,
 * profile, cancel-subscription and clear-history buttons. Each list then gets a vertical
 * RecyclerView and an adapter, whose collaborators are set through public fields before it is
 * attached. A LiveData observer replaces the adapter's whole item list on every change and redraws
 * it. The history and movie adapters chosen depend on whether auth is enabled and an access token
 * exists.
 */
package account;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.profile.EditProfileActivity;
import com.ixbemex.dutafilk21.ui.settings.SettingsActivity;
import com.ixbemex.dutafilk21.ui.viewmodels.MoviesListViewModel;

import ads.ActionClickListener;
import history.AnimesAdapter;
import history.HistoryAdapter;
import history.HistoryListAdapter;
import history.ListAdapter;
import history.ListAdapter2;
import history.SeriesListAdapter;
import history.StreamAdapter;
import repository.PaymentRepository;

/**
 * The account screen of the main screen: the user, the watch history and My List (movies, series,
 * animes, live streams), clearing the history, cancelling the subscription (its confirm button is
 * ClickDispatcher2 mode 4, which names this screen PaymentScreen), Settings and the profile editor.
 * Its managers come from the hosting BaseActivity.
 */
public class AccountFragment extends Fragment {
    public MoviesListViewModel viewModel;
    public PaymentRepository paymentRepository;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here (false) because the fragment manager adds the returned
        // view to the container itself.
        return inflater.inflate(R.layout.fragment_account, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // requireActivity throws if the fragment is detached, and the cast requires every host to
        // be a BaseActivity, since all managers below are read from its fields.
        BaseActivity host = (BaseActivity) requireActivity();
        paymentRepository = host.paymentRepository;
        // The provider is keyed to the host activity, so every fragment of that activity asking
        // for MoviesListViewModel gets the same instance and its already loaded lists.
        viewModel = new ViewModelProvider(host, host.viewModelFactory).get(MoviesListViewModel.class);

        TextView name = view.findViewById(R.id.account_name);
        // The name is read once when the view is created; a later change to the user info does not
        // update this label.
        name.setText(host.authManager.getUserInfo().getName());
        view.findViewById(R.id.btn_settings).setOnClickListener(v -> startActivity(new Intent(host, SettingsActivity.class)));
        view.findViewById(R.id.btn_edit_profile).setOnClickListener(v -> startActivity(new Intent(host, EditProfileActivity.class)));
        // The listener receives this fragment and the subscription value as it stood when the view
        // was created.
        view.findViewById(R.id.btn_cancel_subscription).setOnClickListener(
                new ActionClickListener(this, host.authManager.getUserInfo().getSubscription()));
        view.findViewById(R.id.btn_clear_history).setOnClickListener(v -> showClearHistoryDialog());

        // Both conditions must hold: the auth setting must equal 1 and a token must be stored.
        // With auth enabled but no token, the local adapters in the else branch are used.
        boolean online = host.settingsManager.getSettings().getAuthEnabled() == 1 && host.authManager.getUserInfo().getAccessToken() != null;
        RecyclerView rvHistory = list(view, R.id.rv_history);
        RecyclerView rvMovies = list(view, R.id.rv_movies);
        if (online) {
            // a signed-in user's history and movie list live on the server
            HistoryAdapter history = new HistoryAdapter();
            history.context = host;
            history.repository = host.downloadRepository;
            history.apiService = host.downloadRepository.apiService;
            history.mediaRepository = host.mediaRepository;
            history.animeRepository = host.animeRepository;
            history.settingsManager = host.settingsManager;
            rvHistory.setAdapter(history);
            // Observed with the view's lifecycle owner, so the observer is removed when this view
            // is destroyed and a recreated view registers a fresh one instead of adding to old
            // ones.
            viewModel.historyList.observe(getViewLifecycleOwner(), items -> {
                // The list is swapped whole rather than diffed, so notifyDataSetChanged rebinds
                // every visible row.
                history.items = items;
                history.notifyDataSetChanged();
            });
            ListAdapter2 movies = new ListAdapter2();
            movies.context = host;
            movies.repository = host.downloadRepository;
            movies.prefs = host.tokenManager;
            movies.watchlist = host.watchlistService;
            rvMovies.setAdapter(movies);
            viewModel.moviesList.observe(getViewLifecycleOwner(), items -> {
                movies.items = items;
                movies.notifyDataSetChanged();
            });
        } else {
            // Offline, this adapter gets the auth manager under two fields, authManager and
            // userSession, and the settings manager as prefs.
            HistoryListAdapter history = new HistoryListAdapter();
            history.context = host;
            history.repository = host.downloadRepository;
            history.authManager = host.authManager;
            history.userSession = host.authManager;
            history.prefs = host.settingsManager;
            history.apiService = host.downloadRepository.apiService;
            rvHistory.setAdapter(history);
            viewModel.historyList.observe(getViewLifecycleOwner(), items -> {
                history.items = items;
                history.notifyDataSetChanged();
            });
            ListAdapter movies = new ListAdapter();
            movies.context = host;
            movies.repository = host.downloadRepository;
            movies.apiService = host.downloadRepository.apiService;
            rvMovies.setAdapter(movies);
            viewModel.moviesList.observe(getViewLifecycleOwner(), items -> {
                movies.items = items;
                movies.notifyDataSetChanged();
            });
        }
        // The series, anime and stream lists use the same adapters whether or not the user is
        // online.
        SeriesListAdapter series = new SeriesListAdapter();
        series.context = host;
        series.repository = host.downloadRepository;
        list(view, R.id.rv_series).setAdapter(series);
        viewModel.seriesList.observe(getViewLifecycleOwner(), items -> {
            series.items = items;
            series.notifyDataSetChanged();
        });
        AnimesAdapter animes = new AnimesAdapter();
        animes.context = host;
        animes.repository = host.downloadRepository;
        list(view, R.id.rv_animes).setAdapter(animes);
        viewModel.animesList.observe(getViewLifecycleOwner(), items -> {
            animes.items = items;
            animes.notifyDataSetChanged();
        });
        StreamAdapter streams = new StreamAdapter();
        streams.context = host;
        streams.repository = host.downloadRepository;
        streams.authManager = host.authManager;
        list(view, R.id.rv_streams).setAdapter(streams);
        viewModel.streamsList.observe(getViewLifecycleOwner(), items -> {
            streams.items = items;
            streams.notifyDataSetChanged();
        });
    }

    /**
     * Without a layout manager a RecyclerView lays out no rows, so every list goes through this
     * helper to get a vertical LinearLayoutManager.
     */
    private RecyclerView list(View view, int id) {
        RecyclerView rv = view.findViewById(id);
        rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        return rv;
    }

    /** Asks before clearing the history; its delete button is ActionClickListener 5. */
    private void showClearHistoryDialog() {
        Dialog dialog = new Dialog(requireActivity());
        // The no-title feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_remove_movie_from_history);
        // Back presses and taps outside the dialog do not close it; only its three buttons act.
        dialog.setCancelable(false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(R.string.clear_history);
        dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new ActionClickListener(this, dialog));
        // Both close buttons only dismiss the dialog; kind 0 and kind 1 just tell them apart.
        dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissDialogListener(dialog, 0));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 1));
        dialog.show();
    }
}
