package android.support.v4.media;

/**
 * R8 outline of a string concatenation: the builder starts with the first part and the caller
 * appends the rest.
 */
public final class e_2 {

    public static StringBuilder a(String first) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        return builder;
    }
}
