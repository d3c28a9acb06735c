/*
 * Declares the client's HTTP endpoints as a Retrofit service interface, so Retrofit can generate
 * the calls at runtime. Each method maps one path to a request type and a response type. Every
 * endpoint except the download is a POST whose annotated argument becomes the request body, and
 * whose reply is parsed into ResultBean, or ResultBean of ListBean for list endpoints. Each call
 * returns an RxJava Observable, so a caller must subscribe before the request is made and must
 * handle its result and errors there. The file download is the exception: a streamed GET to a
 * caller-supplied URL that returns the raw ResponseBody.
 */
package xyz.zenrino.libnet.http

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

import xyz.zenrino.libnet.http.bean.ListBean
import xyz.zenrino.libnet.http.bean.ResultBean
import xyz.zenrino.libnet.http.bean.course.CourseCollectReq
import xyz.zenrino.libnet.http.bean.course.CourseDetailReq
import xyz.zenrino.libnet.http.bean.course.CourseDetailRes
import xyz.zenrino.libnet.http.bean.course.CourseListReq
import xyz.zenrino.libnet.http.bean.course.CourseListRes
import xyz.zenrino.libnet.http.bean.course.CourseLiveReq
import xyz.zenrino.libnet.http.bean.course.CourseLiveRes
import xyz.zenrino.libnet.http.bean.course.CoursePayReq
import xyz.zenrino.libnet.http.bean.course.CoursePayRes
import xyz.zenrino.libnet.http.bean.course.CourseTypeListReq
import xyz.zenrino.libnet.http.bean.course.CourseTypeListRes
import xyz.zenrino.libnet.http.bean.course.CourseUserRoleReq
import xyz.zenrino.libnet.http.bean.course.CourseUserRoleRes
import xyz.zenrino.libnet.http.bean.custom.HighRequireReq
import xyz.zenrino.libnet.http.bean.custom.HighServiceReq
import xyz.zenrino.libnet.http.bean.custom.HighServiceRes
import xyz.zenrino.libnet.http.bean.login.LoginReq
import xyz.zenrino.libnet.http.bean.login.LoginRes
import xyz.zenrino.libnet.http.bean.login.LoginVerCodeReq
import xyz.zenrino.libnet.http.bean.login.RegRes
import xyz.zenrino.libnet.http.bean.login.VerCodeCheckRes
import xyz.zenrino.libnet.http.bean.login.req.ForgotPasswordReq
import xyz.zenrino.libnet.http.bean.login.req.RegisterReq
import xyz.zenrino.libnet.http.bean.login.req.VerCodeCheckReq
import xyz.zenrino.libnet.http.bean.match.MatchBlessingListReq
import xyz.zenrino.libnet.http.bean.match.MatchBlessingListRes
import xyz.zenrino.libnet.http.bean.match.MatchCollectReq
import xyz.zenrino.libnet.http.bean.match.MatchCustomAddReq
import xyz.zenrino.libnet.http.bean.match.MatchImageAddReq
import xyz.zenrino.libnet.http.bean.match.MatchImageListReq
import xyz.zenrino.libnet.http.bean.match.MatchImageListRes
import xyz.zenrino.libnet.http.bean.match.MatchJudgesDetailReq
import xyz.zenrino.libnet.http.bean.match.MatchJudgesDetailRes
import xyz.zenrino.libnet.http.bean.match.MatchJudgesIdReq
import xyz.zenrino.libnet.http.bean.match.MatchJudgesIdRes
import xyz.zenrino.libnet.http.bean.match.MatchJudgesListReq
import xyz.zenrino.libnet.http.bean.match.MatchJudgesListRes
import xyz.zenrino.libnet.http.bean.match.MatchListReq
import xyz.zenrino.libnet.http.bean.match.MatchListRes
import xyz.zenrino.libnet.http.bean.match.MatchMainReq
import xyz.zenrino.libnet.http.bean.match.MatchMainRes
import xyz.zenrino.libnet.http.bean.match.MatchPersonAssignInfoReq
import xyz.zenrino.libnet.http.bean.match.MatchPersonAssignInfoRes
import xyz.zenrino.libnet.http.bean.match.MatchPlayerListReq
import xyz.zenrino.libnet.http.bean.match.MatchPlayerListRes
import xyz.zenrino.libnet.http.bean.match.MatchRoomDetailReq
import xyz.zenrino.libnet.http.bean.match.MatchRoomDetailRes
import xyz.zenrino.libnet.http.bean.match.MatchRoundInfoReq
import xyz.zenrino.libnet.http.bean.match.MatchRoundInfoRes
import xyz.zenrino.libnet.http.bean.match.MatchScoreListReq
import xyz.zenrino.libnet.http.bean.match.MatchScoreListRes
import xyz.zenrino.libnet.http.bean.match.MatchScoreReq
import xyz.zenrino.libnet.http.bean.match.MatchSignInReq
import xyz.zenrino.libnet.http.bean.match.MatchSignInRes
import xyz.zenrino.libnet.http.bean.match.MatchSignUpAddReq
import xyz.zenrino.libnet.http.bean.match.MatchSignUpCheckReq
import xyz.zenrino.libnet.http.bean.match.MatchSignUpContentReq
import xyz.zenrino.libnet.http.bean.match.MatchSignUpContentRes
import xyz.zenrino.libnet.http.bean.match.MatchSignUpListReq
import xyz.zenrino.libnet.http.bean.match.MatchSignUpListRes
import xyz.zenrino.libnet.http.bean.match.MatchUserInfoReq
import xyz.zenrino.libnet.http.bean.match.MatchUserInfoRes
import xyz.zenrino.libnet.http.bean.match.MatchUserListReq
import xyz.zenrino.libnet.http.bean.match.MatchUserListRes
import xyz.zenrino.libnet.http.bean.match.MatchUserNextReq
import xyz.zenrino.libnet.http.bean.match.MatchUserNextRes
import xyz.zenrino.libnet.http.bean.match.MatchUserNowInviteReq
import xyz.zenrino.libnet.http.bean.match.MatchUserNowReq
import xyz.zenrino.libnet.http.bean.match.MatchUserNowRes
import xyz.zenrino.libnet.http.bean.match.MatchUserSortReq
import xyz.zenrino.libnet.http.bean.match.MatchUserSortRes
import xyz.zenrino.libnet.http.bean.match.MatchUserSortUpdateReq
import xyz.zenrino.libnet.http.bean.match.MatchUserStatusRes
import xyz.zenrino.libnet.http.bean.match.MatchUserStatusUpdateReq
import xyz.zenrino.libnet.http.bean.match.MatchUserVideoUrlReq
import xyz.zenrino.libnet.http.bean.match.MatchUserVideoUrlRes
import xyz.zenrino.libnet.http.bean.match.MatchVideoAddReq
import xyz.zenrino.libnet.http.bean.match.MatchuserStatusReq
import xyz.zenrino.libnet.http.bean.middle.MiddleHomeBannerReq
import xyz.zenrino.libnet.http.bean.middle.MiddleHomeBannerRes
import xyz.zenrino.libnet.http.bean.middle.MiddleHomeReq
import xyz.zenrino.libnet.http.bean.middle.MiddleHomeRes
import xyz.zenrino.libnet.http.bean.mine.HistoryOrderListReq
import xyz.zenrino.libnet.http.bean.mine.HistoryOrderListRes
import xyz.zenrino.libnet.http.bean.mine.MyCollectProductListRes
import xyz.zenrino.libnet.http.bean.mine.MyCollectProductReq
import xyz.zenrino.libnet.http.bean.mine.MyCourseListReq
import xyz.zenrino.libnet.http.bean.mine.MyCourseListRes
import xyz.zenrino.libnet.http.bean.mine.MyECertListReq
import xyz.zenrino.libnet.http.bean.mine.MyECertListRes
import xyz.zenrino.libnet.http.bean.mine.MyMatchListReq
import xyz.zenrino.libnet.http.bean.mine.MyMatchListRes
import xyz.zenrino.libnet.http.bean.mine.MyMatchUserAddReq
import xyz.zenrino.libnet.http.bean.mine.MyMatchUserDelReq
import xyz.zenrino.libnet.http.bean.mine.MyMatchUserListReq
import xyz.zenrino.libnet.http.bean.mine.MyMatchUserListRes
import xyz.zenrino.libnet.http.bean.mine.MyMatchUserUpdateReq
import xyz.zenrino.libnet.http.bean.mine.MyMessageDetailReq
import xyz.zenrino.libnet.http.bean.mine.MyMessageDetailRes
import xyz.zenrino.libnet.http.bean.mine.MyMessageListReq
import xyz.zenrino.libnet.http.bean.mine.MyMessageListRes
import xyz.zenrino.libnet.http.bean.mine.MyMoneyApplyReq
import xyz.zenrino.libnet.http.bean.mine.MyPasswordUpdateReq
import xyz.zenrino.libnet.http.bean.mine.MySessionMessageAddReq
import xyz.zenrino.libnet.http.bean.mine.MyStarJuniorListReq
import xyz.zenrino.libnet.http.bean.mine.MyStarJuniorListRes
import xyz.zenrino.libnet.http.bean.mine.MyStarMemberListReq
import xyz.zenrino.libnet.http.bean.mine.MyStarMemberListRes
import xyz.zenrino.libnet.http.bean.mine.MyStarMoneyApproveHistoryReq
import xyz.zenrino.libnet.http.bean.mine.MyStarMoneyApproveHistoryRes
import xyz.zenrino.libnet.http.bean.mine.MyStarOrderListReq
import xyz.zenrino.libnet.http.bean.mine.MyStarOrderListRes
import xyz.zenrino.libnet.http.bean.mine.MyStarOwnRes
import xyz.zenrino.libnet.http.bean.mine.MySuccessListReq
import xyz.zenrino.libnet.http.bean.mine.MySuccessListRes
import xyz.zenrino.libnet.http.bean.mine.MyTestListReq
import xyz.zenrino.libnet.http.bean.mine.MyTestListRes
import xyz.zenrino.libnet.http.bean.mine.MyTestRecordAddReq
import xyz.zenrino.libnet.http.bean.mine.MyTestRecordAddRes
import xyz.zenrino.libnet.http.bean.mine.MyUserInfoRes
import xyz.zenrino.libnet.http.bean.mine.MyUserUpdateReq
import xyz.zenrino.libnet.http.bean.mine.OrderCancelReq
import xyz.zenrino.libnet.http.bean.moonlight.CommodityDetailReq
import xyz.zenrino.libnet.http.bean.moonlight.CommodityDetailRes
import xyz.zenrino.libnet.http.bean.moonlight.CompetitionVideoListReq
import xyz.zenrino.libnet.http.bean.moonlight.CompetitionVideoListRes
import xyz.zenrino.libnet.http.bean.moonlight.IsCollectReq
import xyz.zenrino.libnet.http.bean.moonlight.JoinShoppingCartReq
import xyz.zenrino.libnet.http.bean.moonlight.PayNotifyReq
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressAddReq
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressDeleteReq
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressDetailReq
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressDetailRes
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressEdReq
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressListRes
import xyz.zenrino.libnet.http.bean.moonlight.ShopBannerListRes
import xyz.zenrino.libnet.http.bean.moonlight.ShopBuyReq
import xyz.zenrino.libnet.http.bean.moonlight.ShopBuyRes
import xyz.zenrino.libnet.http.bean.moonlight.ShopOrderSubmitReq
import xyz.zenrino.libnet.http.bean.moonlight.ShopOrderSubmitRes
import xyz.zenrino.libnet.http.bean.moonlight.ShopProductListReq
import xyz.zenrino.libnet.http.bean.moonlight.ShopProductListRes
import xyz.zenrino.libnet.http.bean.moonlight.ShopPurchaseListRes
import xyz.zenrino.libnet.http.bean.moonlight.ShopPurchaseSelReq
import xyz.zenrino.libnet.http.bean.moonlight.ShopTypeListRes
import xyz.zenrino.libnet.http.bean.moonlight.ToolPayReq
import xyz.zenrino.libnet.http.bean.moonlight.ToolPayRes
import xyz.zenrino.libnet.http.bean.star.StarEnvoyAddReq
import xyz.zenrino.libnet.http.bean.star.StarEnvoyDetailReq
import xyz.zenrino.libnet.http.bean.star.StarEnvoyDetailRes
import xyz.zenrino.libnet.http.bean.star.StarEnvoyReq
import xyz.zenrino.libnet.http.bean.star.StarEnvoyRes
import xyz.zenrino.libnet.http.bean.star.StarShiningDetailReq
import xyz.zenrino.libnet.http.bean.star.StarShiningDetailRes
import xyz.zenrino.libnet.http.bean.star.StarShiningReq
import xyz.zenrino.libnet.http.bean.star.StarShiningRes
import xyz.zenrino.libnet.http.bean.star.StarTeacherCourseListReq
import xyz.zenrino.libnet.http.bean.star.StarTeacherCourseListRes
import xyz.zenrino.libnet.http.bean.system.DictReq
import xyz.zenrino.libnet.http.bean.system.DictRes
import xyz.zenrino.libnet.http.bean.system.FileUploadRes
import xyz.zenrino.libnet.http.bean.system.PayReq
import xyz.zenrino.libnet.http.bean.system.PayRes
import xyz.zenrino.libnet.http.bean.system.RegionTreeRes
import xyz.zenrino.libnet.http.bean.system.ToolUserSigReq
import xyz.zenrino.libnet.http.bean.system.ToolUserSigRes
import xyz.zenrino.libnet.http.bean.team.TeamDetailReq
import xyz.zenrino.libnet.http.bean.team.TeamDetailRes
import xyz.zenrino.libnet.http.bean.team.TeamImageAddReq
import xyz.zenrino.libnet.http.bean.team.TeamImageListReq
import xyz.zenrino.libnet.http.bean.team.TeamImageListRes
import xyz.zenrino.libnet.http.bean.team.TeamListReq
import xyz.zenrino.libnet.http.bean.team.TeamListRes
import xyz.zenrino.libnet.http.bean.team.TeamMemberAddReq
import xyz.zenrino.libnet.http.bean.team.TeamPunchAddReq

