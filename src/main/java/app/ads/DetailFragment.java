/*
 * Lists the home screen's featured titles in a horizontal RecyclerView and wires each row's
 * buttons to playing, trailers, details screens and My List. onCreateView loads the featured list
 * off the main thread and installs a FeaturedAdapter, which gives every MediaDetailsHolder this
 * fragment. The rows read the fragment's injected services and write its public fields
 * (linkResolver, mediaModel, mediaStream, history), which the listener and observer classes share,
 * so only the latest action's state is held. Playing flows from a gate or unlock ad through
 * playAfterAd to a server list, the resolver's qualities, the app's player or the Chromecast.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Animes;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.local.entity.Series;
import com.ixbemex.dutafilk21.data.model.featureds.Featured;
import com.ixbemex.dutafilk21.data.model.genres.Genre;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.EmbedActivity;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ads.ActionClickListener;
import ads.DialogChoiceListener;
import config.AppConfig;
import config.AuthManager;
import config.ConfigHolder;
import config.SessionManager;
import dagger.android.HasAndroidInjector;
import databinding.FragmentDetailBinding;
import databinding.ItemFeaturedBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import model.AdPlacement;
import placements.SourceQuality;
import playback.MediaSourceFactory;
import repositories.DownloadRepository;
import repository.MediaRepository;
import repository.WatchlistService;
import season.Season;
import sources.GenreSource;

/**
 * The featured titles of the home screen, one MediaDetailsHolder row each: play (behind the play gate of its
 * kind), trailer, details and My List.
 */
public class DetailFragment extends Fragment {

    /**
     * Source of the featured list and of the movie, serie, anime and streaming detail lookups
     * behind each row's buttons.
     */
    @Inject
    public MediaRepository mediaRepository;
    // The title lookup (findById) is the media repository's.
    @Inject
    public MediaRepository lookupRepository;
    @Inject
    public DownloadRepository repository;
    @Inject
    public WatchlistService watchlistService;
    /**
     * Its settings choose between the main and alternate live channels and supply the ad placement
     * ids used by the rewarded ads.
     */
    @Inject
    public ConfigHolder settingsManager;
    /**
     * Supplies the user token that each row reads when it is bound.
     */
    @Inject
    public AuthManager authManager;
    @Inject
    public SharedPreferences preferences;
    // The pre-play step of a premium title; the observers call it under these names.
    @Inject
    public SessionManager adsLoader;
    @Inject
    public SessionManager playbackHelper;
    @Inject
    public SessionManager playbackTracker;

    /** The host activity. */
    public Context context;
    /**
     * Set in onCreateView; its featuredRecyclerView holds the rows.
     */
    public FragmentDetailBinding binding;
    /**
     * Collects the featured load and the history saves. onDestroyView clears rather than disposes
     * it, so the same container keeps working if the view is created again.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public MaxRewardedAd rewardedAd;
    public StartAppAd startAppAd;
    /**
     * Each resolve creates a new resolver and overwrites this field, so only the latest one is
     * held; its callback is set before resolve is called.
     */
    public LinkResolver linkResolver;

    // The row being acted on, for the watchlist and history tasks (MediaActionRunnable, WatchlistDatabaseAction).
    public boolean isInWatchlist;
    public Series series;
    public Animes animes;
    /**
     * Set by saveHistory right before MediaActionRunnable kind 0 is scheduled. Each save
     * overwrites it, so it holds only the latest title.
     */
    public History history;

    // The web page ad before playing; MediaObserver and MediaObserver2 keep their timer under these names.
    public CountDownTimer adsTimer;
    public boolean webViewLaunched;
    public CountDownTimer adTimer;
    public boolean webAdShown;

    // What the app's player is started with.
    public MediaSourceFactory mediaModel;
    /**
     * Set only by playWithQuality, for live streams; movies and anime go through mediaModel.
     */
    public MediaSourceFactory mediaStream;
    public String genreName;
    public String mediaGenre;
    public String sourceType;

