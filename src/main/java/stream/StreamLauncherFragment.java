/*
 * Shows the links found on a hosted video page. onCreateView passes the link argument to both the
 * view model and the list adapter, hides the result, error and details views, starts a resolve,
 * and then observes the result with a StreamObserver. That observer either fills the list or shows
 * the error. The view model runs LinkResolver and posts either the quality options or an empty
 * list, so an empty answer is how failure reaches the screen.
 */
package stream;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.ixbemex.dutafilk21.R;

import java.util.ArrayList;
import java.util.List;

import databinding.FragmentStreamLauncherBinding;

/**
 * Plays a hosted video page (argument "link"): the page goes through the link resolver and its links are
 * listed; the retry button (pyplcheckout TargetClickDispatcher kind 21) resolves it again.
 */
public class StreamLauncherFragment extends Fragment {

    public FragmentStreamLauncherBinding binding;
    public StreamLauncherViewModel viewModel;
    public StreamListAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stream_launcher, container, false);
        viewModel = new ViewModelProvider(this).get(StreamLauncherViewModel.class);
        // requireArguments throws when the fragment was created without arguments. The link is
        // read again each time the view is created.
        viewModel.link = requireArguments().getString("link");
        adapter = new StreamListAdapter(requireContext());
        adapter.link = viewModel.link;
        binding.resultList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.resultList.setAdapter(adapter);
        binding.inputText.setText(viewModel.link);
        binding.actionButton.setOnClickListener(new com.paypal.pyplcheckout.utils.TargetClickDispatcher(this));
        binding.resultView.setVisibility(View.GONE);
        binding.errorView.setVisibility(View.GONE);
        binding.detailsView.setVisibility(View.GONE);
        // Calling refresh before observe loses nothing, because LiveData hands its latest value to
        // a newly added observer.
        viewModel.refresh();
        viewModel.result.observe(getViewLifecycleOwner(), new StreamObserver(this, 0));
        return binding.getRoot();
    }

    /** The page's links: refresh() resolves the link again; result gets the links (an empty list on error). */
    public static class StreamLauncherViewModel extends ViewModel {
        public final MutableLiveData<List<QualityOption>> result = new MutableLiveData<>();
        public String link;

        public void refresh() {
            // A new resolver is made on each call, so a retry starts from scratch. The callback
            // has to be assigned before resolve runs.
            LinkResolver resolver = new LinkResolver(null);
            resolver.callback = new LinkResolver.LinkResolverCallback() {
                @Override
                public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean several) {
                    // The several flag is not read; every option found is posted.
                    result.setValue(options);
                }

                @Override
                public void onError() {
                    result.setValue(new ArrayList<>());
                }
            };
            resolver.resolve(link);
        }
    }
}
