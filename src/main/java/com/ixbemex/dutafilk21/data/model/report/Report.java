package com.ixbemex.dutafilk21.data.model.report;

import java.io.Serializable;

/** The answer to a report. */
public class Report implements Serializable {
}
