/*
 * Names what a feedback request is about: an id, a name, a type and the vendor's name, all kept as
 * strings.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.popup_feedback.get;

public class SubjectResponse {
    private String id;
    private String name;
    private String type;
    private String vendorName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getVendorName() {
        return vendorName;
    }
}
