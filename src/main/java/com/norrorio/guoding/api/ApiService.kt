/*
 * Declares the backend's POST endpoints as a Retrofit interface, and each one returns an RxJava
 * Observable that emits the raw response body as a String, so callers must parse the result
 * themselves. Methods that take a field map send it as a form-encoded body, and the rest send no
 * parameters. Retrofit resolves each relative path against the base URL of the client that builds
 * this interface. No request is sent until the Observable is subscribed.
 */
package com.norrorio.guoding.api

import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit endpoints of the app backend.
 */
interface ApiService {
    @FormUrlEncoded @POST("home/mui/index")
    fun getHomeIndex(@FieldMap params:Map<String, String>): Observable<String>

    @POST("home/mui/index_general")
    fun getGeneralIndex(): Observable<String>

    @POST("home/mui/kxz_name")
    fun getKxzName(): Observable<String>


    /**
     * Paths mix "home/mui/..." and "index.php/App/..." prefixes and are case-sensitive.
     */
    @FormUrlEncoded @POST("index.php/App/circle/attention_logo")
    fun uploadAttentionLogo(@FieldMap params:Map<String, String>): Observable<String>

    @FormUrlEncoded @POST("home/mui/index_dz")
    fun submitDz(@FieldMap params:Map<String,String>): Observable<String>

    @POST("index.php/App/User/Edit_default")
    fun getEditDefault(): Observable<String>

    @FormUrlEncoded @POST("index.php/home/oauth/login")
    fun login(@FieldMap params: Map<String, String>): Observable<String>

    @FormUrlEncoded @POST("index.php/App/App/login")
    fun appLogin(@FieldMap params: Map<String, String>): Observable<String>

    /**
     * This has the same final segment as getThermalGroup but sits under the indexx controller, so
     * the two call different endpoints.
     */
    @POST("index.php/App/indexx/ThermalGroup")
    fun getIndexThermalGroup(): Observable<String>


    @FormUrlEncoded @POST("index.php/App/Group/panel_discussion")
    fun postPanelDiscussion(@FieldMap params:Map<String,String>):Observable<String>

    @POST("index.php/App/Group/Hsinchu")
    fun getHsinchuGroup(): Observable<String>

    @POST("index.php/App/Group/ThermalGroup")
    fun getThermalGroup(): Observable<String>


    @POST("index.php/App/indexx/qidyTkts")
    fun getQidyTickets(): Observable<String>

    @POST("index.php/App/Circle/MyTeam")
    fun getMyTeam(): Observable<String>
    
    @FormUrlEncoded @POST("index.php/App/Attention/myInterest")
    fun getMyInterest(@FieldMap params:Map<String,String>): Observable<String>

    @POST("index.php/App/User/my")
    fun getUserInfo(): Observable<String>

    @FormUrlEncoded @POST("index.php/App/Information/informationLike")
    fun likeInformation(@FieldMap params:Map<String,String>): Observable<String>

    @FormUrlEncoded @POST("index.php/App/User/Edit_data")
    fun updateUserData(@FieldMap params:Map<String,String>): Observable<String>

    @FormUrlEncoded @POST("index.php/App/Attention/IFocusOndz")
    fun getFocusOn(@FieldMap params:Map<String,String>): Observable<String>


    /**
     * The three *_logo uploads use lowercase "circle", while getMyTeam uses "Circle", and the
     * server treats these as distinct paths.
     */
    @FormUrlEncoded @POST("index.php/App/circle/reply_logo")
    fun uploadReplyLogo(@FieldMap params:Map<String,String>): Observable<String>

    @FormUrlEncoded @POST("index.php/App/circle/invitation_logo")
    fun uploadInvitationLogo(@FieldMap params:Map<String,String>): Observable<String>
}