interface HttpApi {
    /**
     * 获取用户签名
     */
    @POST("tool/userSig")
    fun toolUserSig(@Body req: ToolUserSigReq): Observable<ResultBean<ToolUserSigRes>>

    /**
     * 登录获取验证码接口
     */
    @POST("app/user/vercode")
    fun verCode(@Body req: LoginVerCodeReq): Observable<ResultBean<Any?>>

    /**
     * 登录接口
     */
    @POST("app/user/login")
    fun login(@Body req: LoginReq): Observable<ResultBean<LoginRes>>

    /**
     * 注册接口
     */
    @POST("app/user/register")
    fun register(@Body req: RegisterReq): Observable<ResultBean<RegRes>>

    /**
     * 验证码校验
     */
    @POST("app/user/vercode/check")
    fun verCodeCheck(@Body req: VerCodeCheckReq): Observable<ResultBean<VerCodeCheckRes>>

    /**
     * 忘记密码
     */
    @POST("app/user/password/forget")
    fun forgotPassword(@Body req: ForgotPasswordReq): Observable<ResultBean<Any?>>

    /**
     * 获取地区树
     */
    @POST("app/system/region/tree")
    fun regionTree(): Observable<ResultBean<RegionTreeRes>>

    /**
     * 文件上传
     */
    @Multipart
    @POST("app/tool/file/upload")
    fun fileUpload(
        @Part part: MultipartBody.Part,
        @Part("typeCode") typeCode: RequestBody
    ): Observable<ResultBean<FileUploadRes>>

