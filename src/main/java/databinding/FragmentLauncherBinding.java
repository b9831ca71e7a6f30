package databinding;

import android.view.View;
import android.widget.Button;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.fragment_launcher, the view of LauncherFragment. */
public class FragmentLauncherBinding extends BaseBinding {
    public final Button submitButton;

    public FragmentLauncherBinding(Object component, View root) {
        super(component, root);
        submitButton = root.findViewById(R.id.submitButton);
    }
}