    /**
     * Injection happens before super.onAttach, so the injected fields are already set when the
     * fragment's lifecycle continues.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        ((HasAndroidInjector) context.getApplicationContext()).androidInjector().inject(this);
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail, container, false);
        binding.featuredRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // A fresh StartAppAd is made for each view; showStartAppRewarded shows its ad through it.
        startAppAd = new StartAppAd(context);
        // The featured list is fetched on the io scheduler and delivered on the main thread. There
        // the adapter is created with this fragment, so every row can reach the injected services.
        // A failure only toasts, leaving the list without an adapter.
        compositeDisposable.add(mediaRepository.getFeatured()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(featured -> binding.featuredRecyclerView.setAdapter(new FeaturedAdapter(this, featured)),
                        error -> Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Clearing cancels a featured load still in flight, so its callback cannot touch the
        // binding of a destroyed view.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    /** The featured row. */
    public static class FeaturedAdapter extends RecyclerView.Adapter<MediaDetailsHolder> {
        /**
         * Handed to every row it creates, which is how rows reach services and the fragment's
         * shared fields.
         */
        public final DetailFragment fragment;
        public final List<Featured> items;

        public FeaturedAdapter(DetailFragment fragment, List<Featured> items) {
            this.fragment = fragment;
            this.items = items;
        }