    /**
     * 支付
     */
    @POST("app/tool/pay")
    fun pay(@Body req: PayReq): Observable<ResultBean<PayRes>>

    /**
     * 修改密码
     */
    @POST("app/my/password/update")
    fun myPasswordUpdate(@Body req: MyPasswordUpdateReq): Observable<ResultBean<Any?>>

    /**
     * 系统字典参数
     */
    @POST("app/system/dict/list")
    fun dictList(@Body req: DictReq): Observable<ResultBean<ListBean<DictRes>>>

    /**
     * 修改用户信息
     */
    @POST("app/my/user/update")
    fun myUserUpdate(@Body req: MyUserUpdateReq): Observable<ResultBean<Any?>>

    /**
     * 当前用户信息
     */
    @POST("app/my/user/info")
    fun myUserInfo(): Observable<ResultBean<MyUserInfoRes>>

    /**
     * 首页接口
     */
    @POST("app/home")
    fun middleHome(@Body req: MiddleHomeReq): Observable<ResultBean<MiddleHomeRes>>

    /**
     * 首页Banner接口
     */
    @POST("app/home/banner/list")
    fun middleHomeBanner(@Body req: MiddleHomeBannerReq): Observable<ResultBean<ListBean<MiddleHomeBannerRes>>>

    /**
     * 获取课程列表
     */
    @POST("app/course/list")
    fun courseList(@Body req: CourseListReq): Observable<ResultBean<ListBean<CourseListRes>>>

