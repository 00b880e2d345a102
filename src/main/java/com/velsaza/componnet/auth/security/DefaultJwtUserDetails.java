/*
 * Plain mutable holder for a user's numeric id and username, which the example endpoints return as
 * JSON.
 */
package com.velsaza.componnet.auth.security;

public class DefaultJwtUserDetails {

    private Long id;
    private String username;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
