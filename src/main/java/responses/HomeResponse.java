/*
 * Carries every home-screen row as a public list, with no constructor or setters. Any row absent
 * from the answer stays null, so readers check before iterating.
 */
package responses;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.data.model.genres.Genre;
import com.ixbemex.dutafilk21.data.model.networks.Network;
import com.ixbemex.dutafilk21.data.model.upcoming.Upcoming;

import java.io.Serializable;
import java.util.List;

/** The rows of the home screen, in one answer. */
public class HomeResponse implements Serializable {
    /**
     * The episode row uses its own LatestEpisodes type, unlike the Media rows that follow.
     */
    public List<LatestEpisodes> latestEpisodes;
    public List<Media> pinned;
    public List<Media> latest;
    public List<Media> movies;
    public List<Media> series;
    public List<Media> animes;
    public List<Media> choosed;
    public List<Network> networks;
    public List<Media> streaming;
    public List<Genre> genres;
    public List<Upcoming> upcoming;
}