    /**
     * 课程分类列表
     */
    @POST("app/course/type/list")
    fun courseTypeList(@Body req: CourseTypeListReq): Observable<ResultBean<ListBean<CourseTypeListRes>>>

    /**
     * 课程详情接口
     */
    @POST("app/course/detail")
    fun courseDetail(@Body req: CourseDetailReq): Observable<ResultBean<CourseDetailRes>>

    /**
     * 课程直播状态查询
     */
    @POST("app/course/live")
    fun courseLive(@Body req: CourseLiveReq): Observable<ResultBean<CourseLiveRes>>

    /**
     * 课程支付
     */
    @POST("app/course/pay")
    fun coursePay(@Body req: CoursePayReq): Observable<ResultBean<CoursePayRes>>

    /**
     * 课程角色查询
     */
    @POST("app/course/live/user/role")
    fun courseUserRole(@Body req: CourseUserRoleReq): Observable<ResultBean<CourseUserRoleRes>>

    /**
     * 课程收藏
     */
    @POST("app/course/collect")
    fun courseCollect(@Body req: CourseCollectReq): Observable<ResultBean<Any?>>

    /**
     * 服务需求添加
     */
    @POST("app/course/high/require/add")
    fun highRequireAdd(@Body req: HighRequireReq): Observable<ResultBean<Any?>>

