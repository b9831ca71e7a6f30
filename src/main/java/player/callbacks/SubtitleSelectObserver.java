/*
 * RxJava observer that, given a list of subtitle entries, keeps the srt entries with status "1"
 * and a set URL and id. It offers their languages in a cancelable dialog whose clicks go to
 * PlayerListChoiceListener together with the filtered list. Errors and completion are ignored, so
 * a failed request shows nothing at all.
 */
package player.callbacks;

import android.annotation.SuppressLint;

import androidx.appcompat.app.AlertDialog;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
import subtitles.SubtitleItem2;

public class SubtitleSelectObserver implements Observer {
    public final EasyPlexMainPlayer player;

    public SubtitleSelectObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(Object Data) {
        // The emitted value must be a List of SubtitleItem2; anything else fails with
        // ClassCastException.
        List<SubtitleItem2> Sub = (List<SubtitleItem2>) Data;
        final List<SubtitleItem2> filtered = new ArrayList();
        for (SubtitleItem2 subtitles : Sub) {
            // Skips any entry that already equals something in filtered, as decided by
            // SubtitleItem2.equals. If that is identity equality, only the same object repeated in
            // the input is skipped.
            if (!filtered.contains(subtitles)) {
                if (subtitles.getUrl() != null && subtitles.getType() != null &&
                        !subtitles.getType().isEmpty() && Objects.equals(subtitles.getType(), "srt") &&
                        subtitles.getStatus() != null && subtitles.getStatus().equals("1") && subtitles.getId() != null) {
                    String languages = subtitles.getLang();
                    String subLang = subtitles.getSubLang();
                    String subUrl = subtitles.getUrl();
                    String surFormat = subtitles.getFormat();
                    // As in SubtitleObserver, each accepted entry adds a rebuilt copy followed by
                    // the original, so every track appears as two rows.
                    filtered.add(new SubtitleItem2(surFormat, subLang, languages, subUrl));
                    filtered.add(subtitles);
                }
            }
        }
        // Label i matches filtered.get(i), which PlayerListChoiceListener receives below. An empty
        // result still opens the dialog.
        String[] subs = new String[filtered.size()];
        for (int i = 0; i < filtered.size(); i++) {
            subs[i] = filtered.get(i).getLang();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.select_subs);
        builder.setCancelable(true);
        com.google.android.exoplayer2.ui.PlayerListChoiceListener subtitle = new com.google.android.exoplayer2.ui.PlayerListChoiceListener(this, filtered);
        builder.setItems(subs, subtitle);
        builder.show();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
