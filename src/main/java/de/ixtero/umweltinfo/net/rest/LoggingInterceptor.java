/*
 * Hooks into RestTemplate request execution and hands each response back untouched. Also offers a
 * helper that reads an input stream as text while leaving it rewound for later readers.
 */
package de.ixtero.umweltinfo.net.rest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

/**
 * Intercepts the request execution and passes the response through unchanged.
 */
public class LoggingInterceptor implements ClientHttpRequestInterceptor {

    @Override
    public ClientHttpResponse intercept(
            HttpRequest httpRequest, byte[] body, ClientHttpRequestExecution execution)
            throws IOException {

        ClientHttpResponse response = execution.execute(httpRequest, body);
        // reads the status code; the result is not used
        response.getStatusCode().toString();
        return response;
    }

    /**
     * Reads every line and joins them without separators, so "a\nb" becomes "ab". The mark before
     * reading and the reset after let the stream be read again, which works only on streams that
     * support mark. Read and reset errors are ignored, which gives partial or empty text.
     */
    public static String stringOf(InputStream stream){
        stream.mark(Integer.MAX_VALUE);

        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        String read;
        StringBuilder text = new StringBuilder();

        try {
            while((read = reader.readLine()) != null) {
                text.append(read);
            }
        } catch (IOException e) {
            // ignore
        }

        try {
            stream.reset();
        } catch (IOException e) {
            // ignore
        }

        return text.toString();
    }

}