    /**
     * 服务需求列表
     */
    @POST("app/course/high/require/list")
    fun highServiceList(@Body req: HighServiceReq): Observable<ResultBean<ListBean<HighServiceRes>>>

    /**
     * 我的课程列表
     */
    @POST("app/my/course/list")
    fun myCourseList(@Body req: MyCourseListReq): Observable<ResultBean<ListBean<MyCourseListRes>>>

    /**
     * 历史订单列表
     */
    @POST("app/shop/order/history/list")
    fun historyOrderList(@Body req: HistoryOrderListReq): Observable<ResultBean<ListBean<HistoryOrderListRes>>>

    /**
     * 赛事详情
     */
    @POST("app/match/detail")
    fun matchDetail(@Body req: MatchMainReq): Observable<ResultBean<MatchMainRes>>

    /**
     * 我的比赛列表
     */
    @POST("app/my/match/list")
    fun myMatchList(@Body req: MyMatchListReq): Observable<ResultBean<ListBean<MyMatchListRes>>>

    /**
     * 赛事列表
     */
    @POST("app/match/list")
    fun matchList(@Body req: MatchListReq): Observable<ResultBean<ListBean<MatchListRes>>>

    /**
     * 赛事用户列表
     */
    @POST("app/match/user/list")
    fun matchUserList(@Body req: MatchUserListReq): Observable<ResultBean<ListBean<MatchUserListRes>>>

    /**
     * 赛事用户排名
     */
    @POST("app/match/user/sort")
    fun matchUserSort(@Body req: MatchUserSortReq): Observable<ResultBean<MatchUserSortRes>>

    /**
     * 赛事用户排名更新
     */
    @POST("app/match/user/sort/update")
    fun matchUserSortUpdate(@Body req: MatchUserSortUpdateReq): Observable<ResultBean<Any?>>

    /**
     * 赛事收藏
     */
    @POST("app/match/collect")
    fun matchCollect(@Body req: MatchCollectReq): Observable<ResultBean<Any?>>

    /**
     * 赛事评委列表
     */
    @POST("app/match/judges/list")
    fun matchJudgesList(@Body req: MatchJudgesListReq): Observable<ResultBean<ListBean<MatchJudgesListRes>>>

    /**
     * 评委详情
     */
    @POST("app/match/judges/detail")
    fun matchJudgesDetail(@Body req: MatchJudgesDetailReq): Observable<ResultBean<MatchJudgesDetailRes>>

    /**
     * 获取评委ID
     */
    @POST("app/match/user/get/judges/id")
    fun matchGetJudgesId(@Body req: MatchJudgesIdReq): Observable<ResultBean<MatchJudgesIdRes>>

    /**
     * 评委祝福列表
     */
    @POST("app/match/judges/blessing/list")
    fun matchBlessingList(@Body req: MatchBlessingListReq): Observable<ResultBean<ListBean<MatchBlessingListRes>>>

    /**
     * 评委比赛评分
     */
    @POST("app/match/judges/play/score")
    fun matchPlayScore(@Body req: MatchScoreReq): Observable<ResultBean<Any?>>

    /**
     * 赛事用户信息
     */
    @POST("app/match/user/info")
    fun matchUserStatus(@Body req: MatchUserInfoReq): Observable<ResultBean<MatchUserInfoRes>>

    /**
     * 用户状态更新
     */
    @POST("app/match/user/status/update")
    fun matchUserStatusUpdate(@Body req: MatchUserStatusUpdateReq): Observable<ResultBean<Any?>>

    /**
     * 视频添加接口
     */
    @POST("app/match/video/add")
    fun matchVideoAdd(@Body req: MatchVideoAddReq): Observable<ResultBean<Any?>>

    /**
     * 赛事直播间详情
     */
    @POST("app/match/room/detail")
    fun matchRoomDetail(@Body req: MatchRoomDetailReq): Observable<ResultBean<MatchRoomDetailRes>>

    /**
     * 发起视频邀请
     */
    @POST("app/match/user/now/invite")
    fun matchUserNowInvite(@Body req: MatchUserNowInviteReq): Observable<ResultBean<Any?>>

    /**
     * 赛事用户状态
     */
    @POST("app/match/user/status")
    fun matchUserStatus(@Body req: MatchuserStatusReq): Observable<ResultBean<MatchUserStatusRes>>

    /**
     * 赛事用户视频地址
     */
    @POST("app/match/user/video/url")
    fun matchUserVideoUrl(@Body req: MatchUserVideoUrlReq): Observable<ResultBean<MatchUserVideoUrlRes>>

