/*
 * Serializable credits holder exposing a cast list that has no setter; the list stays null unless
 * deserialization fills it.
 */
package credits;

import com.ixbemex.dutafilk21.data.model.credits.Cast;

import java.io.Serializable;
import java.util.List;

/** The credits of a title. */
public class CreditsResponse implements Serializable {
    private List<Cast> cast;

    public List<Cast> getCast() {
        return cast;
    }
}
