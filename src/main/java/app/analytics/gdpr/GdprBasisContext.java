/*
 * Holds GDPR basis values that can defer to a parent GdprConfiguration: while parent is set and
 * ignoreParent is false, each getter reads the parent's field instead of its own.
 */
package app.analytics.gdpr;

import com.snowplowanalytics.snowplow.configuration.GdprConfiguration;
import model.LegalBasis;

public class GdprBasisContext extends GdprConfiguration {

    public GdprConfiguration parent;
    public boolean ignoreParent;

    /**
     * Starts with LegalBasis.CONTRACT and null for the other three.
     */
    public GdprBasisContext() {
        super(LegalBasis.CONTRACT, null, null, null);
    }

    public LegalBasis getBasis() {
        // With a null parent or ignoreParent set to true, the object's own values apply, so a
        // freshly built instance returns CONTRACT here and null from the three string getters.
        return parent != null && !ignoreParent ? parent.basisForProcessing : basisForProcessing;
    }

    public String getDescription() {
        return parent != null && !ignoreParent ? parent.documentDescription : documentDescription;
    }

    public String getDocumentId() {
        return parent != null && !ignoreParent ? parent.documentId : documentId;
    }

    public String getDocumentVersion() {
        return parent != null && !ignoreParent ? parent.documentVersion : documentVersion;
    }
}