    /**
     * 赛事用户当前轮次用户
     */
    @POST("app/match/user/now")
    fun matchUserNow(@Body req: MatchUserNowReq): Observable<ResultBean<MatchUserNowRes>>

    /**
     * 赛事用户当前轮次下个
     */
    @POST("app/match/user/next")
    fun matchUserNext(@Body req: MatchUserNextReq): Observable<ResultBean<MatchUserNextRes>>

    /**
     * 赛事选手资料
     */
    @POST("app/match/person/assign/info")
    fun matchPersonAssignInfo(@Body req: MatchPersonAssignInfoReq): Observable<ResultBean<MatchPersonAssignInfoRes>>

    /**
     * 赛事比赛信息
     */
    @POST("app/match/round/info")
    fun matchRoundInfo(@Body req: MatchRoundInfoReq): Observable<ResultBean<MatchRoundInfoRes>>

    /**
     * 赛事评分列表
     */
    @POST("app/match/score/list")
    fun matchScoreList(@Body req: MatchScoreListReq): Observable<ResultBean<ListBean<MatchScoreListRes>>>

    /**
     * 赛事签到
     */
    @POST("app/match/sign/in")
    fun matchSignIn(@Body req: MatchSignInReq): Observable<ResultBean<MatchSignInRes>>

    /**
     * 信息确认签到
     */
    @POST("app/match/user/info/sign/in")
    fun matchUserInfoSignIn(@Body req: MatchUserInfoReq): Observable<ResultBean<MatchUserInfoRes>>

    /**
     * 赛事签到用户列表
     */
    @POST("app/match/sign/in/user/list")
    fun matchPlayerList(@Body req: MatchPlayerListReq): Observable<ResultBean<ListBean<MatchPlayerListRes>>>

    /**
     * 主办方申请赛事
     */
    @POST("app/match/host/apply")
    fun matchCustomAdd(@Body req: MatchCustomAddReq): Observable<ResultBean<Any?>>

    /**
     * 赛事照片添加
     */
    @POST("app/match/image/add")
    fun matchImageAdd(@Body req: MatchImageAddReq): Observable<ResultBean<Any?>>

    /**
     * 赛事照片列表
     */
    @POST("app/match/image/list")
    fun matchImageList(@Body req: MatchImageListReq): Observable<ResultBean<ListBean<MatchImageListRes>>>

    /**
     * 赛事报名列表
     */
    @POST("app/match/sign/up/list")
    fun matchSignUpList(@Body req: MatchSignUpListReq): Observable<ResultBean<ListBean<MatchSignUpListRes>>>

    /**
     * 赛事报名内容
     */
    @POST("app/match/sign/up/content")
    fun matchSignUpContent(@Body req: MatchSignUpContentReq): Observable<ResultBean<MatchSignUpContentRes>>

    /**
     * 赛事报名内容编辑保存
     */
    @POST("app/match/sign/up/add")
    fun matchSignUpAdd(@Body req: MatchSignUpAddReq): Observable<ResultBean<Any?>>

    /**
     * 赛事报名内容验证
     */
    @POST("app/match/sign/up/check")
    fun matchSignUpCheck(@Body req: MatchSignUpCheckReq): Observable<ResultBean<Any?>>

    /**
     * 商城Banner列表
     */
    @POST("app/shop/banner/list")
    fun shopBannerList(): Observable<ResultBean<ListBean<ShopBannerListRes>>>

    /**
     * 商品类型
     */
    @POST("app/shop/type/list")
    fun shopTypeList(): Observable<ResultBean<ListBean<ShopTypeListRes>>>

    /**
     * 商品列表
     */
    @POST("app/shop/product/list")
    fun shopProductList(@Body req: ShopProductListReq): Observable<ResultBean<ListBean<ShopProductListRes>>>

    /**
     * 加入购物车
     */
    @POST("app/shop/purchase/join")
    fun joinShoppingCart(@Body req: JoinShoppingCartReq): Observable<ResultBean<Any?>>

    /**
     * 购物车清单
     */
    @POST("app/shop/purchase/list")
    fun purchaseList(): Observable<ResultBean<ShopPurchaseListRes>>

    /**
     * 删除购物车
     */
    @POST("app/shop/purchase/delete")
    fun shopPurchaseDel(@Body req: ShopPurchaseSelReq): Observable<ResultBean<Any?>>

    /**
     * 购物车选择
     */
    @POST("app/shop/purchase/select")
    fun shopPurchaseSel(@Body req: ShopPurchaseSelReq): Observable<ResultBean<Any?>>

