/*
 * Declares two GET endpoints that Retrofit implements; both return the raw ResponseBody as an
 * Observable and leave parsing to subscribers.
 */
package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiService {

    @GET("search/{code}/{number}")
    Observable<ResponseBody> search(@Path("code") String code, @Path("number") String numberWithoutCode);

    @GET("getCountry")
    Observable<ResponseBody> getCountries();


}
