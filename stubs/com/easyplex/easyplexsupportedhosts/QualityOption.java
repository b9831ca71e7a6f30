/* Stand-in for the EasyPlex supported-hosts resolver (com.easyplex.easyplexsupportedhosts), which no registry
 * serves: one link that LinkResolver found, with its quality. */
package com.easyplex.easyplexsupportedhosts;

public class QualityOption {

    /** The quality shown to the user, e.g. "720p". */
    public final String quality;
    /** The same text, under the name some callers read. */
    public final String label;
    public final String url;

    public QualityOption(String quality, String url) {
        this.quality = quality;
        this.label = quality;
        this.url = url;
    }
}
