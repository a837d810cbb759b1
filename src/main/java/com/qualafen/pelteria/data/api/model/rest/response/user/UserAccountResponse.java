/*
 * Wraps a single user object and exposes no accessor.
 */
package com.qualafen.pelteria.data.api.model.rest.response.user;

public class UserAccountResponse {
  private RestUserResponse user;
}
