/*
 * Search screen: the user types a name and taps submit. LauncherViewModel sends the query through
 * the repository's request interface on an IO thread and posts the result to LiveData, or null on
 * any error. A ResultObserver tied to the view lifecycle forwards each value to onResult, which
 * either shows a toast or lists the single Media in MediaLauncher. The repository and AuthManager
 * are injected in onAttach and handed to the ViewModel in onCreateView.
 */
package launcher;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.Collections;

import javax.inject.Inject;

import config.AuthManager;
import dagger.android.HasAndroidInjector;
import databinding.FragmentLauncherBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repository.MediaRepository;

/** Finds a title by name: the typed name is looked up (search), and the title found is listed in MediaLauncher. */
public class LauncherFragment extends Fragment {

    @Inject
    public MediaRepository mediaRepository;
    @Inject
    public AuthManager authManager;

    public FragmentLauncherBinding binding;
    public LauncherViewModel viewModel;
    public MediaLauncher adapter;

    /**
     * Injects mediaRepository and authManager through the application's injector before
     * super.onAttach, so both are set by the time onCreateView runs.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        ((HasAndroidInjector) context.getApplicationContext()).androidInjector().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_launcher, container, false);
        // The ViewModel is scoped to this fragment and outlives configuration changes, so its
        // repository and token are reassigned each time the view is made.
        viewModel = new ViewModelProvider(this).get(LauncherViewModel.class);
        viewModel.mediaRepository = mediaRepository;
        // The token is read once, when the view is created, and reused for every search from this
        // view.
        viewModel.token = authManager.getUserAuth().token;
        adapter = new MediaLauncher(requireContext());
        binding.resultsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.resultsRecyclerView.setAdapter(adapter);
        binding.submitButton.setOnClickListener(v -> {
            // The query is taken exactly as typed, without trimming; refresh skips it only when it
            // is empty.
            viewModel.query = binding.queryText.getText().toString();
            viewModel.refresh();
        });
        viewModel.result.observe(getViewLifecycleOwner(), new com.paypal.pyplcheckout.home.view.activities.ResultObserver(this));
        return binding.getRoot();
    }

    /** The title found for the query, or null when none was. */
    public void onResult(Object value) {
        if (value == null) {
            Toast.makeText(requireContext(), "Not found", Toast.LENGTH_SHORT).show();
            return;
        }
        // Replaces the list with a one-element immutable list, so any earlier result is dropped.
        adapter.items = Collections.singletonList((Media) value);
        adapter.notifyDataSetChanged();
    }

    /** The lookup: refresh() searches the current query; result gets the title found (null when none). */
    public static class LauncherViewModel extends ViewModel {
        public final MutableLiveData<Media> result = new MutableLiveData<>();
        public final CompositeDisposable compositeDisposable = new CompositeDisposable();
        public MediaRepository mediaRepository;
        public String token;
        public String query;

        public void refresh() {
            // A null or empty query makes no request and leaves result unchanged.
            if (query == null || query.isEmpty()) {
                return;
            }
            // Each submit adds a new subscription; earlier ones keep running, so whichever request
            // finishes last sets result.
            compositeDisposable.add(mediaRepository.requestInterface.fetchStreaming(query, token)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result::setValue, error -> result.setValue(null)));
        }

        @Override
        protected void onCleared() {
            // Disposes every pending request when the ViewModel is destroyed, so nothing posts a
            // result afterward.
            compositeDisposable.clear();
        }
    }
}