    /**
     * 收货地址列表
     */
    @POST("app/shop/receiver/address/list")
    fun shopAddressList(): Observable<ResultBean<ListBean<ShopAddressListRes>>>

    /**
     * 收货地址添加
     */
    @POST("app/shop/receiver/address/add")
    fun shopAddressAdd(@Body req: ShopAddressAddReq): Observable<ResultBean<Any?>>

    /**
     * 收货地址更新
     */
    @POST("app/shop/receiver/address/update")
    fun shopAddressEd(@Body req: ShopAddressEdReq): Observable<ResultBean<Any?>>

    /**
     * 收货地址删除
     */
    @POST("app/shop/receiver/address/delete")
    fun shopAddressDelete(@Body req: ShopAddressDeleteReq): Observable<ResultBean<Any?>>

    /**
     * 收货地址详情
     */
    @POST("app/shop/receiver/address/detail")
    fun shopAddressDetail(@Body req: ShopAddressDetailReq): Observable<ResultBean<ShopAddressDetailRes>>

    /**
     * 立即购买
     */
    @POST("app/shop/purchase/now/buy")
    fun shopBuy(@Body req: ShopBuyReq): Observable<ResultBean<ShopBuyRes>>

    /**
     * 订单预览
     */
    @POST("app/shop/purchase/order/review")
    fun shopOrder(): Observable<ResultBean<ShopBuyRes>>

    /**
     * 结算/下单
     */
    @POST("app/shop/purchase/order/submit")
    fun shopOrderSubmit(@Body req: ShopOrderSubmitReq): Observable<ResultBean<ShopOrderSubmitRes>>

    /**
     * 取消订单
     */
    @POST("app/shop/order/cancel")
    fun shopOrderCancel(@Body req: OrderCancelReq): Observable<ResultBean<Any?>>

    /**
     * 支付回调接口
     */
    @POST("app/payment/notify")
    fun payNotify(@Body req: PayNotifyReq): Observable<ResultBean<Int>>

    /**
     * 优秀选手列表
     */
    @POST("app/match/best/user/list")
    fun starShiningList(@Body req: StarShiningReq): Observable<ResultBean<ListBean<StarShiningRes>>>

    /**
     * 优秀选手详情
     */
    @POST("app/match/best/user/detail")
    fun starShiningDetail(@Body req: StarShiningDetailReq): Observable<ResultBean<StarShiningDetailRes>>

    /**
     * 星探列表
     */
    @POST("app/market/star/user/list")
    fun starEnvoyList(@Body req: StarEnvoyReq): Observable<ResultBean<ListBean<StarEnvoyRes>>>

    /**
     * 星探详情
     */
    @POST("app/market/star/user/detail")
    fun starEnvoyDetail(@Body req: StarEnvoyDetailReq): Observable<ResultBean<StarEnvoyDetailRes>>

    /**
     * 注册星探
     */
    @POST("app/market/star/add")
    fun starEnvoyAdd(@Body req: StarEnvoyAddReq): Observable<ResultBean<Any?>>

    /**
     * 协会成员添加
     */
    @POST("app/association/member/add")
    fun teamMemberAdd(@Body req: TeamMemberAddReq): Observable<ResultBean<Any?>>

    /**
     * 协会列表
     */
    @POST("app/association/list")
    fun teamList(@Body req: TeamListReq): Observable<ResultBean<ListBean<TeamListRes>>>

    /**
     * 协会详情
     */
    @POST("app/association/detail")
    fun teamDetail(@Body req: TeamDetailReq): Observable<ResultBean<TeamDetailRes>>

    /**
     * 打卡
     */
    @POST("app/association/punch/record/add")
    fun teamPunchAdd(@Body req: TeamPunchAddReq): Observable<ResultBean<Any?>>

    /**
     * 协会图片添加
     */
    @POST("app/association/image/add")
    fun teamImageAdd(@Body req: TeamImageAddReq): Observable<ResultBean<Any?>>

    /**
     * 协会图片列表
     */
    @POST("app/association/image/list")
    fun teamImageList(@Body req: TeamImageListReq): Observable<ResultBean<ListBean<TeamImageListRes>>>

    /**
     * 我的收藏列表
     */
    @POST("app/product/collect/list")
    fun myCollectProductList(@Body req: MyCollectProductReq): Observable<ResultBean<ListBean<MyCollectProductListRes>>>

    /**
     * 我的私信列表
     */
    @POST("app/my/message/list")
    fun myMessageList(@Body req: MyMessageListReq): Observable<ResultBean<ListBean<MyMessageListRes>>>

    /**
     * 修改收藏状态
     */
    @POST("app/product/collect/modify")
    fun isCollect(@Body req: IsCollectReq): Observable<ResultBean<Any?>>

