/*
 * Exercises ApiClient's service against the local server, which TestEnv.reset starts fresh before
 * every test. The tests cover each reactive return shape, paging up to a last page, and the two
 * failure types: ApiError for a refused answer with its code, ApiException for a server fault.
 * They also check that ErrorHandlingCallAdapterFactory leaves non-reactive methods alone. Requests
 * that need a user rely on TestEnv.signInSeedUser storing one locally first.
 */
package com.quavanor.huizhaoquan.api;

import com.quavanor.huizhaoquan.TestEnv;
import com.quavanor.huizhaoquan.model.BaseResponseModel;
import com.quavanor.huizhaoquan.model.Category;
import com.quavanor.huizhaoquan.model.Product;
import com.quavanor.huizhaoquan.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.reset();
    }

    @Test
    public void eachReactiveShapeReachesTheServer() {
        // The user-info call below returns the seed user's data only once a local user exists.
        TestEnv.signInSeedUser();
        BaseResponseModel<List<Category>> categories = ApiClient.getService().getCategories().blockingFirst();
        assertEquals("女装", categories.getItems().get(0).getName());
        assertEquals(2, categories.getItems().get(0).getItem().size());

        User user = ApiClient.getService().getUserInfo().blockingFirst().getItems();
        assertEquals(60000, user.getMoney());

        // This method yields the raw body as a String, so the check is a substring test on the
        // JSON.
        String envelope = ApiClient.getService().grabRedEnvelope().blockingFirst();
        assertTrue(envelope, envelope.contains("\"balance\""));

        List<List<String>> suggestions = ApiClient.getService().getSuggest("utf-8", "连衣裙").blockingFirst().getResult();
        assertFalse(suggestions.isEmpty());
        assertTrue(suggestions.get(0).get(0).contains("连衣裙"));
    }

    @Test
    public void pagesEndWithNoMoreData() {
        // hasNext on page 1 of category "0" shows a page that has more after it.
        assertTrue(ApiClient.getService().getProducts("0", 1, "default", "desc", "0", "0", "1", "0", 0, 0, null, null)
                .blockingFirst().hasNext());
        BaseResponseModel<List<Product>> last = ApiClient.getService()
                .getProducts("1", 1, "coupon", "asc", "0", "0", "0", "0", 0, 0, null, null).blockingFirst();
        assertEquals(10, last.getItems().size());
        assertFalse(last.hasNext());
        // Starting at 0 also requires every price to be non-negative. With prices 9.9, 12.5 and
        // 11, the check fails at 11 because 11 < 12.5.
        float previous = 0;
        for (Product product : last.getItems()) {
            float price = Float.parseFloat(product.getCoupon_after_price());
            assertTrue(product.getCoupon_after_price() + " after " + previous, price >= previous);
            previous = price;
        }
        // Asking past the last page gives an ApiError carrying the server's code, not an empty
        // page.
        try {
            ApiClient.getService().getProducts("1", 2, "coupon", "asc", "0", "0", "0", "0", 0, 0, null, null).blockingFirst();
            fail("category 1 has one page");
        } catch (ApiError error) {
            assertEquals(Integer.valueOf(200001), error.getCode());
        }
    }

    @Test
    public void unsuccessfulAnswerBecomesApiErrorWithItsCode() {
        try {
            // No user was stored in this test, so the server refuses the request and its code and
            // message travel in the ApiError.
            ApiClient.getService().getCollections().blockingFirst();
            fail("collections need a signed-in user");
        } catch (ApiError error) {
            assertEquals(Integer.valueOf(401001), error.getCode());
            assertEquals("请先登录", error.getMessage());
        }
    }

    @Test
    public void serverFaultBecomesApiException() {
        TestEnv.signInSeedUser();
        try {
            // A server fault surfaces as ApiException, a separate type from ApiError, so a catch
            // of one does not catch the other.
            ApiClient.getService().toggleCollection("no-such-goods").blockingFirst();
            fail("an unknown product is a server fault");
        } catch (ApiException exception) {
            assertEquals("服务器内部错误", exception.getMessage());
        }
    }

    /** A method that is not reactive. */
    interface PlainService {
        /**
         * This method returns Call rather than an observable type, so
         * ErrorHandlingCallAdapterFactory has to decline it and leave it to Retrofit's built-in
         * adapter. Otherwise create or the call would fail before any request is sent.
         */
        @GET("app/config")
        Call<ResponseBody> getConfig();
    }

    @Test
    public void nonReactiveMethodIsLeftToRetrofitsOwnAdapter() throws Exception {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + TestEnv.PORT + "/")
                .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create()).build();
        // Unsigned, so the server refuses it: what counts is that the call was made at all.
        assertEquals(403, retrofit.create(PlainService.class).getConfig().execute().code());
    }
}
