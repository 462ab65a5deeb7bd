/*
 * Performs the app's GET and HEAD calls to the app service through one RestTemplate. Each request
 * builds fresh headers carrying the stored apikey value, fills a query template from a variable
 * map and returns the Gson-converted body. Spring client errors are passed to the registered
 * RestErrorHandler with a null result, or rethrown when none is set, so callers must handle both
 * null and exceptions.
 */
package de.ixtero.umweltinfo.net.rest;

import android.content.Context;

import de.ixtero.umweltinfo.net.rest.data2.locations.LocationSearchResult;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.ProzessLocationSearchResult;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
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

public final class RestClient_
    implements RestClient
{

    /**
     * Shared template. The constructor leaves Gson as its only converter, so responses are read
     * only as JSON.
     */
    private RestTemplate restTemplate = new RestTemplate();
    /**
     * Holds header values set by callers. The request methods read just the "apikey" entry, so
     * other names stored here are never sent.
     */
    private HashMap<String, String> availableHeaders = new HashMap<String, String>();
    private String rootUrl = "https://appservice.example/open/appservice";
    /**
     * Optional. When it is null, Spring client exceptions propagate to the caller.
     */
    private RestErrorHandler restErrorHandler;

    public RestClient_(Context context) {
        // The default converters are dropped first, so a response body Gson cannot read fails
        // conversion instead of falling back to another converter.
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
    public LocationSearchResult loadLocationsFromRest(String searchValue) {
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("apikey", availableHeaders.get("apikey"));
            HttpEntity<?> httpEntity = new HttpEntity(httpHeaders);
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("searchValue", searchValue);
            // RestTemplate expands {searchValue} from the map and encodes it, so a term like Bad
            // Ems is sent as search=Bad%20Ems.
            ResponseEntity<LocationSearchResult> responseEntity = restTemplate.exchange(rootUrl.concat("?app=UA&ver=2&m=findLocation&search={searchValue}"), HttpMethod.GET, httpEntity, LocationSearchResult.class, urlVariables);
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
    public LocationSearchResult loadLocationsFromRest(String latitude, String longitude) {
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("apikey", availableHeaders.get("apikey"));
            HttpEntity<?> httpEntity = new HttpEntity(httpHeaders);
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("latitude", latitude);
            urlVariables.put("longitude", longitude);
            // Both coordinates go into the lat and lon parameters as given, with no numeric check
            // before sending.
            ResponseEntity<LocationSearchResult> responseEntity = restTemplate.exchange(rootUrl.concat("?app=UA&ver=2&m=findLocation&lat={latitude}&lon={longitude}"), HttpMethod.GET, httpEntity, LocationSearchResult.class, urlVariables);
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
    public ProzessLocationSearchResult loadProcessLocationFromRest(String wzId, String wzName,  String lon, String lat) {
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.parseMediaType("application/json")));
            httpHeaders.set("apikey", availableHeaders.get("apikey"));
            HttpEntity<?> httpEntity = new HttpEntity(httpHeaders);
            Map<String, Object> urlVariables = new HashMap<String, Object>();
            urlVariables.put("wzName", wzName);
            urlVariables.put("wzId", wzId);
            urlVariables.put("lon", lon);
            urlVariables.put("lat", lat);
            // The map keys must match the placeholder names. wzId and wzName are encoded during
            // expansion like the other values.
            ResponseEntity<ProzessLocationSearchResult> responseEntity = restTemplate.exchange(rootUrl.concat("?app=UA&ver=2&m=processLocation&wzId={wzId}&wzName={wzName}&label=&lon={lon}&lat={lat}"), HttpMethod.GET, httpEntity, ProzessLocationSearchResult.class, urlVariables);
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
     * Sends a HEAD request to an absolute url and returns only the response headers. URI.create
     * does no template expansion or encoding, so url must already be a valid encoded URI. A
     * malformed one raises IllegalArgumentException, which the catch does not handle.
     */
    @Override
    public HttpHeaders getHead(String url){
      HttpHeaders headers=null;
        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.set("apikey", availableHeaders.get("apikey"));
            HttpEntity<?> httpEntity = new HttpEntity(httpHeaders);
            // With a null response type, no body is extracted and only the status and headers are
            // used.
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
