/*
 * Declares the HTTP endpoints that VipcApiFactory turns into working clients. The same interface
 * is bound to every host, so the factory getter a caller uses decides which server a method
 * reaches. Form methods send field maps as URL-encoded bodies, and Body methods have Gson write
 * their object as JSON. Responses are parsed by Gson into entity classes or left as JsonObject or
 * JsonArray. Several paths are declared twice with different result types, so the caller's choice
 * of method fixes how the same response is parsed.
 */
package data;

import android.support.v4.util.ArrayMap;

import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.ArticleCallbackCommentInfo;
import cn.pririrex.www.entities.ArticleCommentInfo;
import cn.pririrex.www.entities.ArticleUnreadInfo;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.entities.ChatRequest;
import cn.pririrex.www.entities.CheckMobileExistInfo;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleBasePostItemInfos;
import cn.pririrex.www.entities.CircleLeaderBoardInfos;
import cn.pririrex.www.entities.CircleLikeRequestInfo;
import cn.pririrex.www.entities.CircleMatchRecInfos;
import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.entities.CircleMessageManagerInfo;
import cn.pririrex.www.entities.CircleNewChartBaseInfo;
import cn.pririrex.www.entities.CirclePostCommentInfos;
import cn.pririrex.www.entities.CircleProRecommendInfos;
import cn.pririrex.www.entities.CircleRecommendFocusInfo;
import cn.pririrex.www.entities.CircleRequestInfo;
import cn.pririrex.www.entities.CircleSendCommentInfo;
import cn.pririrex.www.entities.CircleSheetPlanDigitInfo;
import cn.pririrex.www.entities.CircleSheetPlanInfo;
import cn.pririrex.www.entities.CircleUserInfo;
import cn.pririrex.www.entities.CounttingStatus;
import cn.pririrex.www.entities.FocusFansInfo;
import cn.pririrex.www.entities.Kuai3Info;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LotteryIssueInfo;
import cn.pririrex.www.entities.LotterySkillInfo;
import cn.pririrex.www.entities.MatchDetailBbAnalyseInfo;
import cn.pririrex.www.entities.MatchDetailBbHistoryInfo;
import cn.pririrex.www.entities.MatchDetailBbLiveInfo;
import cn.pririrex.www.entities.MatchDetailBbRfsfInfo;
import cn.pririrex.www.entities.MatchDetailBbSfInfo;
import cn.pririrex.www.entities.MatchDetailDxfInfo;
import cn.pririrex.www.entities.MatchDetailOddsDxfInfo;
import cn.pririrex.www.entities.MatchDetailOddsRfsfInfo;
import cn.pririrex.www.entities.MatchDetailOddsSfInfo;
import cn.pririrex.www.entities.MessageInfo;
import cn.pririrex.www.entities.NavigationInfo;
import cn.pririrex.www.entities.NumberLotteryCheckUpInfo;
import cn.pririrex.www.entities.ResultListInfo;
import cn.pririrex.www.entities.ResultLobbyInfo;
import cn.pririrex.www.entities.SFGGInfo;
import cn.pririrex.www.entities.SearchInfo;
import cn.pririrex.www.entities.SoccerBetListInfo;
import cn.pririrex.www.entities.StatisticsInfo;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.entities.UploadAvatarRequest;
import cn.pririrex.www.entities.UploadImageInfo;
import cn.pririrex.www.entities.UploadImagesRequest;
import cn.pririrex.www.entities.VidInfo;
import cn.pririrex.www.entities.WebConfig;
import cn.pririrex.www.entities.WelcomeInfo;
import cn.pririrex.www.model.BaseDataModel;
import cn.pririrex.www.model.NewsModel;
import cn.pririrex.www.model.VersionUpdateModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit service interface shared by every base URL in VipcApiFactory. Paths have no leading slash,
 * so they resolve under the "/api/" suffix of each base URL; a leading slash would drop that
 * suffix. Observable methods subscribe on the io scheduler set in VipcApiFactory, while Call methods
 * run only when the caller executes or enqueues them. Paging goes by an id from the previous page
 * placed in a next/{...} segment, not by a page number.
 */
