package de.ixtero.umweltinfo.net.rest;

import de.ixtero.umweltinfo.net.rest.data2.push.PushLocation;
import de.ixtero.umweltinfo.net.rest.data2.question.Question;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Interface für Retrofit zur Spezifikation der Rest Requests.
 */
public interface RestPostClient {

    /**
     * Aufruf um die Push-Konfiguration an den BLFU-Server zu senden.
     *
     * @return Events als Response String der Daten in JSON.
     */
    @SuppressWarnings("SpellCheckingInspection")
    @POST("https://megov.ixtero.de/umweltinfo/appserver/open/appservice?app=UA&ver=2&m=configNotifications&type=android")
    Call<ResponseBody> configurePushNotifications(
            @Body
            List<PushLocation> pushLocation,
            @Query("action") String action,
            @Query("regid") String regid
    );

    /**
     * @return Events als Response, nur BLFU-Objekt
     */
    @POST("https://megov.ixtero.de/umweltinfo/appserver/open/appservice?app=UA&ver=2&m=getInfosWarnings")
    Call<InfosWarningsSearchResult> loadInfoWarningsFromRest(@Body List<Question> items);

    /**
     * Aufruf gegen einen Test-Server mit generierten Daten.
     */
    @POST("https://megov.ixtero.de/umweltinfo/appserver/open/appservice?app=UA&ver=2&m=getInfosWarnings&testmode=dummyData")
    Call<InfosWarningsSearchResult> loadTestInfoWarningsFromRest(@Body List<Question> items);

}
