/*
 * Turns the JWT in a request header into a DefaultJwtUserDetails for controller parameters marked
 * LoginUser. resolveArgument reads the header, strips the prefix and extracts the username and id
 * claims. It then either builds a light object from them or loads the full record by username.
 * Missing header or claims yield null rather than an exception.
 */
package com.velsaza.componnet.auth.resolver;

import com.velsaza.componnet.auth.annotation.LoginUser;
import com.velsaza.componnet.auth.security.DefaultJwtUserDetails;
import com.velsaza.componnet.auth.service.SystemUserService;
import com.velsaza.componnet.auth.util.DefaultJwtTokenUtil;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

public class TokenArgumentResolver implements HandlerMethodArgumentResolver {

    private static final Logger LOG = LoggerFactory.getLogger(TokenArgumentResolver.class);

    private SystemUserService systemUserService;
    private DefaultJwtTokenUtil jwtTokenUtil;

    public TokenArgumentResolver(SystemUserService systemUserService, DefaultJwtTokenUtil jwtTokenUtil) {
        this.systemUserService = systemUserService;
        this.jwtTokenUtil = jwtTokenUtil;
    }

    @Override
    public boolean supportsParameter(MethodParameter methodParameter) {

        // Exact type match via equals, so a parameter declared as a supertype or subclass of
        // DefaultJwtUserDetails is not handled.
        return methodParameter.hasParameterAnnotation(LoginUser.class) && methodParameter.getParameterType().equals(DefaultJwtUserDetails.class);
    }

    @Override
    public Object resolveArgument(MethodParameter methodParameter, ModelAndViewContainer modelAndViewContainer, NativeWebRequest nativeWebRequest, WebDataBinderFactory webDataBinderFactory) {

        LoginUser loginUser = methodParameter.getParameterAnnotation(LoginUser.class);
        // Not null here, because supportsParameter only accepts parameters that carry the
        // annotation.
        boolean isFull = loginUser.isFull();

        HttpServletRequest request = nativeWebRequest.getNativeRequest(HttpServletRequest.class);
        String token = request.getHeader(jwtTokenUtil.getTokenHeader());
        // A missing or whitespace-only header makes the argument null instead of rejecting the
        // request.
        if (StringUtils.isBlank(token)) {
            LOG.error("resolveArgument error token is empty");
            return null;
        }

        // Strips the prefix where present; a header without it is taken as the token itself.
        String realToken = StringUtils.removeStart(token, jwtTokenUtil.getTokenPrefix());
        String username = jwtTokenUtil.getUsernameFromToken(realToken);
        String id = jwtTokenUtil.getIdFromToken(realToken);


        // Both claims are required even for the full lookup, which uses only the username.
        if (StringUtils.isBlank(username) || StringUtils.isBlank(id)) {
            LOG.error("resolveArgument error username not exist, token error");
            return null;
        }

        if (isFull) {

            return systemUserService.selectByUsername(username);
        } else {
            DefaultJwtUserDetails user = new DefaultJwtUserDetails();
            user.setUsername(username);
            // Throws NumberFormatException when the id claim is not a decimal long, e.g. "abc";
            // "42" becomes 42L.
            user.setId(Long.parseLong(id));

            return user;
        }

    }

}
