/*
 * Abstract base that leaves loadUserByUsername to subclasses and adds an overridable lookup by
 * mobile number.
 */
package com.velsaza.componnet.auth.service;

import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;

/**
 * <p>Default custom validate(<code>Spring Security</code>) User Info Details Service</p>
 */
public abstract class DefaultUserDetailsService  implements UserDetailsService {

    /**
     * Returns null unless a subclass overrides it.
     */
    protected UserDetails loadUserByMobile(String mobile) {

        return null;
    }
}
