/*
 * Runtime, type-level marker; DefaultAuthComponentConfiguration registers the login-argument
 * resolver only when some bean carries it.
 */
package com.velsaza.componnet.auth.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EnableLoginArgResolver{

}