    /**
     * 视频详情
     */
    @POST("app/moonbeam/play/video/detail")
    fun commodityDetail(@Body req: CommodityDetailReq): Observable<ResultBean<CommodityDetailRes>>

    /**
     * 视频列表
     */
    @POST("app/moonbeam/play/video/list")
    fun competitionVideoList(@Body req: CompetitionVideoListReq): Observable<ResultBean<ListBean<CompetitionVideoListRes>>>

    /**
     * 发起会话消息
     */
    @POST("app/my/session/message/add")
    fun mySessionMessageAdd(@Body req: MySessionMessageAddReq): Observable<ResultBean<Any?>>

    /**
     * 私信通信记录
     */
    @POST("app/my/message/detail")
    fun myMessageDetail(@Body req: MyMessageDetailReq): Observable<ResultBean<ListBean<MyMessageDetailRes>>>

    /**
     * 星探成员关联列表
     */
    @POST("app/market/member/relation/list")
    fun memberRelationList(@Body req: MyStarMemberListReq): Observable<ResultBean<ListBean<MyStarMemberListRes>>>

    /**
     * 星探下级列表
     */
    @POST("app/market/star/junior/list")
    fun starJuniorList(@Body req: MyStarJuniorListReq): Observable<ResultBean<ListBean<MyStarJuniorListRes>>>

    /**
     * 星探成单记录
     */
    @POST("app/market/star/successful/list")
    fun starSuccessList(@Body req: MySuccessListReq): Observable<ResultBean<ListBean<MySuccessListRes>>>

    /**
     * 星探订单关联
     */
    @POST("app/market/order/relation/list")
    fun orderRelationList(@Body req: MyStarOrderListReq): Observable<ResultBean<ListBean<MyStarOrderListRes>>>

    /**
     * 星探佣金申请
     */
    @POST("app/star/money/apply/deposit")
    fun starMoneyApply(@Body req: MyMoneyApplyReq): Observable<ResultBean<Any?>>

    /**
     * 佣金申请历史
     */
    @POST("app/star/money/approve/histoy")
    fun starMoneyApproveHistory(@Body req: MyStarMoneyApproveHistoryReq): Observable<ResultBean<ListBean<MyStarMoneyApproveHistoryRes>>>

    /**
     * 当前用户的星探信息
     */
    @POST("app/market/star/own/list")
    fun starOwn(): Observable<ResultBean<MyStarOwnRes>>

    /**
     * 工具支付
     */
    @POST("app/tool/pay")
    fun toolPay(@Body req: ToolPayReq): Observable<ResultBean<ToolPayRes>>

    /**
     * 教师课程列表
     */
    @POST("app/course/teacher/list")
    fun starTeacherCourseList(@Body req: StarTeacherCourseListReq): Observable<ResultBean<ListBean<StarTeacherCourseListRes>>>

    /*************系统接口*************/

    /**
     * 文件下载
     */
    @Streaming
    @GET
    fun download(@Url url: String?): Observable<ResponseBody>

    /*************我的对战*************/
    /**
     * 我的比赛用户列表
     */
    @POST("app/my/match/user/list")
    fun myMatchUserList(@Body req: MyMatchUserListReq):
            Observable<ResultBean<ListBean<MyMatchUserListRes>>>

    /**
     * 我的比赛用户修改
     */
    @POST("app/my/match/user/update")
    fun myMatchUserUpdate(@Body req: MyMatchUserUpdateReq): Observable<ResultBean<Any?>>

    /**
     * 我的比赛用户添加、选手
     */
    @POST("app/my/match/user/add")
    fun myMatchUserAdd(@Body req: MyMatchUserAddReq): Observable<ResultBean<Any?>>

    /**
     * 我的比赛用户删除
     */
    @POST("app/my/match/user/delete")
    fun myMatchUserDelete(@Body req: MyMatchUserDelReq): Observable<ResultBean<Any?>>

    /*************我的模考*************/
    /**
     * 我的问题记录列表
     */
    @POST("app/my/question/record/list")
    fun myTestList(@Body req: MyTestListReq):
            Observable<ResultBean<ListBean<MyTestListRes>>>

    /**
     * 我的问题记录添加
     */
    @POST("app/my/question/record/add")
    fun myQuestionRecordAdd(@Body req: MyTestRecordAddReq):
            Observable<ResultBean<MyTestRecordAddRes>>

    /*************我的证书*************/
    /**
     * 我的证书列表
     */
    @POST("app/my/certificate/list")
    fun myECertList(@Body req: MyECertListReq):
            Observable<ResultBean<ListBean<MyECertListRes>>>
}
