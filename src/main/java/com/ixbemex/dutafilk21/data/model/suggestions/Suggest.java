package com.ixbemex.dutafilk21.data.model.suggestions;

import java.io.Serializable;

/** The answer to a suggestion. */
public class Suggest implements Serializable {
}
