/*
 * Boots the whole example application with MockMvc and mints HS256 tokens to call its endpoints.
 * It checks that /me builds the user straight from the token's subject and jti claims, and that
 * /me/full reloads the user through SystemUserService. It also checks that a missing, malformed or
 * wrongly signed token gives no user.
 */
package com.velsaza.componnet.auth.resolver;

import com.velsaza.componnet.auth.example.ExampleApplication;

import java.nio.charset.StandardCharsets;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest(classes = ExampleApplication.class)
@AutoConfigureMockMvc
class TokenArgumentResolverTest {

    @Autowired
    private MockMvc mvc;

    /**
     * The same secret DefaultJwtTokenUtil verifies with, so tokens signed with it are accepted.
     */
    @Value("${jwt.secret}")
    private String secret;

    /**
     * Builds the full header value, "Bearer " followed by the compact JWT, matching the default
     * prefix with its trailing space. The subject carries the username, the jti carries the id,
     * and the key is used as UTF-8 bytes, as the verifier does.
     */
    private static String bearer(String username, String id, String key) {
        return "Bearer " + Jwts.builder().setSubject(username).setId(id)
                .signWith(SignatureAlgorithm.HS256, key.getBytes(StandardCharsets.UTF_8)).compact();
    }

    @Test
    void userIsBuiltFromTokenClaims() throws Exception {
        mvc.perform(get("/me").header("Authorization", bearer("alice", "42", secret)))
                .andExpect(jsonPath("$.username").value("alice"))
                .andExpect(jsonPath("$.id").value(42));
    }

    @Test
    void fullUserIsLoadedThroughSystemUserService() throws Exception {
        mvc.perform(get("/me/full").header("Authorization", bearer("bob", "42", secret)))
                .andExpect(jsonPath("$.username").value("bob"))
                .andExpect(jsonPath("$.id").value(2));
    }

    @Test
    void missingOrForeignTokenGivesNoUser() throws Exception {
        // With no header at all, the endpoint returns null and the body is empty.
        mvc.perform(get("/me")).andExpect(content().string(""));
        // "x" is not a bearer JWT, so no user is resolved.
        mvc.perform(get("/me").header("Authorization", "x")).andExpect(content().string(""));
        // The signature does not match jwt.secret, so the claims are null and no user is resolved.
        mvc.perform(get("/me").header("Authorization", bearer("alice", "1", "another-secret")))
                .andExpect(content().string(""));
    }
}