public interface VipcDataProviders {
    /**
     * "users" is declared for both POST and PUT. Retrofit rejects a field map holding a null key
     * or value by throwing before any request is sent.
     */
    @FormUrlEncoded
    @POST("users")
    Call<LoginState> userInfo(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @PUT("users")
    Call<LoginState> userInfoEdit(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("login")
    Call<LoginState> login(@FieldMap HashMap<String, String> params);

    @GET("lottery/skills")
    Call<List<LotterySkillInfo>> getSkillNews();

    @GET("sites/all")
    Call<List<NavigationInfo>> getWebsites();

    @GET
    Call<JsonObject> getWebAndGameNewsList(@Url String url);

    /**
     * Path values are percent-encoded, so a slash inside type or id becomes %2F and stays within
     * one segment instead of adding another.
     */
    @GET("{type}/{id}")
    Call<JsonObject> webAndGameDetail(@Path(value = "type", encoded = false) String type, @Path(value = "id", encoded = false) String id);

    /**
     * Same endpoint as getKuai3. The two differ only in the class Gson maps the response into, so
     * the caller picks the one whose shape fits the game.
     */
    @GET("v2/lottery/{game}/date/{date}")
    Call<ResultListInfo> getHighFrequencyLottery(@Path(value = "game", encoded = false) String game, @Path(value = "date", encoded = false) String date);

    @GET("v2/lottery/{game}/date/{date}")
    Call<Kuai3Info> getKuai3(@Path(value = "game", encoded = false) String game, @Path(value = "date", encoded = false) String date);

    @GET("settings/apps")
    Call<JsonArray> getAppWall();

    @GET("games/all")
    Call<List<NavigationInfo>> getGames();

    /**
     * The argument named app_id fills the {appName} segment, and the map becomes the form body.
     */
    @FormUrlEncoded
    @PUT("app/{appName}/android")
    Call<CounttingStatus> platformCount(@Path(value = "appName", encoded = false) String app_id, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @PUT("users/password")
    Call<StatusInfo> resetPwd(@FieldMap HashMap<String, String> params);

    /**
     * Path arguments bind by name, not position. The first argument fills {ChannelId} even though
     * that segment comes last, so callers pass the channel before the app id.
     */
    @GET("app/{appId}/settings/android/{ChannelId}")
    Call<VersionUpdateModel> checkUpdate(@Path(value = "ChannelId", encoded = false) String ChannelId, @Path(value = "appId", encoded = false) String appId);

    @GET("users/mobile/{mobile}")
    Call<CheckMobileExistInfo> checkMobile(@Path(value = "mobile", encoded = false) String phoneNum);

    @FormUrlEncoded
    @POST("sms/register")
    Call<StatusInfo> sendSMS(@Field("mobile") String phoneNum);

    @FormUrlEncoded
    @POST("sms/password")
    Call<StatusInfo> sendPwdSMS(@Field("mobile") String phoneNum);

    @GET("lottery/hall4")
    Call<ResultLobbyInfo> getResultLobby();

    /**
     * getRsultListNext needs an issue taken from the page before it, so this call has to come
     * first in a listing.
     */
    @GET("lottery/{game}/first")
    Call<ResultListInfo> getRsultListFirst(@Path(value = "game", encoded = false) String code);

    @GET("lottery/{game}/next/{issue}")
    Call<ResultListInfo> getRsultListNext(@Path(value = "game", encoded = false) String code, @Path(value = "issue", encoded = false) String issue);

    /**
     * The detail is left as a JsonObject, so its fields are read by key rather than mapped to an
     * entity.
     */
    @GET("lottery/{game}/issue/{issue}")
    Call<JsonObject> getResultDetail(@Path(value = "game", encoded = false) String code, @Path(value = "issue", encoded = false) String issue);

    /**
     * The body is parsed straight into WelcomeInfo[]. A top-level JSON object instead of an array
     * makes Gson fail.
     */
    @GET("welcome")
    Call<WelcomeInfo[]> getWelcomeImage();

    /**
     * The long is appended as a time query parameter, so each distinct value gives a distinct
     * request URL.
     */
    @GET("v3/domain.json")
    Call<WebConfig> getWebConfig(@Query("time") long time);

    @GET
    Call<JsonObject> getOriginalArticles(@Url String info);

    @GET
    Call<JsonArray> getOriginalArticlesArray(@Url String info);

    @GET("topic/{topicId}/first")
    Call<ArticleCommentInfo> getFirstComments(@Path(value = "topicId", encoded = false) String topicId);

    /**
     * commentId is percent-encoded like the other path values, because encoded defaults to false.
     */
    @GET("topic/{topicId}/next/{commentId}")
    Call<ArticleCommentInfo> getNextComments(@Path(value = "topicId", encoded = false) String topicId, @Path("commentId") String commentId);

    /**
     * Both declarations POST to "visitor" with no body parameter, so Retrofit sends an empty body.
     * Only the parsed result type differs.
     */
    @POST("visitor")
    Call<VidInfo> getVid();

    @POST("visitor")
    Call<JsonObject> initVid();

    @POST("suggests")
    Call<JsonObject> feedBack(@Body JsonObject info);

    /**
     * Arguments bind by name: ChannelId comes first here although {appId} precedes it in the path.
     */
    @GET("advert/{appId}/{ChannelId}/vipcbanner/list")
    Observable<List<BannerInfo>> getBannerAdvertInfo(@Path(value = "ChannelId", encoded = false) String ChannelId, @Path(value = "appId", encoded = false) String appId);

    /**
     * The argument order is channel, space, appId, unlike the appId/channel/space order of the
     * path.
     */
    @GET("advert/{appId}/{channel}/{space}")
    Observable<AdvertInfo> getAdvert(@Path(value = "channel", encoded = false) String channel,
                              @Path(value = "space", encoded = false) String space,
                              @Path(value = "appId", encoded = false) String appId);

    @FormUrlEncoded
    @POST("comment")
    Call<ArticleCallbackCommentInfo> sendArticleComment(@FieldMap HashMap<String, String> params);

    /**
     * Gson writes the request object as the JSON body, and the response is parsed as a JSON array
     * of UploadImageInfo.
     */
    @POST("file/community/image/token")
    Call<List<UploadImageInfo>> getUploadKey(@Body UploadImagesRequest body);

    @FormUrlEncoded
    @PUT("statistics/android")
    Call<StatisticsInfo> sendStatistics(@FieldMap HashMap<String, String> params);

    @POST("comment/{commentId}/wonderful")
    Call<JsonObject> articleCommentSupport(@Path(value = "commentId", encoded = false) String commentId, @Body JsonObject body);

    /**
     * Object values reach the form body through their toString form, since neither configured
     * converter supplies a string conversion.
     */
    @FormUrlEncoded
    @POST("comment/unread")
    Call<ArticleUnreadInfo> getArticleUnread(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("comment/mine/comments/first")
    Call<MessageInfo> getMineReplyFirst(@FieldMap ArrayMap<String, String> params);

    @FormUrlEncoded
    @POST("comment/mine/comments/next/{id}")
    Call<MessageInfo> getMineReplyNext(@Path(value = "id", encoded = false) String id, @FieldMap ArrayMap<String, String> params);

    @FormUrlEncoded
    @POST("comment/reply/comments/first")
    Call<MessageInfo> getOtherReplyFirst(@FieldMap ArrayMap<String, String> params);

    @FormUrlEncoded
    @POST("comment/reply/comments/next/{id}")
    Call<MessageInfo> getOtherReplyNext(@Path(value = "id", encoded = false) String id, @FieldMap ArrayMap<String, String> params);

    @GET("users/news")
    Observable<CircleMessageManagerInfo> checkRedPoint();

    /**
     * getBasketBallBetList parses issues/jclq into the same class, so one result type serves both
     * bet lists.
     */
    @GET("issues/jczq")
    Call<SoccerBetListInfo> getSoccerBetList();

    /**
     * Same path as getResultSport. Which one fits depends on whether that type's result is a JSON
     * object or an array, and a mismatch fails inside Gson.
     */
    @GET("lottery/{type}/date/{date}")
    Call<JsonObject> getResultSportDC(@Path(value = "type", encoded = false) String type, @Path(value = "date", encoded = false) String date);

    @GET("lottery/{type}/date/{date}")
    Call<JsonArray> getResultSport(@Path(value = "type", encoded = false) String type, @Path(value = "date", encoded = false) String date);

    /**
     * The "dcsfgg" segment is fixed, and the argument supplies only the date part.
     */
    @GET("lottery/dcsfgg/date/{time}")
    Call<SFGGInfo> getDCSFC(@Path(value = "time", encoded = false) String timestamp);

    /**
     * The values go out as type, pn and tid query parameters, and Retrofit leaves out any passed
     * as null.
     */
    @GET("Outer/GetHotList.action")
    Observable<BaseDataModel<NewsModel>> getDrHotListModel(@Query("type") String type, @Query("pn") String pn, @Query("tid") String tid);

    /**
     * A PUT with a JSON body, unlike the form-encoded PUTs above.
     */
    @PUT("sites/scores")
    Call<JsonObject> websiteScore(@Body JsonObject params);

    @GET("issues/jclq")
    Call<SoccerBetListInfo> getBasketBallBetList();

    /**
     * Chat, digit and sport lists share the CircleBasePostItemInfos result, so one parsed shape
     * serves all three feeds and their next pages.
     */
    @GET("chats")
    Observable<CircleBasePostItemInfos> getCircleChatPageOneData();

    @GET("chats/next/{chatId}")
    Observable<CircleBasePostItemInfos> getCircleChatNextPageData(@Path(value = "chatId", encoded = false) String id);

    @GET("solutions/digit")
    Observable<CircleBasePostItemInfos> getCirclePlanDigitPageOneData();

    @GET("solutions/digit/next/{planId}")
    Observable<CircleBasePostItemInfos> getCirclePlanDigitNextPageData(@Path(value = "planId", encoded = false) String planId);

    @GET("solutions/sport")
    Observable<CircleBasePostItemInfos> getCirclePlanSportPageOneData();

    @GET("solutions/sport/next/{planId}")
    Observable<CircleBasePostItemInfos> getCirclePlanSportNextPageData(@Path(value = "planId", encoded = false) String planId);

    /**
     * Pairs with getCircleMessageInfoNext, which takes the type again together with the last id.
     */
    @GET("notices/{type}")
    Observable<CircleMessageInfos> getCircleMessageInfo(@Path(value = "type", encoded = false) String type);

    @GET("notices/{type}/next/{id}")
    Observable<CircleMessageInfos> getCircleMessageInfoNext(@Path(value = "type", encoded = false) String type, @Path(value = "id", encoded = false) String id);

    @GET("ranks/main")
    Observable<CircleLeaderBoardInfos> getCircleLeaderBoardData();

    @GET("users/{uid}/info")
    Observable<CircleUserInfo> getCircleUserInfo(@Path("uid") String uid);

    /**
     * Unlike the id-paged lists, this rank list takes an int page number, which is written into
     * the path as text.
     */
    @GET("ranks/{type}/{time}/{page}")
    Observable<CircleNewChartBaseInfo> getCircleChartRankData(@Path("type") String type,@Path("time") String time, @Path("page") int page);

    @GET("comments/{postId}")
    Observable<CirclePostCommentInfos> getPostCommentInfo(@Path(value = "postId", encoded = false) String id);

    @GET("recommend/digit")
    Observable<CircleProRecommendInfos> getCircleProRecommendDigit();

    @GET("recommend/sport")
    Observable<CircleProRecommendInfos> getCircleProRecommendSport();

    /**
     * One next call serves both recommendation lists, so it takes only the plan id and no digit or
     * sport choice.
     */
    @GET("recommend/next/{planId}")
    Observable<CircleProRecommendInfos> getCircleProRecommendNext(@Path(value = "planId", encoded = false) String planId);

    @GET("comments/{postId}/next/{commentId}")
    Observable<CirclePostCommentInfos> getPostCommentInfoNext(@Path(value = "postId", encoded = false) String postId, @Path(value = "commentId", encoded = false) String commentId);

    /**
     * The chat sheet reuses the shared post list type. The sport and digit sheets below parse into
     * their own classes, CircleSheetPlanInfo and CircleSheetPlanDigitInfo.
     */
    @GET("users/{uid}/chats")
    Observable<CircleBasePostItemInfos> getCircleSheetChatFirst(@Path(value = "uid", encoded = false) String uid);

    @GET("users/{uid}/chats/next/{chatId}")
    Observable<CircleBasePostItemInfos> getCircleSheetChatNext(@Path(value = "uid", encoded = false) String uid, @Path(value = "chatId", encoded = false) String id);

    @GET("users/{uid}/solutions/sport")
    Observable<CircleSheetPlanInfo> getCircleSheetSportFirst(@Path(value = "uid", encoded = false) String uid);

    @GET("users/{uid}/solutions/sport/next/{lastId}")
    Observable<CircleSheetPlanInfo> getCircleSheetSportPlanNext(@Path(value = "uid", encoded = false) String uid, @Path(value = "lastId", encoded = false) String id);

    @GET("users/{uid}/solutions/digit")
    Observable<CircleSheetPlanDigitInfo> getCircleSheetDigitFirst(@Path(value = "uid", encoded = false) String uid);

    @GET("users/{uid}/solutions/digit/next/{lastId}")
    Observable<CircleSheetPlanDigitInfo> getCircleSheetDigitPlanNext(@Path(value = "uid", encoded = false) String uid, @Path(value = "lastId", encoded = false) String id);

    /**
     * The type segment picks the list, and the same FocusFansInfo result is used whatever type is
     * passed.
     */
    @GET("users/{uid}/{type}")
    Observable<FocusFansInfo> getFocusFansList(@Path(value = "uid", encoded = false) String uid, @Path(value = "type", encoded = false) String type);

    /**
     * The arguments are uid, lastId, type, while the path order is uid/type/lastId; binding is by
     * name.
     */
    @GET("users/{uid}/{type}/next/{lastId}")
    Observable<FocusFansInfo> getFocusFansNextList(@Path(value = "uid", encoded = false) String uid, @Path(value = "lastId", encoded = false) String lastid, @Path(value = "type", encoded = false) String type);

    /**
     * These PUTs carry no body parameter, so Retrofit sends an empty request body and the path
     * alone names the action and target.
     */
    @PUT("solutions/{id}/delete")
    Observable<CircleRequestInfo> deleteSolution(@Path(value = "id", encoded = false) String id);

    @PUT("chats/{id}/delete")
    Observable<CircleRequestInfo> deleteChat(@Path(value = "id", encoded = false) String id);

    @PUT("users/interests/{uid}")
    Observable<CircleRequestInfo> focus(@Path(value = "uid", encoded = false) String uid);

    @PUT("users/interests/{uid}/cancel")
    Observable<CircleRequestInfo> unFocus(@Path(value = "uid", encoded = false) String uid);

    /**
     * Gson writes the comment object as the JSON body.
     */
    @POST("comments/{postId}")
    Observable<CircleRequestInfo> sendComment(@Path(value = "postId", encoded = false) String postId, @Body CircleSendCommentInfo info);

    /**
     * The same class serves as both the request body and the parsed response.
     */
    @PUT("posts/{postId}/wonderful")
    Observable<CircleLikeRequestInfo> setCircleLike(@Path(value = "postId", encoded = false) String postId, @Body CircleLikeRequestInfo request);

    @GET("users/interests/recommend")
    Observable<List<CircleRecommendFocusInfo>> getRecommendFocus();

    @GET("betinfos/jczq/{date}")
    Observable<CircleMatchRecInfos> getCircleMatchRecInfo(@Path(value = "date", encoded = false) String date);

    @GET("users/interests/posts")
    Observable<CircleBasePostItemInfos> getMyFocusPlan();

    @GET("users/interests/posts/next/{postId}")
    Observable<CircleBasePostItemInfos> getMyFocusPlanNext(@Path(value = "postId", encoded = false) String postId);

    /**
     * Although declared as Object, the body is written by Gson from its runtime class, so any
     * solution type passed in keeps its fields.
     */
    @POST("solutions")
    Call<StatusInfo> sendSolution(@Body Object obj);

    /**
     * Chat and solution details both parse into CircleBasePostItemInfo.
     */
    @GET("chats/{chatId}")
    Observable<CircleBasePostItemInfo> getChatDetail(@Path(value = "chatId", encoded = false) String chatId);

    /**
     * Overloads: the one-argument form fetches the first page, and the two-argument form adds the
     * last id for the next one.
     */
    @GET("solutions/list/jczq/{issue}")
    Observable<CircleBasePostItemInfos> getSolutionList(@Path(value = "issue", encoded = false) String issue);

    @GET("solutions/list/jczq/{issue}/next/{lastId}")
    Observable<CircleBasePostItemInfos> getSolutionList(@Path(value = "issue", encoded = false) String issue, @Path(value = "lastId", encoded = false) String lastId);

    @GET("solutions/{id}")
    Observable<CircleBasePostItemInfo> getSolutionDetail(@Path(value = "id", encoded = false) String id);

    /**
     * Each basketball view is a separate request keyed by the same issue, and live, history and
     * analysis data each parse into their own class.
     */
    @GET("basketball/{issue}/live/app")
    Observable<MatchDetailBbLiveInfo> getLiveData(@Path(value = "issue", encoded = false) String issue);

    @GET("basketball/{issue}/history/app")
    Observable<MatchDetailBbHistoryInfo> getHistoryData(@Path(value = "issue", encoded = false) String issue);

    @GET("basketball/{issue}")
    Observable<MatchDetailBbAnalyseInfo> getAnalyseData(@Path(value = "issue", encoded = false) String issue);

    /**
     * These three parse into arrays, so a top-level JSON object instead of an array makes Gson
     * fail.
     */
    @GET("basketball/{issue}/odds/rfsf")
    Observable<MatchDetailBbRfsfInfo[]> getRfsfData(@Path(value = "issue", encoded = false) String issue);

    @GET("basketball/{issue}/odds/sf")
    Observable<MatchDetailBbSfInfo[]> getSfData(@Path(value = "issue", encoded = false) String issue);

    @GET("basketball/{issue}/odds/dxf")
    Observable<MatchDetailDxfInfo[]> getDxfData(@Path(value = "issue", encoded = false) String issue);

    /**
     * The int companyId is written into the path as text, adding one segment to the matching odds
     * path above.
     */
    @GET("basketball/{issue}/odds/rfsf/{companyId}")
    Observable<MatchDetailOddsRfsfInfo> getCompanyRfsfData(@Path(value = "issue", encoded = false) String issue, @Path(value = "companyId", encoded = false) int companyId);

    @GET("basketball/{issue}/odds/sf/{companyId}")
    Observable<MatchDetailOddsSfInfo> getCompanySfData(@Path(value = "issue", encoded = false) String issue, @Path(value = "companyId", encoded = false) int companyId);

    @GET("basketball/{issue}/odds/dxf/{companyId}")
    Observable<MatchDetailOddsDxfInfo> getCompanyDxfData(@Path(value = "issue", encoded = false) String issue, @Path(value = "companyId", encoded = false) int companyId);

    @GET("settings/keywords")
    Observable<SearchInfo> getSearchInfo();

    /**
     * Both body and response stay untyped JSON, and the type segment picks the target path.
     */
    @POST("gamble/solution/{type}")
    Call<JsonObject> savePlan(@Path(value = "type", encoded = false) String type, @Body JsonObject plans);

    /**
     * Same solutions/list family as getSolutionList, but with a variable type in place of the
     * fixed jczq, and returned as a Call.
     */
    @GET("solutions/list/{type}")
    Call<CircleBasePostItemInfos> getLotteryColectionList(@Path(value = "type", encoded = false) String type);

    @GET("solutions/list/{type}/next/{id}")
    Call<CircleBasePostItemInfos> getLotteryColectionNextList(@Path(value = "type", encoded = false) String type, @Path(value = "id", encoded = false) String id);

    @GET("issues/digit/{type}")
    Call<LotteryIssueInfo> getLotteryIssueInfo(@Path(value = "type", encoded = false) String type);

    /**
     * The numbers go as a JSON body under the lottery type's path, and the reply parses into
     * NumberLotteryCheckUpInfo.
     */
    @POST("lottery/{type}/checkup")
    Call<NumberLotteryCheckUpInfo> sendCheckUp(@Path(value = "type", encoded = false) String type, @Body JsonObject numbers);

    /**
     * Gson writes the ChatRequest as the JSON body, and the reply parses into StatusInfo.
     */
    @POST("chats")
    Call<StatusInfo> sendChat(@Body ChatRequest chatRequest);

    /**
     * Posts under file/main where getUploadKey uses file/community, and returns the same
     * UploadImageInfo list shape.
     */
    @POST("file/main/avatar/token")
    Call<List<UploadImageInfo>> getAvatarUploadKey(@Body UploadAvatarRequest uploadAvatarRequest);
}
