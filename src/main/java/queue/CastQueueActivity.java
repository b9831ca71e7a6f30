/*
 * Sets the queue layout and places a CastQueueFragment into its queue_fragment container.
 */
package queue;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbemex.dutafilk21.R;

/** Hosts the queue screen, opened from the expanded controls. */
public class CastQueueActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_queue);
        // The fragment is added only on a fresh start, because after a recreation the fragment
        // manager restores the existing one. commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.queue_fragment, new CastQueueFragment()).commitNow();
        }
    }
}
