/*
 * Supplies the JWT helper bean and, when some bean is annotated with EnableLoginArgResolver, a
 * Spring MVC configurer that adds TokenArgumentResolver. The configurer gets the SystemUserService
 * bean and the context's DefaultJwtTokenUtil, so the resolver reads tokens with whichever helper
 * the application ends up using.
 */
package com.velsaza.componnet.auth.configuration;

import com.velsaza.componnet.auth.annotation.EnableLoginArgResolver;
import com.velsaza.componnet.auth.resolver.TokenArgumentResolver;
import com.velsaza.componnet.auth.service.SystemUserService;
import com.velsaza.componnet.auth.util.DefaultJwtTokenUtil;

import java.util.List;

import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class DefaultAuthComponentConfiguration {

    /**
     * Backs off when the application already defines a DefaultJwtTokenUtil bean, so an own
     * instance or subclass replaces this default.
     */
    @Bean
    @ConditionalOnMissingBean
    public DefaultJwtTokenUtil jwtTokenUtil() {
        return new DefaultJwtTokenUtil();
    }

    /**
     * Adds TokenArgumentResolver to Spring MVC for applications whose class carries
     * EnableLoginArgResolver.
     */
    @Bean
    @ConditionalOnBean(annotation = EnableLoginArgResolver.class)
    public WebMvcConfigurer loginArgResolverConfigurer(SystemUserService systemUserService, DefaultJwtTokenUtil jwtTokenUtil) {
        return new WebMvcConfigurer() {
            @Override
            public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
                // The resolver keeps the two beans injected into this method, so enabling it
                // requires a SystemUserService bean in the context.
                resolvers.add(new TokenArgumentResolver(systemUserService, jwtTokenUtil));
            }
        };
    }

}
