/*
 * Maps layout tags and layout resource ids to binding classes for DataBindingUtil. getLayoutId
 * turns a root view tag such as "layout/media_item_0" into R.layout.media_item. getDataBinder then
 * turns that id into a new MediaItemBinding wrapping the inflated view, the class SettingsAdapter
 * inflates. The two switches must list the same layouts: an id found by getLayoutId but missing
 * from getDataBinder yields null.
 */
package androidx.databinding;

import android.view.View;

import com.ixbemex.dutafilk21.R;

import binding.SerieDetailsBinding;
import bindings.MediaItemBinding;
import databinding.ActivityAnimeDetailsBinding;
import databinding.ActivityEmbedBinding;
import databinding.ActivityEpisodeDetailsBinding;
import databinding.ActivityPlayerBinding;
import databinding.ActivityCastDetailsBinding;
import databinding.ActivityMovieDetailBinding;
import databinding.ActivityMovieNotificationBinding;
import databinding.ActivityStreamingDetailBinding;
import databinding.ActivityTrailerPreviewBinding;
import databinding.FragmentDetailBinding;
import databinding.FragmentMediaBinding;
import databinding.FragmentLauncherBinding;
import databinding.FragmentStreamLauncherBinding;
import databinding.ItemActionBinding;
import databinding.ItemCastBinding;
import databinding.ItemEpisodeStreamBinding;
import databinding.ItemFeaturedBinding;
import databinding.ItemMediaBinding;
import databinding.ItemPinnedBinding;
import databinding.ItemResumeBinding;
import databinding.StreamItemBinding;
import hd.RowItemChoosedBinding;

/**
 * The mapper that DataBindingUtil loads under this name (the data binding compiler would write it):
 * each layout of the app that has a binding class, and that class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_embed:
                return new ActivityEmbedBinding(component, view);
            // item_media and media_item are distinct layouts with distinct bindings,
            // ItemMediaBinding and MediaItemBinding.
            case R.layout.item_media:
                return new ItemMediaBinding(component, view);
            case R.layout.stream_item:
                return new StreamItemBinding(component, view);
            case R.layout.media_item:
                return new MediaItemBinding(component, view);
            case R.layout.item_pinned:
                return new ItemPinnedBinding(component, view);
            // The binding class name does not follow the layout name here: item_popular_casters
            // maps to ItemCastBinding.
            case R.layout.item_popular_casters:
                return new ItemCastBinding(component, view);
            // RowItemChoosedBinding comes from the hd package, not databinding. Each case needs
            // the exact imported class.
            case R.layout.row_item_choosed:
                return new RowItemChoosedBinding(component, view);
            // activity_serie_details binds to SerieDetailsBinding from the binding package, whose
            // name drops the Activity prefix.
            case R.layout.activity_serie_details:
                return new SerieDetailsBinding(component, view);
            case R.layout.activity_anime_details:
                return new ActivityAnimeDetailsBinding(component, view);
            case R.layout.activity_episode_details:
                return new ActivityEpisodeDetailsBinding(component, view);
            // The player screen's layout. The casts to EasyPlexMainPlayer elsewhere depend on that
            // activity existing.
            case R.layout.activity_player:
                return new ActivityPlayerBinding(component, view);
            case R.layout.item_featured:
                return new ItemFeaturedBinding(component, view);
            case R.layout.item_episode_stream:
                return new ItemEpisodeStreamBinding(component, view);
            case R.layout.item_resume:
                return new ItemResumeBinding(component, view);
            case R.layout.item_action:
                return new ItemActionBinding(component, view);
            case R.layout.fragment_launcher:
                return new FragmentLauncherBinding(component, view);
            case R.layout.fragment_stream_launcher:
                return new FragmentStreamLauncherBinding(component, view);
            case R.layout.activity_movie_detail:
                return new ActivityMovieDetailBinding(component, view);
            case R.layout.activity_movie_notification:
                return new ActivityMovieNotificationBinding(component, view);
            case R.layout.activity_streaming_detail:
                return new ActivityStreamingDetailBinding(component, view);
            case R.layout.activity_cast_details:
                return new ActivityCastDetailsBinding(component, view);
            case R.layout.activity_trailer_preview:
                return new ActivityTrailerPreviewBinding(component, view);
            case R.layout.fragment_detail:
                return new FragmentDetailBinding(component, view);
            case R.layout.fragment_media:
                return new FragmentMediaBinding(component, view);
        }
        // An id not listed above gives null instead of throwing.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only a <merge> layout binds several roots; the app has none.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Switching on a null String throws NullPointerException, so a view without a tag must
        // return 0 here first.
        if (tag == null) {
            return 0;
        }
        // Tags must match exactly, including the "layout/" prefix and the "_0" suffix.
        // "layout/media_item" without the suffix falls through to 0.
        switch (tag) {
            case "layout/activity_embed_0":
                return R.layout.activity_embed;
            case "layout/item_media_0":
                return R.layout.item_media;
            case "layout/stream_item_0":
                return R.layout.stream_item;
            case "layout/media_item_0":
                return R.layout.media_item;
            case "layout/item_pinned_0":
                return R.layout.item_pinned;
            // The tag uses the layout's own name, item_popular_casters, even though its binding
            // class is ItemCastBinding.
            case "layout/item_popular_casters_0":
                return R.layout.item_popular_casters;
            case "layout/row_item_choosed_0":
                return R.layout.row_item_choosed;
            case "layout/activity_serie_details_0":
                return R.layout.activity_serie_details;
            case "layout/activity_anime_details_0":
                return R.layout.activity_anime_details;
            case "layout/activity_episode_details_0":
                return R.layout.activity_episode_details;
            case "layout/activity_player_0":
                return R.layout.activity_player;
            case "layout/item_featured_0":
                return R.layout.item_featured;
            case "layout/item_episode_stream_0":
                return R.layout.item_episode_stream;
            case "layout/item_resume_0":
                return R.layout.item_resume;
            case "layout/item_action_0":
                return R.layout.item_action;
            case "layout/fragment_launcher_0":
                return R.layout.fragment_launcher;
            case "layout/fragment_stream_launcher_0":
                return R.layout.fragment_stream_launcher;
            case "layout/activity_movie_detail_0":
                return R.layout.activity_movie_detail;
            case "layout/activity_movie_notification_0":
                return R.layout.activity_movie_notification;
            case "layout/activity_streaming_detail_0":
                return R.layout.activity_streaming_detail;
            case "layout/activity_cast_details_0":
                return R.layout.activity_cast_details;
            case "layout/activity_trailer_preview_0":
                return R.layout.activity_trailer_preview;
            case "layout/fragment_detail_0":
                return R.layout.fragment_detail;
            case "layout/fragment_media_0":
                return R.layout.fragment_media;
        }
        // 0 is never a valid resource id, so it signals an unknown tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The layouts declare no variables.
        return null;
    }
}
