package search;

import java.io.Serializable;

/** The answer to a search. */
public class SearchResult implements Serializable {
}
