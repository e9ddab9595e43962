package phonenumber.tracker.number.phone.technoroid.com.phonenumbertracker.api;

import c.b.f;
import c.b.s;

import io.reactivex.d_2;

import okhttp3.ab;

public interface ApiService {

    /**
     * Both path parts are filled from the arguments, with the number passed separately from its
     * code.
     */
    @f(a = "search/{code}/{number}")
    d_2<ab> search(@s(a = "code") String code, @s(a = "number") String numberWithoutCode);

    @f(a = "getCountry")
    d_2<ab> getCountries();


}
