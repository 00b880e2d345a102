/*
 * A runnable Spring Boot application with the login argument resolver switched on. It serves two
 * endpoints that return whatever user is resolved for the @LoginUser parameter. It supplies the
 * SystemUserService bean that looks users up in a fixed static map. The tests use it to see which
 * user each endpoint resolves.
 */
package com.velsaza.componnet.auth.example;

import com.velsaza.componnet.auth.annotation.EnableLoginArgResolver;
import com.velsaza.componnet.auth.annotation.LoginUser;
import com.velsaza.componnet.auth.security.DefaultJwtUserDetails;
import com.velsaza.componnet.auth.service.SystemUserService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * An application using the component: its users are kept in memory, by username.
 */
@SpringBootApplication
@EnableLoginArgResolver
@RestController
public class ExampleApplication {

    /**
     * Filled once by the static block below and only read afterwards.
     */
    private static final Map<String, Long> USER_IDS = new HashMap<>();

    static {
        USER_IDS.put("alice", 1L);
        USER_IDS.put("bob", 2L);
    }

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @Bean
    public SystemUserService systemUserService() {
        // Unknown usernames give null. A known name gives a fresh object each call, for example
        // "bob" gives id 2 with username "bob".
        return username -> {
            if (!USER_IDS.containsKey(username)) {
                return null;
            }
            DefaultJwtUserDetails user = new DefaultJwtUserDetails();
            user.setId(USER_IDS.get(username));
            user.setUsername(username);
            return user;
        };
    }

    @GetMapping("/me")
    public DefaultJwtUserDetails me(@LoginUser DefaultJwtUserDetails user) {
        // When no user is resolved, returning null leaves the response body empty.
        return user;
    }

    @GetMapping("/me/full")
    public DefaultJwtUserDetails meFull(@LoginUser(isFull = true) DefaultJwtUserDetails user) {
        return user;
    }
}
