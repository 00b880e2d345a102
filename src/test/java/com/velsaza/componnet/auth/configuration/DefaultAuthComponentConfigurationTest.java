/*
 * Starts a context with only DefaultAuthComponentConfiguration auto-configured and checks two
 * things. A DefaultJwtTokenUtil supplied by the application takes the place of the component's
 * own. Without @EnableLoginArgResolver, no WebMvcConfigurer bean is registered, even when a
 * SystemUserService is present.
 */
package com.velsaza.componnet.auth.configuration;

import com.velsaza.componnet.auth.service.SystemUserService;
import com.velsaza.componnet.auth.util.DefaultJwtTokenUtil;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

class DefaultAuthComponentConfigurationTest {

    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withConfiguration(AutoConfigurations.of(DefaultAuthComponentConfiguration.class))
            .withPropertyValues("jwt.secret=test-secret");

    @Test
    void applicationTokenUtilReplacesDefault() {
        DefaultJwtTokenUtil own = new DefaultJwtTokenUtil();
        runner.withBean(DefaultJwtTokenUtil.class, () -> own)
                .run(context -> assertThat(context.getBean(DefaultJwtTokenUtil.class)).isSameAs(own));
    }

    @Test
    void noResolverWithoutEnableLoginArgResolver() {
        // The lambda is a SystemUserService that answers null for every username; it only exists
        // so the context has one.
        runner.withBean(SystemUserService.class, () -> username -> null)
                .run(context -> assertThat(context).hasNotFailed().doesNotHaveBean(WebMvcConfigurer.class));
    }
}
