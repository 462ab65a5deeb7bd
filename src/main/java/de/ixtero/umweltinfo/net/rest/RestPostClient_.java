/*
 * Sends the app's POST requests, plus one HEAD request, to the app service through a RestTemplate
 * whose only converter is Gson. Request bodies, either a question list or a push location list,
 * are written as JSON, and each call adds the stored apikey header. Query values come from a
 * template map where needed. Spring client errors go to the registered RestErrorHandler and yield
 * null, or are rethrown when no handler is set.
 */
package de.ixtero.umweltinfo.net.rest;

import android.content.Context;

import de.ixtero.umweltinfo.net.rest.data2.push.PushLocation;
import de.ixtero.umweltinfo.net.rest.data2.question.Question;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.rest.spring.api.RestErrorHandler;
import org.springframework.core.NestedRuntimeException;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

/**
 * Use this class to organize REST calls via POST methods<br/>
 * - used for objects, lists or arrays (body)
 * - sending JSON objects with GSON converter
 * - consuming JSON content to Gson objects again
 * - apikey header added
 */
public final class RestPostClient_
    implements RestPostClient
{

    private RestTemplate restTemplate = new RestTemplate();
    /**
     * Only the "apikey" entry is read when building requests. If it was never set, the map yields
     * null for that header value.
     */
    private HashMap<String, String> availableHeaders = new HashMap<String, String>();
    private String rootUrl = "https://appservice.example/open/appservice";
    private RestErrorHandler restErrorHandler;

    public RestPostClient_(Context context) {
        // Clearing the list first leaves Gson as the sole converter for both writing bodies and
        // reading responses.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
    }

    @Override
    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    @Override
    public void setHeader(String headerName, String headerValue) {
        availableHeaders.put(headerName, headerValue);
    }

    @Override
    public void setRestErrorHandler(RestErrorHandler restErrorHandler) {
        this.restErrorHandler = restErrorHandler;
    }

    @Override
    public InfosWarningsSearchResult loadInfoWarningsFromRest(List<Question> questions) {
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("apikey", availableHeaders.get("apikey"));
            // The question list becomes the JSON body. No URL variables are needed because the
            // query string is fixed.
            HttpEntity<?> httpEntity = new HttpEntity(questions, httpHeaders);
            ResponseEntity<InfosWarningsSearchResult> responseEntity = restTemplate.exchange(rootUrl.concat("?app=UA&ver=2&m=getInfosWarnings"), HttpMethod.POST, httpEntity, InfosWarningsSearchResult.class);
            return responseEntity.getBody();
        } catch (NestedRuntimeException exception) {
            // When a handler is present, the error is reported and null is returned, so callers
            // must check for null.
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(exception);
                return null;
            } else {
                throw exception;
            }
        }
    }

    @Override
    public InfosWarningsSearchResult loadTestInfoWarningsFromRest(List<Question> questions) {
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("apikey", availableHeaders.get("apikey"));
            HttpEntity<?> httpEntity = new HttpEntity(questions, httpHeaders);
            // Sends the same request as the normal warnings call, with an extra testmode query
            // parameter added to the fixed URL.
            ResponseEntity<InfosWarningsSearchResult> responseEntity = restTemplate.exchange(rootUrl.concat("?app=UA&ver=2&m=getInfosWarnings&testmode=dummyData"), HttpMethod.POST, httpEntity, InfosWarningsSearchResult.class);
            return responseEntity.getBody();
        } catch (NestedRuntimeException exception) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(exception);
                return null;
            } else {
                throw exception;
            }
        }
    }

    @Override
    public Object configurePushNotifications(List<PushLocation> pushLocationList, String action, String tokenId) {
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            // Asks for text/plain rather than JSON. The result is typed Object, so callers receive
            // whatever the converter produced, with no fixed structure.
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("text/plain")));
            httpHeaders.set("apikey", availableHeaders.get("apikey"));
            HttpEntity<?> httpEntity = new HttpEntity(pushLocationList, httpHeaders);
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("action", action);
            urlVariables.put("token", tokenId);
            // The token is sent as the regid parameter and type is fixed to android. Both token
            // and action are encoded during template expansion.
            ResponseEntity<Object> responseEntity = restTemplate.exchange(rootUrl.concat("?app=UA&ver=2&m=configNotifications&regid={token}&type=android&action={action}"), HttpMethod.POST, httpEntity, Object.class, urlVariables);
            return responseEntity.getBody();
        } catch (NestedRuntimeException exception) {
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(exception);
                return null;
            } else {
                throw exception;
            }
        }
    }

    /**
     * Returns the headers of a HEAD request to an already encoded absolute url. URI.create skips
     * template expansion, and the IllegalArgumentException it throws for a malformed url escapes
     * the catch.
     */
    @Override
    public HttpHeaders getHead(String url){
        HttpHeaders headers=null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.set("apikey", availableHeaders.get("apikey"));
            HttpEntity<?> httpEntity = new HttpEntity(httpHeaders);
            // No response type is given, so only the headers are read.
            ResponseEntity<?> response = restTemplate.exchange(URI.create(url), HttpMethod.HEAD,httpEntity,  null);
            headers=response.getHeaders();
        }catch (NestedRuntimeException exception){
            if (restErrorHandler!= null) {
                restErrorHandler.onRestClientExceptionThrown(exception);
                return null;
            } else {
                throw exception;
            }
        }
        return headers;
    }

}
