/*
 * Lookup contract that TokenArgumentResolver uses to load a full user by username.
 */
package com.velsaza.componnet.auth.service;

import com.velsaza.componnet.auth.security.DefaultJwtUserDetails;

public interface SystemUserService {


    DefaultJwtUserDetails selectByUsername(String username);

}
