/*
 * Reads the token header name, prefix and signing secret from properties, with header and prefix
 * defaulted. It verifies a signed JWT with the secret and returns its subject as the username and
 * its jti claim as the id. Any token that fails to parse or verify gives null instead of an
 * exception, so callers only need a null check.
 */
package com.velsaza.componnet.auth.util;

import java.nio.charset.StandardCharsets;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import org.springframework.beans.factory.annotation.Value;

public class DefaultJwtTokenUtil {

    @Value("${jwt.header:Authorization}")
    private String tokenHeader;

    @Value("${jwt.tokenPrefix:Bearer }")
    private String tokenPrefix;

    @Value("${jwt.secret}")
    private String secret;

    public String getTokenHeader() {
        return tokenHeader;
    }

    public String getTokenPrefix() {
        return tokenPrefix;
    }

    public String getUsernameFromToken(String token) {
        Claims claims = getClaimsFromToken(token);
        return claims == null ? null : claims.getSubject();
    }

    public String getIdFromToken(String token) {
        Claims claims = getClaimsFromToken(token);
        // The id comes back as the raw jti string, for example "42"; converting it to a number is
        // left to the caller.
        return claims == null ? null : claims.getId();
    }

    /**
     * Returns null when the token does not parse, is not signed with jwt.secret or has expired.
     */
    private Claims getClaimsFromToken(String token) {
        try {
            // The secret is used as its UTF-8 bytes, so signers must use the same encoding. The
            // token must be the bare compact JWT: a value still carrying the prefix fails parsing
            // and gives null.
            return Jwts.parser().setSigningKey(secret.getBytes(StandardCharsets.UTF_8)).parseClaimsJws(token).getBody();
        } catch (JwtException | IllegalArgumentException e) {
            return null;
        }
    }
}
