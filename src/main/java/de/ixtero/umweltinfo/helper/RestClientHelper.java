package de.ixtero.umweltinfo.helper;

import de.ixtero.umweltinfo.net.rest.RestClient;
import de.ixtero.umweltinfo.net.rest.RestPostClient;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the appservice. All of them, and PicassoHelper's Picasso, share one
 * OkHttp client that sends the "apikey" header (system property appservice.apikey, empty when unset)
 * and, when the system property appservice.url is set, sends every request to that scheme, host and
 * port, keeping path and query.
 */
public class RestClientHelper {

    /**
     * The interfaces name absolute URLs, so the base URL only has to be valid.
     */
    private static final String BASE_URL = "https://megov.ixtero.de/umweltinfo/appserver/open/";

    private static OkHttpClient sHttpClient;
    private static Retrofit sRetrofit;

    public static RestClient getRestClientWithApiKey() {
        return getRetrofit().create(RestClient.class);
    }

    public static RestPostClient getRestPostClientWithApiKey() {
        return getRetrofit().create(RestPostClient.class);
    }

    private static synchronized Retrofit getRetrofit() {
        if (sRetrofit == null) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(getHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return sRetrofit;
    }

    /**
     * The one OkHttp client of the app. Both properties are read per request, so a change takes
     * effect at once.
     */
    static synchronized OkHttpClient getHttpClient() {
        if (sHttpClient == null) {
            sHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder()
                                .header("apikey", System.getProperty("appservice.apikey", ""));
                        String serviceUrl = System.getProperty("appservice.url");
                        if (serviceUrl != null && !serviceUrl.isEmpty()) {
                            HttpUrl target = HttpUrl.get(serviceUrl);
                            builder.url(request.url().newBuilder()
                                    .scheme(target.scheme())
                                    .host(target.host())
                                    .port(target.port())
                                    .build());
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
        }
        return sHttpClient;
    }
}
