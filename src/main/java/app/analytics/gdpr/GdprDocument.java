/*
 * Immutable record of one GDPR processing basis and its document, which toSelfDescribingJson turns
 * into a Snowplow self-describing JSON for the gdpr schema.
 */
package app.analytics.gdpr;

import java.util.HashMap;
import java.util.Map;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;
import model.LegalBasis;

public class GdprDocument {
    public final LegalBasis basisForProcessing;
    public final String documentId;
    public final String documentVersion;
    public final String documentDescription;

    public GdprDocument(LegalBasis basisForProcessing, String documentId, String documentVersion, String documentDescription) {
        this.basisForProcessing = basisForProcessing;
        this.documentId = documentId;
        this.documentVersion = documentVersion;
        this.documentDescription = documentDescription;
    }


    public SelfDescribingJson toSelfDescribingJson() {
        Map<String, Object> basisForProcessingData = new HashMap<>();
        // The basis is sent as its toString() in lower case, so a value that prints as CONTRACT
        // becomes contract; a null basis throws NullPointerException here.
        basisForProcessingData.put("basisForProcessing", basisForProcessing.toString().toLowerCase());
        // HashMap accepts null values, so a null id, version or description is put in as a null
        // entry.
        basisForProcessingData.put("documentId", documentId);
        basisForProcessingData.put("documentVersion", documentVersion);
        basisForProcessingData.put("documentDescription", documentDescription);
        return new SelfDescribingJson("iglu:com.snowplowanalytics.snowplow/gdpr/jsonschema/1-0-0", basisForProcessingData);
    }
}