        @NonNull
        @Override
        public MediaDetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemFeaturedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_featured, parent, false);
            return new MediaDetailsHolder(fragment, binding);
        }

        @Override
        public void onBindViewHolder(@NonNull MediaDetailsHolder holder, int position) {
            // bind runs for each position shown, including holders reused from items scrolled
            // away.
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows rather than throwing.
            return items != null ? items.size() : 0;
        }
    }

    /**
     * One featured title. A movie, a live stream, an anime or a serie goes through its play gate (MediaObserver2,
     * MediaPlaybackObserver, MediaObserver for the last two); playing ends in
     * a server list, the link resolver's qualities, a player picker, the app's player or the Chromecast.
     */
    public static class MediaDetailsHolder extends RecyclerView.ViewHolder {
        // The fragment; the listeners reach it under these three names.
        public final DetailFragment fragment;
        public final DetailFragment outer;
        public final DetailFragment owner;
        public final ItemFeaturedBinding binding;

        public MediaDetailsHolder(DetailFragment fragment, ItemFeaturedBinding binding) {
            super(binding.getRoot());
            this.fragment = fragment;
            this.outer = fragment;
            this.owner = fragment;
            this.binding = binding;
        }

        /**
         * Sets the title and poster, then wires the buttons by item. A non-empty link wins over
         * the type; otherwise the type picks the play gate and the screens behind the other
         * buttons.
         */
        public void bind(Featured featured) {
            binding.title.setText(featured.getTitle());
            util.CastHelper.loadImage(fragment.context, binding.image, featured.getPosterPath());
            // The repository calls take the id as text; for example, 42 becomes "42".
            String id = String.valueOf(featured.getId());
            // Read once per bind, so a request started by a later click uses the token from when
            // the row was bound, not from the click.
            String token = fragment.authManager.getUserAuth().token;
            if (featured.getLink() != null && !featured.getLink().isEmpty()) {
                // A sponsored row: its link opens in the browser.
                binding.playButton.setOnClickListener(new FeaturedAnimeClickListener(this, featured, 6));
                return;
            }
            // String.valueOf turns a null type into "null", which matches no case and falls to the
            // movie branch instead of throwing.
            switch (String.valueOf(featured.getType())) {
                case "serie":
                    binding.playButton.setOnClickListener(new FeaturedClickListener(this, featured, 0));
                    binding.infoButton.setOnClickListener(new FeaturedClickListener(this, featured, 1));
                    binding.watchlistButton.setOnClickListener(new FeaturedClickListener(this, featured, 2));
                    // The trailer as the movie's and anime's (FeaturedClickListener 3 opens the serie's screen).
                    binding.trailerButton.setOnClickListener(v -> fragment.mediaRepository.getSerieDetails(id)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TrailerObserver(this)));
                    break;
                case "anime":
                    binding.playButton.setOnClickListener(new FeaturedAnimeClickListener(this, featured, 2));
                    binding.infoButton.setOnClickListener(new FeaturedAnimeClickListener(this, featured, 1));
                    binding.watchlistButton.setOnClickListener(new FeaturedAnimeClickListener(this, featured, 4));
                    // Each tap starts a new details request, whose result goes to TrailerObserver
                    // with this holder.
                    binding.trailerButton.setOnClickListener(v -> fragment.mediaRepository.getAnimeDetails(id)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TrailerObserver(this)));
                    break;
                case "streaming":
                    // A live stream's play button fetches its details with the user token;
                    // MediaPlaybackObserver then takes over as its gate.
                    binding.playButton.setOnClickListener(v -> fragment.mediaRepository.getStreamingDetails(id, token)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MediaPlaybackObserver(this)));
                    binding.infoButton.setOnClickListener(v -> openDetails(StreamingetailsActivity.class, featured));
                    // Live streams have no trailer or list entry, so those buttons are hidden.
                    binding.trailerButton.setVisibility(View.GONE);
                    binding.watchlistButton.setVisibility(View.GONE);
                    break;
                // Every other type, "movie" and null included, is treated as a movie.
                default:
                    binding.playButton.setOnClickListener(v -> fragment.mediaRepository.getMovieDetails(id, token)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MediaObserver2(this)));
                    binding.infoButton.setOnClickListener(v -> openDetails(MovieDetailsActivity.class, featured));
                    binding.trailerButton.setOnClickListener(v -> fragment.mediaRepository.getMovieDetails(id, token)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TrailerObserver(this)));
                    binding.watchlistButton.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * Builds a Media with only id, title and poster, so the details screen starts from those
         * three fields.
         */
        public void openDetails(Class<?> screen, Featured featured) {
            Media media = new Media();
            media.id = String.valueOf(featured.getId());
            media.title = featured.getTitle();
            media.posterPath = featured.getPosterPath();
            Intent intent = new Intent(fragment.context, screen);
            intent.putExtra("movie", media);
            fragment.context.startActivity(intent);
        }

        /**
         * Returns the current cast session, or null when none is active, which is why callers test
         * it before casting.
         */
        public CastSession castSession() {
            return CastContext.getSharedInstance(fragment.context).getSessionManager().getCurrentCastSession();
        }

        /**
         * The item listener is null here; callers call setItems again with the real listener,
         * which replaces both the items and the null listener.
         */
        public AlertDialog.Builder listDialog(String title, CharSequence[] items) {
            return new AlertDialog.Builder(fragment.context, R.style.MyAlertDialogTheme).setTitle(title).setCancelable(true).setItems(items, null);
        }

        // Playing a title of each kind, past its gate (or after its unlock ad).

        /** A movie: its servers (EpisodePlayClickListener kind 1). */
        public void playMovie(Media media) {
            // servers is filled in stream order, so the tapped index is also the index into
            // getStreams().
            List<GenreSource> streams = media.getStreams();
            CharSequence[] servers = new CharSequence[streams.size()];
            for (int i = 0; i < streams.size(); i++) {
                servers[i] = streams.get(i).getServer();
            }
            // History is saved before the dialog shows, so it is recorded even if the user closes
            // the list without choosing.
            saveHistory(media, "0");
            listDialog(fragment.context.getString(R.string.select_server), servers)
                    .setItems(servers, new EpisodePlayClickListener(this, media, castSession(), 1)).show();
        }

        /** A serie: the servers of its first episode (EpisodePlayClickListener kind 0). */
        public void playSerie(Media media) {
            // Only the first episode of the first season is offered; an empty season or episode
            // list throws IndexOutOfBoundsException here.
            List<SourceQuality> videos = media.getSeasons().get(0).getEpisodes().get(0).getVideos();
            CharSequence[] servers = new CharSequence[videos.size()];
            for (int i = 0; i < videos.size(); i++) {
                servers[i] = videos.get(i).getServer();
            }
            saveHistory(media, "1");
            listDialog(fragment.context.getString(R.string.select_server), servers)
                    .setItems(servers, new EpisodePlayClickListener(this, media, castSession(), 0)).show();
        }

        public void playSeries(Media media) {
            playSerie(media);
        }

        /** Past MediaObserver's gate: the featured anime or serie plays as its kind does. */
        public void startMedia(Media media) {
            // Uses the media's own type, so any type other than movie, serie or anime goes to
            // playStreaming.
            playAfterAd(media, media.getType());
        }

        /** An anime: the servers of its first episode; a server needing the resolver goes to CastAwareQualityCallback. */
        public void playAnime(Media media) {
            // The first link group is taken as a Season and its first link as the episode; an
            // empty list throws.
            Season season = (Season) media.getLinkGroups().get(0);
            AdPlacement episode = season.getLinks().get(0);
            List<SourceQuality> videos = episode.getVideos();
            CharSequence[] servers = new CharSequence[videos.size()];
            for (int i = 0; i < videos.size(); i++) {
                servers[i] = videos.get(i).getServer();
            }
            saveHistory(media, "anime");
            listDialog(fragment.context.getString(R.string.select_server), servers).setItems(servers, (d, which) -> {
                SourceQuality video = videos.get(which);
                String title = episode.getName();
                // The vote arrives as text: "7.5" becomes 7.5f, null becomes 0, and a non-numeric
                // string throws NumberFormatException inside the click handler.
                float vote = episode.getVoteAverage() != null ? Float.parseFloat(episode.getVoteAverage()) : 0f;
                Integer episodeNumber = episode.getEpisodeNumber() != null ? Integer.valueOf(episode.getEpisodeNumber()) : null;
                // The cast session is read when a server is tapped, not when the list opens, so a
                // connection made in between is used.
                CastSession session = castSession();
                // Order matters here. An embed server opens the web player even with a Chromecast
                // connected, and a server needing the resolver is resolved before casting is
                // considered.
                if (video.getEmbed() == 1) {
                    openEmbed(video.getLink());
                } else if (video.getSupportedHosts() == 1) {
                    fragment.linkResolver = new LinkResolver(fragment.context);
                    // serverUrl is static, so this sets it for every LinkResolver, not just the
                    // new one.
                    LinkResolver.serverUrl = AppConfig.baseUrl;
                    // The slots follow the player model's: server, type, title, still, episode number, season number,
                    // episode id, season id, episode name, current season, quality, stream type, poster, intro, vote.
                    fragment.linkResolver.callback = new CastAwareQualityCallback(this, session, media, video.getServer(), "anime",
                            title, episode.getStillPath(), episodeNumber, null, String.valueOf(episode.getId()), season.getId(), title, null,
                            null, video.getStreamType(), media.getPosterPath(), episode.getSkipStart(), episode.getSkipEnd(), vote);
                    // The callback is assigned before resolve so the answer has a receiver.
                    fragment.linkResolver.resolve(video.getLink());
                } else if (session != null && session.isConnected()) {
                    startCasting(episode, session, video.getLink(), media);
                } else {
                    // A direct server builds the player model on the fragment and starts the app's
                    // player with it.
                    fragment.mediaModel = MediaSourceFactory.create(media.getId(), null, video.getServer(), "anime", title, video.getLink(),
                            episode.getStillPath(), null, episodeNumber, null, String.valueOf(episode.getId()), season.getId(), title,
                            null, null, null, media.getPremium(), video.getStreamType(), null, media.getBackdropPath(), media.getPosterPath(),
                            0, 0, fragment.genreName, media.getTitle(), vote);
                    startPlayer(fragment.mediaModel, media);
                }
            }).show();
        }

        /** A live stream: its channels (the alternate ones when the settings ask); a channel needing the resolver goes to ServerDialogHolder. */
        public void playStreaming(Media media) {
            // Only the value 1 picks the alternate list; any other value uses the main videos.
            List<GenreSource> channels = fragment.settingsManager.getSettings().getUseAlternateVideos() == 1 ? media.getAlternateVideos() : media.getVideos();
            CharSequence[] names = new CharSequence[channels.size()];
            for (int i = 0; i < channels.size(); i++) {
                names[i] = channels.get(i).getServer();
            }
            // names and channels share one order, so which indexes channels directly.
            listDialog(fragment.context.getString(R.string.select_server), names).setItems(names, (d, which) -> {
                GenreSource channel = channels.get(which);
                CastSession session = castSession();
                if (channel.getEmbed() == 1) {
                    openEmbed(channel.getLink());
                } else if (channel.getNeedsResolve() == 1) {
                    fragment.linkResolver = new LinkResolver(fragment.context);
                    // The tapped channel and its index go to ServerDialogHolder, which offers the
                    // qualities once the resolver answers.
                    fragment.linkResolver.callback = new ServerDialogHolder(this, media, channel, which);
                    fragment.linkResolver.resolve(channel.getLink());
                } else if (session != null && session.isConnected()) {
                    // A connected Chromecast gets the raw link, labelled as a movie, through
                    // castMedia.
                    startCasting(media, session, channel.getLink());
                } else {
                    // The server name goes in as the quality label, and which as the position.
                    playWithQuality(this, media, channel.getLink(), channel.getServer(), which);
                }
            }).show();
        }

        /** A movie's server in the app's player, resolved first when it needs it (QualitySelectionCallback1). */
        public void playStream(Media media, int position, String url) {
            // position must be a valid index into getStreams(). url is passed separately and is
            // the link that gets played or resolved.
            GenreSource stream = media.getStreams().get(position);
            if (stream.getNeedsResolve() == 1) {
                fragment.linkResolver = new LinkResolver(fragment.context);
                // QualitySelectionCallback1 gets the values the direct branch below would use,
                // position included. The return leaves building the model to it.
                fragment.linkResolver.callback = new QualitySelectionCallback1(this, media, stream.getServer(), "0", media.getTitle(),
                        media.getBackdropPath(), null, null, null, null, null, null, null, position, media.getPosterPath(), 0, 0,
                        media.getVoteAverage());
                fragment.linkResolver.resolve(url);
                return;
            }
            fragment.mediaModel = MediaSourceFactory.create(media.getId(), null, stream.getServer(), "0", media.getTitle(), url,
                    media.getBackdropPath(), null, null, null, null, null, null, null, position, null, media.getPremium(), 0, null,
                    media.getExternalId(), media.getPosterPath(), 0, 0, fragment.genreName, media.getTitle(), media.getVoteAverage());
            startPlayer(fragment.mediaModel, media);
        }

        /** The player picker of a movie's server (EpisodeOptionClickListener: VLC, MX Player, Web Video Caster, the app). */
        public void showExternalPlayers(Media media, String link, String server, GenreSource stream) {
            // indexOf compares with equals; a stream not in the list gives -1, and that is the
            // position each option receives.
            int position = media.getStreams().indexOf(stream);
            Dialog dialog = sheet();
            // The last argument tells EpisodeOptionClickListener which button was tapped, 0 to 3
            // in the order of these four buttons.
            dialog.findViewById(R.id.vlc).setOnClickListener(new EpisodeOptionClickListener(this, media, position, dialog, 0));
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(new EpisodeOptionClickListener(this, media, position, dialog, 1));
            dialog.findViewById(R.id.webCast).setOnClickListener(new EpisodeOptionClickListener(this, media, position, dialog, 2));
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new EpisodeOptionClickListener(this, media, position, dialog, 3));
            showSheet(dialog);
        }

        /**
         * Back presses and outside taps do not close the sheet; the close button wired below does.
         */
        public Dialog sheet() {
            Dialog dialog = new Dialog(fragment.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_bottom_stream);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            return dialog;
        }

        public void showSheet(Dialog dialog) {
            // Attributes are copied from the window and set after show(), so the bottom gravity
            // and full-screen size replace the ones the dialog got when shown.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        }

        /**
         * The link opens in EmbedActivity under the "link" extra, bypassing both the app's player
         * and casting.
         */
        public void openEmbed(String link) {
            Intent intent = new Intent(fragment.context, EmbedActivity.class);
            intent.putExtra("link", link);
            fragment.context.startActivity(intent);
        }

        /**
         * The model goes under "easyplex_media_key" and the Media under "movie", the same key the
         * details screens receive.
         */
        public void startPlayer(MediaSourceFactory model, Media media) {
            Intent intent = new Intent(fragment.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", model);
            intent.putExtra("movie", media);
            fragment.context.startActivity(intent);
        }

        /** The history row of a title that starts playing (MediaActionRunnable 0). */
        public void saveHistory(Media media, String type) {
            // Builds the history row. The title falls back to the name when null, and type records
            // the kind as given: "0" for a movie, "1" for a serie, "anime" or "streaming".
            History history = new History();
            history.id = media.getId();
            history.title = media.getTitle() != null ? media.getTitle() : media.getName();
            history.poster = media.getPosterPath();
            history.type = type;
            fragment.history = history;
            // Runs on the io scheduler so the save does not block the main thread; the
            // subscription is kept in compositeDisposable.
            fragment.compositeDisposable.add(io.reactivex.Completable.fromAction(new MediaActionRunnable(this, 0))
                    .subscribeOn(Schedulers.io()).subscribe());
        }

        /** A live stream's link in the app's player. */
        public static void playWithQuality(MediaDetailsHolder holder, Media media, String url, String quality, int position) {
            // Builds the live-stream model, records history with type "streaming", then starts the
            // app's player; the two aliases below reach this same path.
            holder.fragment.mediaStream = MediaSourceFactory.create(media.getId(), null, quality, "streaming", media.getTitle(), url,
                    media.getBackdropPath(), null, null, null, null, null, null, null, position, quality, media.getPremium(), 0, null,
                    media.getBackdropPath(), media.getPosterPath(), 0, 0, holder.fragment.genreName, media.getTitle(), media.getVoteAverage());
            holder.saveHistory(media, "streaming");
            holder.startPlayer(holder.fragment.mediaStream, media);
        }

        public static void startStream(MediaDetailsHolder holder, Media media, String url, String label, int choice) {
            playWithQuality(holder, media, url, label, choice);
        }

        public static void playSelectedStream(MediaDetailsHolder holder, Media media, String url, String quality, int choice) {
            playWithQuality(holder, media, url, quality, choice);
        }

        // The Chromecast: the link goes to the receiver's queue as the popup's item asks (CastQueueMenuListener).

        public void castMovie(Media media, String url) {
            // Uses the current session; castMedia dereferences it, so a null session throws
            // NullPointerException.
            castMedia(castSession(), url, media.getTitle(), media.getBackdropPath(), MediaMetadata.MEDIA_TYPE_MOVIE);
        }

        public void castEpisode(AdPlacement episode, CastSession session, String url, Media media) {
            // The title joins show and episode names; for example, "Show" and "Pilot" give "Show :
            // Pilot".
            castMedia(session, url, media.getName() + " : " + episode.getName(), episode.getStillPath(), MediaMetadata.MEDIA_TYPE_TV_SHOW);
        }

        public void startCasting(AdPlacement episode, CastSession session, String url, Media media) {
            castEpisode(episode, session, url, media);
        }

        public void startCasting(Media media, CastSession session, String url) {
            // Casts a live stream's link with its title and backdrop, tagged as a movie.
            castMedia(session, url, media.getTitle(), media.getBackdropPath(), MediaMetadata.MEDIA_TYPE_MOVIE);
        }

        /**
         * The image URL goes in the subtitle field, and the stream is always sent as buffered
         * video/mp4.
         */
        public void castMedia(CastSession session, String url, String title, String image, int type) {
            MediaMetadata metadata = new MediaMetadata(type);
            metadata.putString(MediaMetadata.KEY_TITLE, title);
            metadata.putString(MediaMetadata.KEY_SUBTITLE, image);
            MediaInfo mediaInfo = new MediaInfo.Builder(url)
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType("video/mp4")
                    .setMetadata(metadata)
                    .build();
            // The popup is anchored to this row's play button; CastQueueMenuListener kind 0 sends
            // the item to the receiver as the chosen entry asks.
            PopupMenu popup = new PopupMenu(fragment.context, binding.playButton);
            popup.inflate(R.menu.cast_queue_popup);
            popup.setOnMenuItemClickListener(new CastQueueMenuListener(this, mediaInfo, session.getRemoteMediaClient(), 0));
            popup.show();
        }

        // The unlock dialog of a free title for a user who is not premium, and its rewarded ads.

        public static void playWithAds(MediaDetailsHolder holder, Media media, String type) {
            // The three static entry points differ only in name; all show the same unlock dialog.
            holder.showSubscribe(media, type);
        }

        public static void showAdThenPlay(MediaDetailsHolder holder, Media media, String type) {
            holder.showSubscribe(media, type);
        }

        public static void showAdsThenStart(MediaDetailsHolder holder, Media media, String type) {
            holder.showSubscribe(media, type);
        }

        /**
         * Offers three routes, each given this holder: go pro (ActionClickListener), watching an
         * ad for this media and type (RewardedPlayClickListener), and restartApp. Back does not
         * close the dialog.
         */
        public void showSubscribe(Media media, String type) {
            Dialog dialog = new Dialog(fragment.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_subscribe);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(this, dialog));
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedPlayClickListener(this, media, type, dialog));
            dialog.findViewById(R.id.restartApp).setOnClickListener(new com.paypal.pyplcheckout.utils.TargetClickDispatcher(this));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            showSheet(dialog);
        }

        /** Plays the title the unlock ad was for. */
        public void playAfterAd(Media media, String type) {
            // Anything other than movie, serie or anime plays as a live stream, and a null type
            // throws NullPointerException from the switch.
            switch (type) {
                case "movie":
                    playMovie(media);
                    break;
                case "serie":
                    playSerie(media);
                    break;
                case "anime":
                    playAnime(media);
                    break;
                default:
                    playStreaming(media);
                    break;
            }
        }

        public void showVungleRewarded(Media media, String type) {
            // Each network method here differs only in its SDK helper and placement id; all pass a
            // callback that calls playAfterAd with the same media and type.
            util.CastHelper.showVungle(fragment.settingsManager.getSettings().getVungleRewardPlacementId(), false, () -> playAfterAd(media, type));
        }

        public void showIronsourceRewarded(Media media, String type) {
            util.CastHelper.showIronSourceRewarded(fragment.settingsManager.getSettings().getIronsourceRewardPlacementName(), () -> playAfterAd(media, type));
        }

        public void showAppNextRewarded(Media media, String type) {
            // Close and error callbacks are set before loadAd so both outcomes are caught;
            // AdClosedAction gets the type and media to play.
            RewardedVideo rewardedVideo = new RewardedVideo(fragment.context, fragment.settingsManager.getSettings().getAppnextId());
            rewardedVideo.setOnAdClosedCallback(new AdClosedAction(this, type, media));
            rewardedVideo.setOnAdErrorCallback(new AdErrorToast(this));
            rewardedVideo.loadAd();
            rewardedVideo.showAd();
        }

        public void showStartAppRewarded(Media media, String type) {
            // Playback starts only on adHidden; an ad that is not displayed plays nothing.
            fragment.startAppAd.showAd(new com.startapp.sdk.adsbase.adlisteners.AdDisplayListener() {
                @Override
                public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                    playAfterAd(media, type);
                }

                @Override
                public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                }

                @Override
                public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                }
            });
        }

        public void showUnityAdsRewarded(Media media, String type) {
            util.CastHelper.showUnity((Activity) fragment.context, fragment.settingsManager.getSettings().getUnityRewardPlacementId(), () -> playAfterAd(media, type));
        }

        public void showAdmobRewarded(Media media, String type) {
            util.CastHelper.showAdmobRewarded((Activity) fragment.context, fragment.settingsManager.getSettings().getRewardedUnitId(), () -> playAfterAd(media, type));
        }

        public void showFacebookRewarded(Media media, String type) {
            util.CastHelper.showFacebookInterstitial(fragment.context, fragment.settingsManager.getSettings().getFacebookInterstitialId(), () -> playAfterAd(media, type));
        }

        /**
         * Link resolver answer for a live stream's channel: its qualities go to DialogChoiceListener kind 2 (the
         * Chromecast, the player picker or the app's player).
         */
        public static class ServerDialogHolder implements LinkResolver.LinkResolverCallback {
            // The row; the listeners reach it under these three names.
            public final MediaDetailsHolder holder;
            public final MediaDetailsHolder outer;
            public final MediaDetailsHolder detailsHolder;
            public final Media media;
            public final GenreSource stream;
            public final int position;

            public ServerDialogHolder(MediaDetailsHolder holder, Media media, GenreSource stream, int position) {
                this.holder = holder;
                this.outer = holder;
                this.detailsHolder = holder;
                this.media = media;
                this.stream = stream;
                this.position = position;
            }

            @Override
            public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean several) {
                // The channel and its position travel with the options, so the chosen quality is
                // played or cast as that channel.
                DialogChoiceListener listener = new DialogChoiceListener(this, media, options, stream, position);
                if (!several) {
                    // With a single quality, the listener runs at once for option 0, with no
                    // dialog.
                    listener.onClick(null, 0);
                    return;
                }
                // Labels follow the order of options, so the dialog's index is the option index.
                CharSequence[] labels = new CharSequence[options.size()];
                for (int i = 0; i < options.size(); i++) {
                    labels[i] = options.get(i).label;
                }
                holder.listDialog(holder.fragment.context.getString(R.string.select_qualities), labels).setItems(labels, listener).show();
            }

            @Override
            public void onError() {
                // Any resolver failure gives the same short "Error" toast, with no detail.
                Toast.makeText(holder.fragment.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
