/*
 * Holds the text of one message to send.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

public class SendMessageRequest {

    private String message;
}
