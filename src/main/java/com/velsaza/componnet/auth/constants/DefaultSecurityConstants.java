/*
 * Empty interface that declares no constants or methods.
 */
package com.velsaza.componnet.auth.constants;

public interface DefaultSecurityConstants {

}
