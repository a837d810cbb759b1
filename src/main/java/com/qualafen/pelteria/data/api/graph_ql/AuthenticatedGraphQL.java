/*
 * Marker annotation with no members and no declared targets, kept at runtime for reflection.
 */
package com.qualafen.pelteria.data.api.graph_ql;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AuthenticatedGraphQL {}
