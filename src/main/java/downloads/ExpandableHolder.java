/*
 * Binds one list group together: the constructor puts the adapter on the RecyclerView, makes the
 * header's arrow match the body's current visibility, and routes header clicks to a
 * TargetClickDispatcher given this holder.
 */
package downloads;


import androidx.recyclerview.widget.RecyclerView;

import com.paypal.pyplcheckout.utils.TargetClickDispatcher;

import downloadlist.DownloadAdapter;

/** One group of the downloads list (running, finished, failed): its header opens and closes its rows. */
public class ExpandableHolder {
    public final ExpansionHeader expansionHeader;
    public final ExpandableLayout expandableLayout;
    public final DownloadAdapter adapter;

    public ExpandableHolder(ExpansionHeader expansionHeader, ExpandableLayout expandableLayout, RecyclerView list, DownloadAdapter adapter) {
        this.expansionHeader = expansionHeader;
        this.expandableLayout = expandableLayout;
        this.adapter = adapter;
        list.setAdapter(adapter);
        // Read from the body rather than the header's default of true, so a body that starts
        // hidden gets a closed arrow, with no animation at setup.
        expansionHeader.setExpanded(expandableLayout.isExpanded(), false);
        expansionHeader.setOnClickListener(new TargetClickDispatcher(this));
    }
}
