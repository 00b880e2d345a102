/*
 * Marks a handler parameter that TokenArgumentResolver fills from the request's JWT.
 */
package com.velsaza.componnet.auth.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface LoginUser {
    /**
     * When true, the user is loaded through SystemUserService; otherwise it is built from token
     * claims.
     */
    boolean isFull() default false;
}
