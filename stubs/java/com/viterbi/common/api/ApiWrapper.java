// Stand-in for the maker's base library (com.viterbi.common): network wrapper; every request goes to the server named by the system property vtb.data.server.
package com.viterbi.common.api;

import com.google.gson.Gson;
import com.viterbi.common.entitys.APIException;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.rxjava3.core.Observable;

public class ApiWrapper {

    /** GETs the url (scheme, host and port replaced by vtb.data.server) and parses its JSON body into a Map, List or value. */
    public Observable<Object> commonRequest_get_object(String url) {
        return Observable.fromCallable(() -> {
            String file = new URL(url).getFile();
            URL server = new URL(System.getProperty("vtb.data.server", "http://127.0.0.1:18723"));
            HttpURLConnection conn = (HttpURLConnection) new URL(server, file.isEmpty() ? "/" : file).openConnection();
            try {
                int code = conn.getResponseCode();
                if (code < 200 || code >= 300) {
                    throw new APIException("HTTP " + code);
                }
                try (Reader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                    Object result = new Gson().fromJson(in, Object.class);
                    if (result == null) {
                        throw new APIException("empty response");
                    }
                    return result;
                }
            } finally {
                conn.disconnect();
            }
        });
    }
}
