/*
 * Immutable name and type pair describing one row of a folder listing.
 */
package files;

/** An entry of the file manager's current folder: ".." (the parent), a folder (type 0) or a file (type 1). */
public class FileEntry {
    public static final int TYPE_DIR = 0;
    public static final int TYPE_FILE = 1;

    public final String name;
    /**
     * Compared against TYPE_DIR and TYPE_FILE; nothing here checks the value.
     */
    public final int type;

    public FileEntry(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
