/*
 * Describes a user's subsidy: membership state, code, an untyped QR payload, messages, instance
 * and rule.
 */
package com.qualafen.pelteria.data.api.model.rest.response.subsidy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SubsidyResponse {

    private String membershipState;
    private String code;
    /**
     * Typed as Object, so callers must check its runtime type before use.
     */
    private Object qrInfo;
    private MessagesResponse messages;
    private InstanceResponse instance;
    private RuleResponse rule;

    /**
     * Source-retained marker for membership state strings; it has no members and is dropped after
     * compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MembershipState {}

    /**
     * Known membershipState values; since the field is a String, compare with equals.
     */
    public static final String ACTIVE_MEMBERSHIP = "active";
    public static final String INVITED_MEMBERSHIP = "invited";
    public static final String REVOKED_MEMBERSHIP = "revoked";

    public String getCode() {
        return code;
    }

    public String getMembershipState() {
        return membershipState;
    }

    public MessagesResponse getMessages() {
        return messages;
    }

    public Object getQrInfo() {
        return qrInfo;
    }

    public RuleResponse getRule() {
        return rule;
    }
}
