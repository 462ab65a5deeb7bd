/*
 * Retrofit call definitions for location search by text or by coordinates, a process-location
 * lookup and a HEAD probe. Each method returns an unexecuted Call that the caller runs.
 */
package de.ixtero.umweltinfo.net.rest;

import de.ixtero.umweltinfo.net.rest.data2.locations.LocationSearchResult;
import de.ixtero.umweltinfo.net.rest.data2.processlocation.ProzessLocationSearchResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Interface für Retrofit zur Spezifikation der Rest Requests.
 */
public interface RestClient {
    @GET("https://megov.ixtero.de/umweltinfo/appserver/open/appservice?app=UA&ver=2&m=findLocation")
    Call<LocationSearchResult> loadLocationsFromRest(@Query("search") String search);

    /**
     * Uses the same fixed URL as the text search, and Retrofit appends lat and lon, in that order,
     * to the query string that is already there.
     */
    @GET("https://megov.ixtero.de/umweltinfo/appserver/open/appservice?app=UA&ver=2&m=findLocation")
    Call<LocationSearchResult> loadLocationsFromRest(@Query("lat") String lat, @Query("lon") String lon);

    /**
     * The parameters run lon before lat, the reverse of the coordinate search above.
     */
    @GET("https://megov.ixtero.de/umweltinfo/appserver/open/appservice?app=UA&ver=2&m=processLocation&label=")
    Call<ProzessLocationSearchResult> loadProcessLocationFromRest(
            @Query("wzId") String wzId,
            @Query("wzName") String wzName,
            @Query("lon") String lon,
            @Query("lat") String lat);

    /**
     * A HEAD response has no body, so Retrofit requires Call<Void> here, and the full target URL
     * is passed on each call.
     */
    @HEAD
    Call<Void> getHead(@Header("apikey") String header, @Url String url);


}
