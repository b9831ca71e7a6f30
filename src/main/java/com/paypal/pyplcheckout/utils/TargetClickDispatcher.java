/*
 * Routes every click it receives to one fixed target, chosen by the constructor that built it.
 * onClick switches on kind and either calls a static handler on the target's class or does the
 * work inline through the target's public fields. Many kinds share one sequence: a toast with the
 * same string resource, then finishing every activity in the task, then ending the process two
 * seconds later. Kind 18 is the largest branch: it sends queue commands to a cast
 * RemoteMediaClient depending on the id of the clicked child view.
 */
package com.paypal.pyplcheckout.utils;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import ads2.AdHost;
import ads2.AdsManager;
import ads2.MediaAdsAdapter;
import ads2.SettingsAdapter;

import bindings.BindingHolder;

import castqueue.CastQueueProvider;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.smaato.sdk.core.ui.WatermarkImageButton;
import com.smaato.sdk.interstitial.InterstitialAdActivity;
import com.smaato.sdk.rewarded.widget.RewardedInterstitialAdActivity;
import com.smaato.sdk.richmedia.widget.ClosableView;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.base.BaseActivity;
import com.ixbemex.dutafilk21.ui.player.cast.ExpandedControlsActivity;
import com.ixbemex.dutafilk21.ui.profile.EditProfileActivity;
import com.ixbemex.dutafilk21.ui.register.RegistrationSucess;

import app.ads.DetailFragment;
import app.ads.DetailsNavigator;
import app.ads.LatestEpisodesAdapter;
import app.ads.PromptAdapter;

import downloads.ExpandableHolder;

import errors.ErrorAdapter;


import java.util.List;

import launcher.LauncherFragment;

import listeners.QueueClickListener;

import timber.log.Timber;

import media.MediaFragment;

import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import ads.HomeAdController;

import queue.CastQueueFragment;
import queue.CastQueueHolder;

import stream.StreamLauncherFragment;
import stream.StreamListAdapter;
import stream.StreamObserver;

/**
 * Class for dispatching user clicks to their target
 */
public final class TargetClickDispatcher implements View.OnClickListener {
    /**
     * One of 0 to 24, fixed by the constructor that was called. onClick casts target by this
     * value, so kind and the target's type must always match or the cast throws
     * ClassCastException.
     */
    public final int kind;
    /**
     * Held by a final strong reference, so the target stays reachable for as long as some view
     * keeps this listener.
     */
    public final Object target;

    public TargetClickDispatcher(RewardedInterstitialAdActivity target) {
        kind = 3;
        this.target = target;
    }

    public TargetClickDispatcher(InterstitialAdActivity target) {
        kind = 2;
        this.target = target;
    }

    public TargetClickDispatcher(WatermarkImageButton target) {
        kind = 1;
        this.target = target;
    }

    public TargetClickDispatcher(DialogMaker target) {
        kind = 0;
        this.target = target;
    }

    public TargetClickDispatcher(ClosableView target) {
        kind = 4;
        this.target = target;
    }

    public TargetClickDispatcher(HomeAdController.AdResultHandler target) {
        kind = 5;
        this.target = target;
    }

    public TargetClickDispatcher(ExpandableHolder target) {
        kind = 6;
        this.target = target;
    }

    public TargetClickDispatcher(MediaFragment target) {
        kind = 7;
        this.target = target;
    }

    public TargetClickDispatcher(LatestEpisodesAdapter.LatestEpisodesHolder target) {
        kind = 8;
        this.target = target;
    }

    public TargetClickDispatcher(PromptAdapter.PromptHolder target) {
        kind = 9;
        this.target = target;
    }

    public TargetClickDispatcher(DetailFragment.MediaDetailsHolder target) {
        kind = 10;
        this.target = target;
    }

    public TargetClickDispatcher(DetailsNavigator.LatestEpisodesHolder2 target) {
        kind = 11;
        this.target = target;
    }

    public TargetClickDispatcher(BindingHolder target) {
        kind = 12;
        this.target = target;
    }

    public TargetClickDispatcher(EasyPlexMainPlayer target) {
        kind = 13;
        this.target = target;
    }

    public TargetClickDispatcher(SettingsAdapter.SettingsHolder target) {
        kind = 14;
        this.target = target;
    }

    public TargetClickDispatcher(MediaAdsAdapter.MediaViewHolder target) {
        kind = 15;
        this.target = target;
    }

