package app.analytics.gdpr;

import model.a_2;
import xd.c_2;

/**
 * Getters read the parent's field when a parent is set and ignoreParent is false, else this
 * object's own.
 */
public class GdprBasisContext extends c_2 {

    public c_2 parent;
    public boolean ignoreParent;

    /**
     * Starts with a_2.CONTRACT and null for the other three.
     */
    public GdprBasisContext() {
        super(a_2.CONTRACT, null, null, null);
    }

    public a_2 getBasis() {
        return parent != null && !ignoreParent ? parent.a : a;
    }

    public String getDescription() {
        return parent != null && !ignoreParent ? parent.d : d;
    }

    public String getDocumentId() {
        return parent != null && !ignoreParent ? parent.b : b;
    }

    public String getDocumentVersion() {
        return parent != null && !ignoreParent ? parent.c : c;
    }
}
