/*
 * Base for popup feedback inputs. Subclasses supply a GraphQL input type name plus per-record
 * aliases for the variable and for the response field.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.popup_feedback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class AbsGenerateMiriVanRequest {
    // Indicates if we need to create a Response or update a Request
    @Retention(RetentionPolicy.SOURCE)
    public @interface FeedbackArgumentType {
    }

    public static final String UPDATE_FEEDBACK_REQUEST = "UpdateFeedbackRequest!";
    public static final String CREATE_FEEDBACK_RESPONSE = "CreateFeedbackResponse!";

    public abstract String getResponseAlias();

    public abstract String getTypeName();

    public abstract String getInputAlias();

    /**
     * Builds a variable declaration. For an input alias createInput_ab12 and type
     * CreateFeedbackResponse!, it returns $createInput_ab12:CreateFeedbackResponse!.
     */
    public String toVariableDeclaration() {
        return String.format("$%s:%s", getInputAlias(), getTypeName());
    }
}
