/*
 * Resolves the four views of the cast details layout once in the constructor and keeps them as
 * final fields for the activity.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.activity_cast_details, the screen of CastDetailsActivity. */
public class ActivityCastDetailsBinding extends BaseBinding {
    public final ImageView castImage;
    public final TextView castName;
    public final TextView castRole;
    public final Button facebookButton;

    public ActivityCastDetailsBinding(Object component, View root) {
        super(component, root);
        // Each lookup searches root's view tree; an id missing there leaves its field null.
        castImage = root.findViewById(R.id.castImage);
        castName = root.findViewById(R.id.castName);
        castRole = root.findViewById(R.id.castRole);
        facebookButton = root.findViewById(R.id.facebookButton);
    }
}
