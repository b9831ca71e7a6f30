/*
 * Mirrors the media of the current cast session on screen and lets the user toggle its playback or
 * open the cast queue. onResume looks up the session's RemoteMediaClient and finishes the activity
 * when there is none. Otherwise it registers the status callback and draws once. Every status
 * update then redraws the title, subtitle and play/pause icon through showStatus, and onPause
 * unregisters the callback. The client field is shared by the button listener and showStatus and
 * is replaced on every resume.
 */
package com.ixbemex.dutafilk21.ui.player.cast;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ixbemex.dutafilk21.R;

import queue.CastQueueActivity;

/** The full-screen controls of what plays on the cast device: its title, play/pause and the queue. */
public class ExpandedControlsActivity extends AppCompatActivity {
    public TextView title;
    public TextView subtitle;
    public ImageButton playPause;
    /**
     * Replaced on every resume; it is null only when there is no current cast session, and then
     * the activity finishes before showStatus can read it.
     */
    private RemoteMediaClient client;

    /**
     * A single instance is kept in a field so that onPause unregisters the same callback that
     * onResume registered.
     */
    private final RemoteMediaClient.Callback callback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            showStatus();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expanded_controls);
        title = findViewById(R.id.cast_title);
        subtitle = findViewById(R.id.cast_subtitle);
        playPause = findViewById(R.id.cast_play_pause);
        // The null check makes a click do nothing when no client is held.
        playPause.setOnClickListener(v -> {
            if (client != null) {
                client.togglePlayback();
            }
        });
        findViewById(R.id.cast_queue).setOnClickListener(v -> startActivity(new Intent(this, CastQueueActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        client = session == null ? null : session.getRemoteMediaClient();
        // Without a session there is nothing to control.
        if (client == null) {
            finish();
            return;
        }
        client.registerCallback(callback);
        // Drawn once right away, because the callback only fires on later status changes.
        showStatus();
    }

    @Override
    protected void onPause() {
        if (client != null) {
            client.unregisterCallback(callback);
        }
        super.onPause();
    }

    private void showStatus() {
        MediaInfo info = client.getMediaInfo();
        MediaMetadata metadata = info == null ? null : info.getMetadata();
        // A missing media info or missing metadata blanks both text lines, so text from an earlier
        // item is not left on screen.
        title.setText(metadata == null ? "" : metadata.getString(MediaMetadata.KEY_TITLE));
        subtitle.setText(metadata == null ? "" : metadata.getString(MediaMetadata.KEY_SUBTITLE));
        // The icon shows the action a tap would take: pause while the client reports playing, play
        // otherwise.
        playPause.setImageResource(client.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