    public TargetClickDispatcher(AdHost.ViewHolder target) {
        kind = 16;
        this.target = target;
    }

    public TargetClickDispatcher(AdsManager.AdsViewHolder target) {
        kind = 17;
        this.target = target;
    }

    public TargetClickDispatcher(CastQueueHolder target) {
        kind = 18;
        this.target = target;
    }

    public TargetClickDispatcher(EditProfileActivity target) {
        kind = 19;
        this.target = target;
    }

    public TargetClickDispatcher(RegistrationSucess target) {
        kind = 20;
        this.target = target;
    }

    public TargetClickDispatcher(StreamLauncherFragment target) {
        kind = 21;
        this.target = target;
    }

    public TargetClickDispatcher(StreamListAdapter.StreamLauncherTwo target) {
        kind = 22;
        this.target = target;
    }

    public TargetClickDispatcher(LauncherFragment target) {
        kind = 23;
        this.target = target;
    }

    public TargetClickDispatcher(ErrorAdapter.ErrorHolder target) {
        kind = 24;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // One listener class serves every target type. To add a target, create a constructor with
        // an unused kind and a case here that casts to the same type. A kind with no case makes
        // the click do nothing.
        switch (kind) {
            case 0:
                // The static helpers take the target and the clicked view. For kind 0 that is the
                // dialog's close handler, which dismisses the dialog.
                DialogMaker.m((DialogMaker) target, view);
                break;
            case 1:
                // Kinds 1 to 4 pass the target and the view to the ad SDK class's own static
                // method a, and this class does nothing more for them.
                WatermarkImageButton.a((WatermarkImageButton) target, view);
                break;
            case 2:
                InterstitialAdActivity.a((InterstitialAdActivity) target, view);
                break;
            case 3:
                RewardedInterstitialAdActivity.a((RewardedInterstitialAdActivity) target, view);
                break;
            case 4:
                ClosableView.a((ClosableView) target, view);
                break;
            // Shows a toast, finishes every activity in the task, then ends the process with
            // status 0 once the toast has had its two seconds (Toast.LENGTH_SHORT): an exit at once
            // would take the toast with it. outer.context is the anime screen here (the player in
            // 14-17): any Activity.
            case 5: {
                // outer.context is cast to Activity, so a context that is not an Activity, such as
                // the application context, throws ClassCastException before finishAffinity runs.
                HomeAdController.AdResultHandler h = (HomeAdController.AdResultHandler) target;
                Toast.makeText(h.outer.context, R.string.about_changelog_link, Toast.LENGTH_SHORT).show();
                ((android.app.Activity) h.outer.context).finishAffinity();
                // The Handler posts to the main looper, so System.exit runs on the main thread
                // 2000 ms after the click, by which time the activities are already finishing.
                new Handler(Looper.getMainLooper()).postDelayed(() -> System.exit(0), 2000);
            }
            break;
            case 6: {
                ExpandableHolder h = (ExpandableHolder) target;
                // The layout and the header are toggled separately. The header flips from its own
                // expanded flag, not from the layout's state, so the two stay in step only if they
                // start in step.
                if (!h.expandableLayout.isExpanded()) {
                    // The two branches differ only in the target state: a collapsed layout is
                    // opened and an open one is closed, both with the second argument true.
                    h.expandableLayout.setExpanded(true, true);
                } else {
                    h.expandableLayout.setExpanded(false, true);
                }
                // true != expanded is the negation of expanded: an expanded header is given false
                // and a collapsed one is given true.
                h.expansionHeader.setExpanded(true != h.expansionHeader.expanded, true);
            }
            break;
            case 7: {
                // Needs the fragment to be attached. getActivity() is dereferenced directly to get
                // the application context.
                MediaFragment h = (MediaFragment) target;
                // The intent's component is built from the application context, but it is started
                // through the fragment, so the fragment must still be attached when the click
                // arrives.
                Intent i10 = new Intent(h.getActivity().getApplicationContext(), BaseActivity.class);
                // With CLEAR_TOP, when a BaseActivity is already in the task, the activities above
                // it are finished rather than a second BaseActivity being stacked on top.
                i10.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                h.startActivity(i10);
            }
            break;
            // Same toast, finishAffinity and exit sequence as kind 5.
            case 8: {
                // Unlike kinds 5 and 14 to 17, this cast is to BaseActivity, so outer.context must
                // be a BaseActivity or a subclass of it; any other Activity throws
                // ClassCastException before the task is finished.
                LatestEpisodesAdapter.LatestEpisodesHolder h = (LatestEpisodesAdapter.LatestEpisodesHolder) target;
                Toast.makeText(h.outer.context, R.string.about_changelog_link, Toast.LENGTH_SHORT).show();
                ((BaseActivity) h.outer.context).finishAffinity();
                new Handler(Looper.getMainLooper()).postDelayed(() -> System.exit(0), 2000);
            }
            break;
            case 9: {
                // Kinds 9, 10, 11, 22 and 24 repeat kind 8 step for step, each reaching the
                // context through its own holder type.
                PromptAdapter.PromptHolder h = (PromptAdapter.PromptHolder) target;
                Toast.makeText(h.outer.context, R.string.about_changelog_link, Toast.LENGTH_SHORT).show();
                ((BaseActivity) h.outer.context).finishAffinity();
                new Handler(Looper.getMainLooper()).postDelayed(() -> System.exit(0), 2000);
            }
            break;
            case 10: {
                DetailFragment.MediaDetailsHolder h = (DetailFragment.MediaDetailsHolder) target;
                Toast.makeText(h.outer.context, R.string.about_changelog_link, Toast.LENGTH_SHORT).show();
                ((BaseActivity) h.outer.context).finishAffinity();
                new Handler(Looper.getMainLooper()).postDelayed(() -> System.exit(0), 2000);
            }
            break;
            case 11: {
                DetailsNavigator.LatestEpisodesHolder2 h = (DetailsNavigator.LatestEpisodesHolder2) target;
                Toast.makeText(h.outer.context, R.string.about_changelog_link, Toast.LENGTH_SHORT).show();
                ((BaseActivity) h.outer.context).finishAffinity();
                new Handler(Looper.getMainLooper()).postDelayed(() -> System.exit(0), 2000);
            }
            break;
            case 12: {
                // When actionButton has no click listener, the forwarded click runs nothing
                // besides the accessibility event.
                BindingHolder h = (BindingHolder) target;
                // Forwards the click so this view and actionButton run the same handler.
                h.binding.actionButton.performClick();
            }
            break;
            case 13: {
                EasyPlexMainPlayer h = (EasyPlexMainPlayer) target;
                // The click goes to the player's own back handling, so this view behaves like the
                // system Back key on that screen.
                h.onBackPressed();
            }
            break;
            case 14: {
                SettingsAdapter.SettingsHolder h = (SettingsAdapter.SettingsHolder) target;
                // Kinds 14 to 17 cast to Activity as kind 5 does, not to BaseActivity as kinds 8
                // to 11 do.
                Toast.makeText(h.outer.context, R.string.about_changelog_link, Toast.LENGTH_SHORT).show();
                ((android.app.Activity) h.outer.context).finishAffinity();
                new Handler(Looper.getMainLooper()).postDelayed(() -> System.exit(0), 2000);
            }
            break;
            case 15: {
                MediaAdsAdapter.MediaViewHolder h = (MediaAdsAdapter.MediaViewHolder) target;
                Toast.makeText(h.outer.context, R.string.about_changelog_link, Toast.LENGTH_SHORT).show();
                ((android.app.Activity) h.outer.context).finishAffinity();
                new Handler(Looper.getMainLooper()).postDelayed(() -> System.exit(0), 2000);
            }
            break;
            case 16: {
                AdHost.ViewHolder h = (AdHost.ViewHolder) target;
                Toast.makeText(h.outer.context, R.string.about_changelog_link, Toast.LENGTH_SHORT).show();
                ((android.app.Activity) h.outer.context).finishAffinity();
                new Handler(Looper.getMainLooper()).postDelayed(() -> System.exit(0), 2000);
            }
            break;
            case 17: {
                AdsManager.AdsViewHolder h = (AdsManager.AdsViewHolder) target;
                Toast.makeText(h.outer.context, R.string.about_changelog_link, Toast.LENGTH_SHORT).show();
                ((android.app.Activity) h.outer.context).finishAffinity();
                new Handler(Looper.getMainLooper()).postDelayed(() -> System.exit(0), 2000);
            }
            break;
            case 18: {
                CastQueueHolder h = (CastQueueHolder) target;
                // Logs the tagged queue item when the view carries one. With no listener, the
                // click does nothing beyond this log.
                if (view.getTag(R.string.queue_tag_item) != null) {
                    Timber.d(String.valueOf(((MediaQueueItem) view.getTag(R.string.queue_tag_item)).getItemId()));
                }
                // listener is cast to QueueClickListener and its target to CastQueueFragment. A
                // holder given a listener of any other type throws ClassCastException on its first
                // click.
                if (h.listener != null) {
                    QueueClickListener listener = (QueueClickListener) h.listener;
                    CastQueueFragment target = (CastQueueFragment) listener.target;
                    // The clicked child's id selects the action. A view with any other id produces
                    // only the log line above.
                    int id = view.getId();
                    if (id == R.id.container) {
                        Timber.d("onItemViewClicked() container %s", view.getTag(R.string.queue_tag_item));
                        // remoteClient() may return null, and then a click on the container does
                        // nothing further.
                        RemoteMediaClient client = target.remoteClient();
                        if (client != null) {
                            MediaQueueItem item = (MediaQueueItem) view.getTag(R.string.queue_tag_item);
                            // When the queue manager is detached, the whole local queue is resent,
                            // starting at the clicked item's position. Each item is copied through
                            // a Builder, and its item id is cleared on each copy.
                            if (target.queueManager.detachedQueue) {
                                Timber.d("Is detached: itemId = %s", item.getItemId());
                                // indexOf gives the clicked item's position in the local queue,
                                // and queueLoad uses that position as its start index: with five
                                // items and a click on the third, index is 2 and playback resumes
                                // from there.
                                int index = target.queueManager.indexOf(item.getItemId());
                                MediaQueueItem[] items = null;
                                List<MediaQueueItem> queue = target.queueManager.queue;
                                if (queue != null && !queue.isEmpty()) {
                                    // items stays null when queueItems is null or empty, and null
                                    // is passed on as is.
                                    items = new MediaQueueItem[queue.size()];
                                    // Copies the items in order, so the start index computed above
                                    // still points at the clicked item in the new array.
                                    for (int i = 0; i < queue.size(); i++) {
                                        MediaQueueItem qi = queue.get(i);
                                        MediaQueueItem.Builder builder = new MediaQueueItem.Builder(qi);
                                        builder.clearItemId();
                                        items[i] = builder.build();
                                    }
                                }
                                // The copies carry no item ids, so the ids in the reloaded queue
                                // are not those of the local list. Custom data is passed as null.
                                client.queueLoad(items, index, 0, null);
                            } else {
                                // status is read without a null check, so it must already be set
                                // before a container click on a queue that is not detached.
                                int statusItemId = target.queueManager.status.getCurrentItemId();
                                int itemID = item.getItemId();
                                // Clicking the item that status already reports opens the expanded
                                // controls, but only when the CastContext lookup returns non-null.
                                // Any other item's id goes to client.queueJumpToItem.
                                if (statusItemId == itemID) {
                                    // The CastContext is looked up with the application context.
                                    // The expanded controls are started from the fragment, so it
                                    // must still be attached.
                                    CastContext castContext = CastContext.getSharedInstance(target.getContext().getApplicationContext());
                                    if (castContext.getSessionManager().getCurrentCastSession() != null) {
                                        target.startActivity(new Intent(target.getActivity(), ExpandedControlsActivity.class));
                                    }
                                } else {
                                    // A jump to another queued item, with null custom data.
                                    client.queueJumpToItem(itemID, null);
                                }
                            }
                        }
                    } else if (id == R.id.play_pause) {
                        Timber.d("onItemViewClicked() play-pause %s", view.getTag(R.string.queue_tag_item));
                        RemoteMediaClient client = target.remoteClient();
                        // A null client makes play_pause do nothing beyond the log line.
                        if (client != null) {
                            // Play/pause uses the fragment's remoteClient(), while play_upcoming
                            // and stop_upcoming use the queue manager's getClient().
                            client.togglePlayback();
                        }
                    } else if (id == R.id.play_upcoming) {
                        MediaQueueItem item = (MediaQueueItem) view.getTag(R.string.queue_tag_item);
                        CastQueueProvider queueManager = target.queueManager;
                        // A null client from the queue manager makes this click do nothing.
                        RemoteMediaClient client = queueManager.getClient();
                        if (client != null) {
                            int itemID = item.getItemId();
                            // Jumps straight to the tagged upcoming item, skipping any items
                            // between the current one and it.
                            client.queueJumpToItem(itemID, null);
                        }
                    } else if (id == R.id.stop_upcoming) {
                        // The tagged item must be non-null and present in queueItems, because its
                        // index is the start of the range read below.
                        MediaQueueItem item = (MediaQueueItem) view.getTag(R.string.queue_tag_item);
                        // item is dereferenced without a null check, so a stop_upcoming view must
                        // always carry the tag.
                        CastQueueProvider queueManager = target.queueManager;
                        RemoteMediaClient client = queueManager.getClient();
                        if (client != null) {
                            int itemIdFound = item.getItemId();
                            int index = queueManager.indexOf(itemIdFound);
                            // Collects ids from the clicked item through the end of the queue.
                            // With size() 5 and index 2, count is 3 and the ids come from
                            // positions 2, 3 and 4.
                            int count = queueManager.size() - index;
                            // The array is sized from the count, so a click on the last item
                            // removes just that one id.
                            int[] itemIds = new int[count];
                            for (int i = 0; i < count; i++) {
                                MediaQueueItem qi = queueManager.queue.get(i + index);
                                itemIds[i] = qi.getItemId();
                            }
                            // A single request removes the whole range, rather than one call per
                            // item.
                            client.queueRemoveItems(itemIds, null);
                        }
                    }
                }
            }
            break;
            case 19: {
                EditProfileActivity h = (EditProfileActivity) target;
                // Closes only the profile screen and sets no result for the screen below it.
                h.finish();
            }
            break;
            case 20: {
                RegistrationSucess h = (RegistrationSucess) target;
                // Opens BaseActivity, then finishes this screen so Back does not return to it.
                h.startActivity(new Intent(h, BaseActivity.class));
                // startActivity only queues the launch, so finishing right after it does not
                // cancel the new screen.
                h.finish();
            }
            break;
            case 21: {
                StreamLauncherFragment i = (StreamLauncherFragment) target;
                // Resets the views to their loading state before refreshing: result, error, action
                // and details views hidden, progress and hint shown, input cleared.
                i.binding.resultView.setVisibility(View.GONE);
                i.binding.inputText.setText("");
                i.binding.progressView.setVisibility(View.VISIBLE);
                i.binding.errorView.setVisibility(View.GONE);
                i.binding.hintView.setVisibility(View.VISIBLE);
                i.binding.actionButton.setVisibility(View.GONE);
                i.binding.detailsView.setVisibility(View.GONE);
                // refresh() runs after the views are reset, so whatever it starts begins from the
                // loading state shown above.
                i.viewModel.refresh();
                // Each click registers another StreamObserver on result; the earlier ones are
                // removed first, so each result is shown once.
                i.viewModel.result.removeObservers(i.getViewLifecycleOwner());
                // A new observer receives the value the LiveData already holds, so an earlier
                // result is delivered again at once unless refresh() has replaced it.
                i.viewModel.result.observe(i.getViewLifecycleOwner(), new StreamObserver(i, 1));
            }
            break;
            case 22: {
                StreamListAdapter.StreamLauncherTwo h = (StreamListAdapter.StreamLauncherTwo) target;
                Toast.makeText(h.outer.context, R.string.about_changelog_link, Toast.LENGTH_SHORT).show();
                ((BaseActivity) h.outer.context).finishAffinity();
                new Handler(Looper.getMainLooper()).postDelayed(() -> System.exit(0), 2000);
            }
            break;
            case 23: {
                LauncherFragment h = (LauncherFragment) target;
                // Unlike kind 21, this kind changes no views before the refresh.
                h.viewModel.refresh();
                // The observer is attached after refresh() and before the click below, in place of
                // the earlier ones. performClick then runs whatever listener submitButton has.
                h.viewModel.result.removeObservers(h.getViewLifecycleOwner());
                // A ResultObserver built from a LauncherFragment has kind 4, so each result goes
                // to h.onResult. As in kind 21, the value already held is delivered at once.
                h.viewModel.result.observe(h.getViewLifecycleOwner(), new com.paypal.pyplcheckout.home.view.activities.ResultObserver(h));
                // performClick runs synchronously, so any listener on submitButton runs after the
                // new observer is in place.
                h.binding.submitButton.performClick();
            }
            break;
            case 24: {
                ErrorAdapter.ErrorHolder h = (ErrorAdapter.ErrorHolder) target;
                // The same sequence as kind 8: the context must be a BaseActivity, and the process
                // ends two seconds after the task is finished.
                Toast.makeText(h.outer.context, R.string.about_changelog_link, Toast.LENGTH_SHORT).show();
                ((BaseActivity) h.outer.context).finishAffinity();
                new Handler(Looper.getMainLooper()).postDelayed(() -> System.exit(0), 2000);
            }
            break;
        }
    }
}
