/*
 * Holds direct references to the views of the serie details screen. Each view is looked up once by
 * id in the constructor, so the activity can fill and toggle them without searching the view tree
 * again. The fields cover the header and its actions, the rating and genre line, the season picker
 * with its lists, the overview and cast, and a set of per-network containers for banners and a
 * native ad.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.banners.BannerView;
import com.chivorns.smartmaterialspinner.SmartMaterialSpinner;
import com.facebook.ads.NativeAdLayout;
import android.widget.ProgressBar;
import com.ixbemex.dutafilk21.R;

import databinding.BaseBinding;

/** Binding of R.layout.activity_serie_details, the screen of SerieDetailsActivity. */
public class SerieDetailsBinding extends BaseBinding {
    /**
     * Typed as LinearLayout, so only LinearLayout methods are reachable through this field.
     */
    public final LinearLayout appBarLayout;
    public final Toolbar toolbar;
    public final NestedScrollView scrollView;
    public final ImageView posterImage;
    public final TextView serieNameText;
    public final ImageView favoriteButton;
    public final Button shareButton;
    public final Button trailerButton;
    public final LinearLayout downloadLayout;
    public final RatingBar ratingBar;
    public final TextView voteAverageText;
    public final TextView viewsText;
    public final Button genreButton;
    public final TextView genreText;
    public final TextView seasonsCountText;
    public final SmartMaterialSpinner seasonsSpinner;
    /**
     * The season info list is paired with a separate text view, seasonInfoEmptyView, declared
     * right after it.
     */
    public final RecyclerView seasonInfoRecyclerView;
    public final TextView seasonInfoEmptyView;
    public final TextView overviewText;
    public final RecyclerView castRecyclerView;
    public final LinearLayout adsLayout;
    public final LinearLayout bannerLayout;
    /**
     * Each network's banner slot is a plain FrameLayout, so whatever banner view that network
     * produces can be added to it as a child.
     */
    public final FrameLayout admobBannerContainer;
    public final FrameLayout facebookBannerContainer;
    public final FrameLayout unityBannerContainer;
    public final FrameLayout ironSourceBannerContainer;
    public final FrameLayout vungleBannerContainer;
    public final FrameLayout maxBannerContainer;
    public final LinearLayout appnextBannerLayout;
    /**
     * Unlike the other networks, which get only an empty container, this banner view is declared
     * in the layout with the library's own type.
     */
    public final BannerView appnextBannerView;
    public final FrameLayout nativeAdContainer;
    /**
     * The native ad has both a generic container and the library's own layout type.
     */
    public final NativeAdLayout nativeAdLayout;

    /**
     * These four are declared apart from the rest but are found the same way in the constructor.
     */
    public final ProgressBar progressBar;
    public final TextView releaseDateText;
    public final Button playButton;
    public final RecyclerView recyclerViewEpisodes;

    /**
     * component goes straight to BaseBinding; root must be the inflated activity_serie_details
     * tree, because every field is searched for under it.
     */
    public SerieDetailsBinding(Object component, View root) {
        super(component, root);
        // findViewById returns null for an id that is absent from root's tree, so any field can be
        // null if the layout lacks that view; the order of these lookups has no effect.
        progressBar = root.findViewById(R.id.progressBar);
        releaseDateText = root.findViewById(R.id.releaseDateText);
        playButton = root.findViewById(R.id.playButton);
        recyclerViewEpisodes = root.findViewById(R.id.recyclerViewEpisodes);
        appBarLayout = root.findViewById(R.id.appBarLayout);
        toolbar = root.findViewById(R.id.toolbar);
        scrollView = root.findViewById(R.id.scrollView);
        posterImage = root.findViewById(R.id.posterImage);
        serieNameText = root.findViewById(R.id.serieNameText);
        favoriteButton = root.findViewById(R.id.favoriteButton);
        shareButton = root.findViewById(R.id.shareButton);
        trailerButton = root.findViewById(R.id.trailerButton);
        downloadLayout = root.findViewById(R.id.downloadLayout);
        ratingBar = root.findViewById(R.id.ratingBar);
        voteAverageText = root.findViewById(R.id.voteAverageText);
        viewsText = root.findViewById(R.id.viewsText);
        genreButton = root.findViewById(R.id.genreButton);
        genreText = root.findViewById(R.id.genreText);
        seasonsCountText = root.findViewById(R.id.seasonsCountText);
        seasonsSpinner = root.findViewById(R.id.seasonsSpinner);
        seasonInfoRecyclerView = root.findViewById(R.id.seasonInfoRecyclerView);
        seasonInfoEmptyView = root.findViewById(R.id.seasonInfoEmptyView);
        overviewText = root.findViewById(R.id.overviewText);
        castRecyclerView = root.findViewById(R.id.castRecyclerView);
        adsLayout = root.findViewById(R.id.adsLayout);
        bannerLayout = root.findViewById(R.id.bannerLayout);
        admobBannerContainer = root.findViewById(R.id.admobBannerContainer);
        facebookBannerContainer = root.findViewById(R.id.facebookBannerContainer);
        unityBannerContainer = root.findViewById(R.id.unityBannerContainer);
        ironSourceBannerContainer = root.findViewById(R.id.ironSourceBannerContainer);
        vungleBannerContainer = root.findViewById(R.id.vungleBannerContainer);
        maxBannerContainer = root.findViewById(R.id.maxBannerContainer);
        appnextBannerLayout = root.findViewById(R.id.appnextBannerLayout);
        appnextBannerView = root.findViewById(R.id.appnextBannerView);
        nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
        nativeAdLayout = root.findViewById(R.id.nativeAdLayout);
    }
}
