/*
 * Looks up every view of the anime details layout once, in the constructor, and keeps each in a
 * final field so the activity avoids repeated findViewById calls. BaseBinding receives the
 * component and root first. After that, the detail views, the banner frames, the episode list and
 * the native-ad containers are resolved by id.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.chivorns.smartmaterialspinner.SmartMaterialSpinner;
import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.activity_anime_details, the screen of AnimeDetailsActivity. */
public class ActivityAnimeDetailsBinding extends BaseBinding {
    /**
     * Episode list and ad slots: an AdMob native frame, a Facebook NativeAdLayout with its
     * AdChoices row, and a Unity banner frame.
     */
    public final RecyclerView recyclerViewEpisodes;
    public final FrameLayout admobNativeAdContainer;
    public final NativeAdLayout nativeAdLayout;
    public final LinearLayout adChoicesContainer;
    public final FrameLayout unityBannerContainer;

    public final Toolbar toolbar;
    public final ImageView posterImage;
    public final TextView animeNameText;
    public final TextView overviewText;
    public final SmartMaterialSpinner seasonsSpinner;
    public final Button playButton;
    public final ImageView favoriteButton;
    public final Button shareButton;
    public final Button trailerButton;
    public final Button reportButton;
    /**
     * Separate banner frames for AdMob and for MAX.
     */
    public final FrameLayout admobBannerContainer;
    public final FrameLayout maxBannerContainer;

    public ActivityAnimeDetailsBinding(Object component, View root) {
        super(component, root);
        // findViewById returns null for an id that is absent from the inflated root, so a layout
        // without a given view leaves that field null.
        toolbar = root.findViewById(R.id.toolbar);
        posterImage = root.findViewById(R.id.posterImage);
        animeNameText = root.findViewById(R.id.animeNameText);
        overviewText = root.findViewById(R.id.overviewText);
        seasonsSpinner = root.findViewById(R.id.seasonsSpinner);
        playButton = root.findViewById(R.id.playButton);
        favoriteButton = root.findViewById(R.id.favoriteButton);
        shareButton = root.findViewById(R.id.shareButton);
        trailerButton = root.findViewById(R.id.trailerButton);
        reportButton = root.findViewById(R.id.reportButton);
        admobBannerContainer = root.findViewById(R.id.admobBannerContainer);
        maxBannerContainer = root.findViewById(R.id.maxBannerContainer);
        // Field order differs from assignment order; Java only needs each final field assigned
        // once before the constructor ends.
        recyclerViewEpisodes = root.findViewById(R.id.recyclerViewEpisodes);
        admobNativeAdContainer = root.findViewById(R.id.admobNativeAdContainer);
        nativeAdLayout = root.findViewById(R.id.nativeAdLayout);
        adChoicesContainer = root.findViewById(R.id.adChoicesContainer);
        unityBannerContainer = root.findViewById(R.id.unityBannerContainer);
    }
}
