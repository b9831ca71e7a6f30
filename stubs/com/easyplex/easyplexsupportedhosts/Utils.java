/* Stand-in for the EasyPlex supported-hosts library (com.easyplex.easyplexsupportedhosts), which no registry serves:
 * the app only passes its Utils.Uti objects through LiveData and reads nothing from them. */
package com.easyplex.easyplexsupportedhosts;

public final class Utils {

    private Utils() {}

    public static class Uti {
    }
}
