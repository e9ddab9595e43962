/*
 * Builds the Retrofit-backed ApiService and a thread pool. The service is published through a
 * static field, so every caller reads the one from the most recently constructed ApiClient.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    private static Context context;
    public static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    private static ApiClient instance;
    public static ApiService service;
    public ThreadPoolExecutor executor;

    public ApiClient(Context context) {
        ApiClient.context = context;
        instance = this;
        // The api.base.url system property points the client at another server, e.g. a local one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://api.example/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
        // Retrofit tries converter factories in the order they were added. Scalar results such as
        // String therefore go through the scalars converter before Gson is tried.
        service = retrofit.create(ApiService.class);
        // With an unbounded queue, tasks wait once 5 threads are busy, and the pool never starts
        // its sixth to tenth threads. Allowing core timeout then ends even those 5 after 30 idle
        // seconds.
        executor = new ThreadPoolExecutor(5, 10, 30, TimeUnit.SECONDS, new LinkedBlockingQueue());
        executor.allowCoreThreadTimeOut(true);
    }
}
