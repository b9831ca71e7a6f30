/*
 * Fragment that shows a serialized list of Media from its arguments in a vertical MediaAdapter
 * list and wires the home button to a click dispatcher. Dependencies are injected in onAttach,
 * before onCreateView hands them to the adapter, so that order must be kept.
 */
package media;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.List;

import javax.inject.Inject;

import config.AuthManager;
import dagger.android.HasAndroidInjector;
import databinding.FragmentMediaBinding;
import repository.AnimeRepository;
import repository.MediaRepository;

/**
 * A list of titles (argument "list") in MediaAdapter, each opening its details; the home button goes back to
 * the main screen (pyplcheckout TargetClickDispatcher kind 7).
 */
public class MediaFragment extends Fragment {

    /**
     * Field injection requires these to be public, non-final members filled in by the android
     * injector.
     */
    @Inject
    public MediaRepository mediaRepository;
    @Inject
    public AnimeRepository animeRepository;
    @Inject
    public AuthManager authManager;

    /**
     * Kept as a field so the views stay reachable after onCreateView returns.
     */
    public FragmentMediaBinding binding;

    /**
     * Injection runs before super.onAttach and before onCreateView reads the repositories. The
     * application context must implement HasAndroidInjector, or the cast throws
     * ClassCastException.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        ((HasAndroidInjector) context.getApplicationContext()).androidInjector().inject(this);
        super.onAttach(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_media, container, false);
        MediaAdapter adapter = new MediaAdapter(requireContext(), mediaRepository, animeRepository, authManager);
        // requireArguments throws if the fragment has no arguments. A missing "list" key gives
        // null, which the adapter shows as an empty list, and the unchecked cast trusts that the
        // stored value is a List of Media.
        adapter.items = (List<Media>) requireArguments().getSerializable("list");
        binding.mediaRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.mediaRecyclerView.setAdapter(adapter);
        // The dispatcher receives this fragment, so the home tap can act on it.
        binding.homeButton.setOnClickListener(new com.paypal.pyplcheckout.utils.TargetClickDispatcher(this));
        return binding.getRoot();
    }
}
