/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves here: the media the player is given, its link and side-loaded subtitles. */
package com.google.android.exoplayer2;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class MediaItem {

  /** What to load: the link and the subtitles that go with it. */
  public final PlaybackProperties playbackProperties;

  private MediaItem(PlaybackProperties playbackProperties) {
    this.playbackProperties = playbackProperties;
  }

  public static final class Builder {

    private Uri uri;
    private List<Subtitle> subtitles = new ArrayList<>();

    public Builder setUri(String uri) {
      this.uri = Uri.parse(uri);
      return this;
    }

    public Builder setSubtitles(List<Subtitle> subtitles) {
      this.subtitles = subtitles;
      return this;
    }

    public MediaItem build() {
      // Unlike ExoPlayer, which leaves playbackProperties null when no URI is set, this always
      // builds one, possibly with a null uri.
      return new MediaItem(new PlaybackProperties(uri, subtitles));
    }
  }

  public static final class PlaybackProperties {

    public final Uri uri;
    public final List<Subtitle> subtitles;

    private PlaybackProperties(Uri uri, List<Subtitle> subtitles) {
      this.uri = uri;
      this.subtitles = subtitles;
    }
  }

  /** A subtitle file shown over the video. */
  public static final class Subtitle {

    public final Uri uri;
    public final String mimeType;
    public final String language;

    public Subtitle(Uri uri, String mimeType, String language) {
      this.uri = uri;
      this.mimeType = mimeType;
      this.language = language;
    }
  }
}
