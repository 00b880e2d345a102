package com.velsaza.componnet.auth.configuration;

import com.velsaza.componnet.auth.util.DefaultJwtTokenUtil;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class DefaultAuthComponentConfiguration {

    /**
     * Registered only when no other DefaultJwtTokenUtil bean exists, so applications can supply
     * their own.
     */
    @Bean
    @ConditionalOnMissingBean
    public DefaultJwtTokenUtil jwtTokenUtil() {
        return new DefaultJwtTokenUtil();
    }

}
