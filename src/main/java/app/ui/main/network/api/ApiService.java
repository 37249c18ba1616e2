/*
 * Declares the backend HTTP API as a Retrofit interface. MainApplication.Services.get creates one
 * implementation and caches it, and every request goes through that client's interceptor, which
 * adds the JSON Accept header and, when a token is stored, a bearer token. Each method returns an
 * unstarted Call that the caller enqueues with its own callback. Paths are resolved against the
 * configured base URL.
 */
package app.ui.main.network.api;

import java.util.List;
import java.util.Map;

import ltd.starthub.muly.data.models.Advertisement;
import ltd.starthub.muly.data.models.Clip;
import ltd.starthub.muly.data.models.Promotion;
import ltd.starthub.muly.data.models.Token;
import ltd.starthub.muly.data.models.User;
import ltd.starthub.muly.data.models.Wrappers;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/** The app's backend (the server stand-in in stubs/server implements every call). */
public interface ApiService {
    /**
     * Form-encodes the Google ID token as the field token. The answer type is the one
     * GoogleLoginCallback handles.
     */
    @FormUrlEncoded
    @POST("login/google")
    Call<Wrappers.Single<Token>> loginWithGoogle(@Field("token") String idToken);

    /**
     * Same shape as loginWithGoogle, with the Facebook access token in the field token.
     */
    @FormUrlEncoded
    @POST("login/facebook")
    Call<Wrappers.Single<Token>> loginWithFacebook(@Field("token") String accessToken);

    /**
     * Looks up a single user by the exact text passed as the query parameter username.
     */
    @GET("users/find")
    Call<Wrappers.Single<User>> findUserByUsername(@Query("username") String username);

    /**
     * after goes out as a long query parameter; the answer type is the one PromotionsCallback
     * handles.
     */
    @GET("promotions")
    Call<Wrappers.Single<List<Promotion>>> promotionsAfter(@Query("after") long after);

    /** answers {"id": int} */
    @FormUrlEncoded
    @POST("devices")
    Call<ResponseBody> createDevice(@Field("platform") String platform, @Field("push_service") String pushService, @Field("token") String token);

    /**
     * Replaces the push token of a device registered earlier; deviceId is the id that createDevice
     * answered with.
     */
    @FormUrlEncoded
    @PUT("devices/{id}")
    Call<ResponseBody> updateDevice(@Path("id") int deviceId, @Field("token") String token);

    /**
     * SplashActivity makes this call before opening the main screen and passes the list, as JSON,
     * under the key advertisements.
     */
    @GET("advertisements")
    Call<Wrappers.Single<List<Advertisement>>> advertisements();

    /**
     * The clips feed, 1-based pages. filters: any of following, mine, liked, saved (Boolean),
     * user, first (Integer clip id to start with), seen (Long ms); no null values.
     */
    @GET("clips")
    Call<Wrappers.Paginated<Clip>> getClips(@Query("page") int page, @Query("count") int count,
            @QueryMap Map<String, Object> filters,
            @Query("hashtags[]") List<String> hashtags, @Query("sections[]") List<Integer> sections);

    @GET("articles")
    Call<Wrappers.Paginated<ltd.starthub.muly.data.models.Article>> articles(@Query("page") int page);

    /**
     * Takes no id; the only identity sent is the Authorization header that the client's
     * interceptor adds, unlike getUser, which names the user by id.
     */
    @GET("profile")
    Call<Wrappers.Single<User>> getProfile();

    @GET("users/{id}")
    Call<Wrappers.Single<User>> getUser(@Path("id") int id);

    /**
     * follow and unfollow share one path and differ only in POST versus DELETE; both return a raw
     * body.
     */
    @POST("users/{id}/follow")
    Call<ResponseBody> follow(@Path("id") int id);

    @retrofit2.http.DELETE("users/{id}/follow")
    Call<ResponseBody> unfollow(@Path("id") int id);

    @GET("sections")
    Call<Wrappers.Paginated<ltd.starthub.muly.data.models.ClipSection>> sections(@Query("page") int page);

    /**
     * online takes no page parameter even though it returns a Paginated wrapper, so every call
     * sends the same request.
     */
    @GET("challenges")
    Call<Wrappers.Paginated<ltd.starthub.muly.data.models.Challenge>> online();

