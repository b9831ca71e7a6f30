/*
 * Binds the single WebView of the embed layout, which is looked up once after BaseBinding is set
 * up.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.activity_embed. */
public class ActivityEmbedBinding extends BaseBinding {
    public final WebView webView;

    public ActivityEmbedBinding(Object component, View root) {
        super(component, root);
        webView = root.findViewById(R.id.webView);
    }
}
