/*
 * RxJava observer that receives a list of subtitle entries. It keeps the srt entries whose status
 * is "1" and whose URL and id are set, and shows a cancelable dialog labelled with their
 * languages. The filtered list goes to SubtitleSelectListener, which handles the tap. A failure
 * shows a short toast instead of the dialog.
 */
package player.callbacks;

import android.annotation.SuppressLint;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import app.ads.SubtitleSelectListener;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
import subtitles.SubtitleItem2;

public class SubtitleObserver implements Observer {

    public final EasyPlexMainPlayer player;

    public SubtitleObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(Object Data) {
        // Unchecked cast: the emitted value must be a List of SubtitleItem2, or iterating it
        // throws ClassCastException.
        List<SubtitleItem2> Sub = (List<SubtitleItem2>) Data;
        final List<SubtitleItem2> filtered = new ArrayList();
        for (SubtitleItem2 subtitles : Sub) {
            if (subtitles.getUrl() != null && subtitles.getType() != null && !subtitles.getType().isEmpty() && subtitles.getType().equals("srt") && subtitles.getStatus() != null && subtitles.getStatus().equals("1") && subtitles.getId() != null) {
                String languages = subtitles.getLang();
                String subLang = subtitles.getSubLang();
                String subUrl = subtitles.getUrl();
                String surFormat = subtitles.getFormat();
                // Each accepted entry adds two items: a new SubtitleItem2 built from format,
                // sub-language, language and URL, followed by the original. One matching track
                // therefore gives two rows with the same language.
                filtered.add(new SubtitleItem2(surFormat, subLang, languages, subUrl));
                filtered.add(subtitles);
            }
        }
        // Row i of the dialog is labelled with the language of filtered.get(i), which keeps labels
        // and list positions aligned for the listener. An empty result still opens the dialog.
        String[] subs = new String[filtered.size()];
        for (int i = 0; i < filtered.size(); i++) {
            subs[i] = filtered.get(i).getLang();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.select_subs);
        builder.setCancelable(true);
        SubtitleSelectListener subtitleSelectListener = new SubtitleSelectListener(this, filtered);

        builder.setItems(subs, subtitleSelectListener);
        builder.show();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onError(@NotNull Throwable e) {
        Toast.makeText(player, "No Substitles Found for this media", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {

    }

}
