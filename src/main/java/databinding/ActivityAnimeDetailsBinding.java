package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.activity_anime_details, the screen of AnimeDetailsActivity. */
public class ActivityAnimeDetailsBinding extends BaseBinding {
    public final RecyclerView recyclerViewEpisodes;
    public final FrameLayout admobNativeAdContainer;
    public final NativeAdLayout nativeAdLayout;
    public final LinearLayout adChoicesContainer;
    public final FrameLayout unityBannerContainer;

    public ActivityAnimeDetailsBinding(Object component, View root) {
        super(component, root);
        recyclerViewEpisodes = root.findViewById(R.id.recyclerViewEpisodes);
        admobNativeAdContainer = root.findViewById(R.id.admobNativeAdContainer);
        nativeAdLayout = root.findViewById(R.id.nativeAdLayout);
        adChoicesContainer = root.findViewById(R.id.adChoicesContainer);
        unityBannerContainer = root.findViewById(R.id.unityBannerContainer);
    }
}
