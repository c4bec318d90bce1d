/*
 * Stand-in for an outside library class (com.dingo.activities.net) that no package registry
 * serves. ClubServiceClient.init sets it as the RestTemplate's request factory and casts it back
 * to SimpleClientHttpRequestFactory to set the timeouts, so it is that factory and nothing more.
 */
package com.dingo.activities.net;

import org.springframework.http.client.SimpleClientHttpRequestFactory;

public class DingoHttpComponentsClientHttpRequestFactory extends SimpleClientHttpRequestFactory {
}