    /**
     * q carries the search text, and no page number is sent.
     */
    @GET("users")
    Call<Wrappers.Paginated<User>> searchUsers(@Query("q") String query);

    /** sends a one-time code to the phone; the answer holds no token */
    @FormUrlEncoded
    @POST("login/phone/otp")
    Call<Wrappers.Single<Token>> phoneLogin(@Field("cc") String countryCode, @Field("phone") String phoneNumber);

    /** the session token for the code that phoneLogin sent */
    @FormUrlEncoded
    @POST("login/phone")
    Call<Wrappers.Single<Token>> verifyOtp(@Field("cc") String countryCode, @Field("phone") String phoneNumber, @Field("otp") String otp);

    /**
     * followers and followed page through the users linked to id, one page number per call.
     */
    @GET("users/{id}/followers")
    Call<Wrappers.Paginated<User>> followers(@Path("id") int id, @Query("page") int page);

    @GET("users/{id}/followed")
    Call<Wrappers.Paginated<User>> followed(@Path("id") int id, @Query("page") int page);

    @GET("clips/{id}/comments")
    Call<Wrappers.Paginated<ltd.starthub.muly.data.models.Comment>> getComments(@Path("id") int clipId, @Query("page") int page);

    /**
     * Form-posts text and answers with the new comment wrapped in Single.
     */
    @FormUrlEncoded
    @POST("clips/{id}/comments")
    Call<Wrappers.Single<ltd.starthub.muly.data.models.Comment>> postComment(@Path("id") int clipId, @Field("text") String text);

    /** the signed-in user's own comment only */
    @retrofit2.http.DELETE("comments/{id}")
    Call<Wrappers.Single<ltd.starthub.muly.data.models.Comment>> deleteComment(@Path("id") int id);

    /** subjectType: "comment" */
    @FormUrlEncoded
    @POST("reports")
    Call<ResponseBody> report(@Field("subject_type") String subjectType, @Field("subject_id") int subjectId, @Field("reason") String reason);

    /**
     * saves the signed-in user's name, username, email, phone, bio and links (by type) with the
     * photo when sent; field errors answer 422 with {"errors": {"username": ["..."]}}
     */
    @retrofit2.http.Multipart
    @POST("profile")
    Call<ResponseBody> updateProfile(@retrofit2.http.PartMap Map<String, okhttp3.RequestBody> fields,
            @retrofit2.http.Part okhttp3.MultipartBody.Part photo);

    /**
     * Sends a single multipart part, the document file.
     */
    @retrofit2.http.Multipart
    @POST("profile/verification")
    Call<ResponseBody> requestVerification(@retrofit2.http.Part okhttp3.MultipartBody.Part document);

    /**
     * Pages through threads; no user id is sent.
     */
    @GET("threads")
    Call<Wrappers.Paginated<ltd.starthub.muly.data.models.Thread>> threads(@Query("page") int page);

    /** the conversation with a user, its messages oldest first */
    @GET("users/{id}/thread")
    Call<Wrappers.Single<ltd.starthub.muly.data.models.Thread>> thread(@Path("id") int user);

    /**
     * sendMessage addresses a user id, while deleteMessage needs both the thread id and the
     * message id.
     */
    @FormUrlEncoded
    @POST("users/{id}/messages")
    Call<ResponseBody> sendMessage(@Path("id") int user, @Field("body") String body);

    @retrofit2.http.DELETE("threads/{thread}/messages/{id}")
    Call<ResponseBody> deleteMessage(@Path("thread") int thread, @Path("id") int id);

    /** a new clip from its video, screenshot and preview files; fields: song, description, language, private, comments */
    @retrofit2.http.Multipart
    @POST("clips")
    Call<ResponseBody> uploadClip(@retrofit2.http.Part okhttp3.MultipartBody.Part video, @retrofit2.http.Part okhttp3.MultipartBody.Part screenshot,
            @retrofit2.http.Part okhttp3.MultipartBody.Part preview, @retrofit2.http.PartMap Map<String, okhttp3.RequestBody> fields);
}
