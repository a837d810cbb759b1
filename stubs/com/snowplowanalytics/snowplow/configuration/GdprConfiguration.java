package com.snowplowanalytics.snowplow.configuration;

import model.LegalBasis;

/**
 * Stand-in for the Snowplow Android tracker's GdprConfiguration: the legal basis and document
 * that events would be sent under.
 */
public class GdprConfiguration implements Configuration {

    public LegalBasis basisForProcessing;
    public String documentId;
    public String documentVersion;
    public String documentDescription;

    public GdprConfiguration(LegalBasis basisForProcessing, String documentId, String documentVersion,
                             String documentDescription) {
        this.basisForProcessing = basisForProcessing;
        this.documentId = documentId;
        this.documentVersion = documentVersion;
        this.documentDescription = documentDescription;
    }
}
