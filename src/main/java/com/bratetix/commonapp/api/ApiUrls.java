/*
 * Holds the app's server addresses and endpoint path constants, plus helpers that turn relative
 * paths into image, avatar and H5 page addresses. The mutable host fields start from the
 * ServerConfig.useTestServer choice. loadHostConfig then overwrites them: it runs from the static
 * initializer and can be called again later. In production it takes per-host overrides from
 * HostCache. Every image helper reads imgHost at call time, so a later loadHostConfig call changes
 * what they return. The H5 page builders share one loop that joins RequestParam entries into a
 * query string, and they return a path with no host, leaving the base address to the caller.
 */
package com.bratetix.commonapp.api;

import android.content.Context;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.host.HostCache;

import java.util.ArrayList;

import lib.okhttp.simple.RequestParam;
import lib.util.DateUtil;
import lib.util.StringUtil;

/**
 * Every member is static and the class holds no instance state, so the host fields below are
 * shared process-wide and any reassignment is seen by all later callers.
 */
public class ApiUrls {

	//域名
	public static String webBaseUrl = ServerConfig.useTestServer ? "http://staging.example/" : "http://production.example/";//web域名
	/**
	 * Base for list requests. When a cached list_host is present, loadHostConfig rebuilds this
	 * with a trailing slash so path constants can be appended directly, as with the default.
	 */
	public static String listBaseUrl = ServerConfig.useTestServer ? "http://staging.example/" : "http://production.example/";//列表域名
	/**
	 * Has no trailing slash because each image helper below begins its folder with a slash; a
	 * trailing slash here would double it in every built address.
	 */
	public static String imgHost = ServerConfig.useTestServer ? "http://staging.example" : "http://production.example";//图片域名
	/**
	 * Main websocket address. In production loadHostConfig replaces it with the cached 1v1 socket
	 * when one exists, and the voice, rtc and secret sockets fall back to whatever it ends up
	 * holding.
	 */
	public static String wsHost = ServerConfig.useTestServer ? "ws://staging.example:19363" : "ws://production.example:19363";//websocket域名
	public static String wsVoiceHost = ServerConfig.useTestServer ? "ws://staging.example:19363" : "ws://production.example:19363";//语音直播websocket域名
	/**
	 * The test branch of loadHostConfig does not assign this field, wsSecretUrl or rtcHost, so on
	 * the test server all three keep their initializer values.
	 */
	public static String wsHost1v1 = ServerConfig.useTestServer ? "ws://staging.example:19363" : "ws://production.example:19363";//websocket域名1v1
	public static String wsSecretUrl = ServerConfig.useTestServer ? "ws://staging.example:19363" : "ws://production.example:19363";//悄悄话域名
	public static String rtcHost = !ServerConfig.useTestServer ? "ws://production.example:19363" : "ws://staging.example:19363";//rtc
	/**
	 * A bare host name with no scheme, unlike the other hosts, so callers must not treat it as a
	 * full address.
	 */
	public static String imHost = ServerConfig.useTestServer ? "messaging.example" : "production.example";//im域名
	public static String roomShareHost = !ServerConfig.useTestServer ? "http://production.example" : "http://staging.example/";//分享房间域名
	/**
	 * Starts as the production address whatever the server choice; on the test server it only
	 * becomes the staging address through the loadHostConfig call in the static block below.
	 */
	public static String apiHost = "http://production.example/";

	static {
		// Java runs static field initializers and static blocks in source order, so this block
		// must stay below the host fields. Placed above them, the field initializers would run
		// afterward and overwrite everything loadHostConfig had set. It runs the first time
		// ApiUrls is touched, which in the production case means App.getApp() is called at that
		// moment.
		loadHostConfig();
	}
	
	//成功标识
	public static  final String successCode = "200";
	/**
	 * The codes are strings, so comparing them with a response code needs equals; == would compare
	 * references.
	 */
	public static  final String errorCode = "500";
	public static  final String errorCode501 = "501";
	public static  final String signPath = "sign";//签到接口
	
	/**
	 * Constants ending in a question mark take a query string appended directly. Those ending in a
	 * slash take a further path segment such as an id, as the notes on the comment and post paths
	 * show. The rest end in neither, and the caller supplies the separator.
	 */
	public static  final String deviceTokenPath = "device/token?";
	public static  final String deviceTokenAltPath = "device/token?";
	
	public static  final String fcmTokenPath = "fcm/token?";
	
	//系统通知
	public static  final String systemNoticePath = "system/notice?";
	
	//关注
	public static  final String followPrefixPath = "follow/";
	//取消关注
	public static  final String unfollowPrefixPath = "unfollow/";
	//评论相关
	public static  final String commentAddPostPath = "comment/add/post/";//post/{id}
	public static  final String commentDeletePath = "comment/delete/";//{commentid}

	public static  final String commentListPostPath = "comment/list/post/";//id
	
	
	//个人关注列表
	public static  final String personFollowPath = "person/follow?";
	
	//贴条
	public static  final String tietiaoActivePath = "tietiao/active?";
	public static  final String tietiaoBuyPath = "tietiao/buy?";
	public static  final String tietiaoMyPath = "tietiao/myTietiao?";
	
	//群组
	public static  final String groupListPath = "group/list?";
	public static  final String groupMembersPath = "group/members?";
	public static  final String groupDetailPath = "group/detail?";
	
	public static  final String liveFollowListPath = "live/list/follow?";
	public static  final String avatarFrameListPath = "avatar/frameList?";
	public static  final String avatarActiveFramePath = "avatar/activeFrame?";
	
	//门票
	public static  final String liveroomFeeOptionPath = "liveroom/shoufeioption?";
	
	public static  final String showListCatePath = "show_list_cate?";
	public static  final String tietiaoListPath = "tietiao/list?";
	//聊天室
	public static  final String webrtcDoPath = "webrtc/do?";
	
	public static  final String chatroomOnMicPath = "chatroom/onmic?";
	public static  final String chatroomValidPath = "chatroom/vaild?";
	
	//公共列表上麦用户
	public static  final String personOnMicPath = "person/onmic?";
	
	//举报
	public static  final String reportPersonPath = "report/person/";
	
	//赠送礼物
	public static  final String giftReceiveListPath = "user/gift/receive/list?";
	
	public static  final String giftSendListPath = "user/gift/send/list?";
	//游戏
	public static  final String gameListPath = "game/list?";
	//背包
	public static  final String backpackListPath = "user/backpack/list?";
	
	public static  final String logoutPath = "users/logout?";
	
	//推送开关
	public static  final String userSwitchPushPath = "user/switch/push?";
	
	//兑换
	public static  final String exchangePath = "exchange?";
	
	public static  final String configPath = "config?";
	
	
	//认证
	public static  final String certificationPath = "certification?";
	public static  final String certificationQueryPath = "certification_query?";
	//搜索
	public static  final String personFilterPath = "person/filter?";
	public static  final String personNearPath = "person/nearperson?";
	public static  final String personBluePersonPath = "person/blueperson?";
	public static  final String personNewPeoplePath = "person/newpeople?";
	public static  final String filterPath = "filter?";
	
	//兑换记录
	public static  final String exchangeListPath = "exchange/list?";
	
	public static  final String applyBoatPath = "apply/boat?";
	
	/**
	 * Paths under ajax/ name .php scripts directly instead of routed paths, but they are still
	 * relative and end in a question mark ready for parameters.
	 */
	public static  final String ajaxApplyJoinClanPath = "ajax/applyjoinclan.php?";//用户申请加入家族
	public static  final String ajaxApplyQuitClanPath = "ajax/applyquitclan.php?";//申请退出家族
	public static  final String posticClanListPath = "clan_list?";//家族列表
	public static  final String totalTimeTodayPath = "total_time_today?";//今日直播时长
	public static  final String withdrawTime2Path = "withdraw-time2?";//提现时间
	public static  final String clanDetailPath = "clan_detail?";
	public static  final String clanTopFuhaoPath = "clan_top_fuhao?";
	public static  final String clanTopMinxingPath = "clan_top_minxing?";
	public static  final String ajaxGetAllClanPath = "ajax/get_all_clan.php?";//家族页面
	public static  final String ajaxGetAllAgentPath = "ajax/get_all_agent.php?";//代理列表
	public static  final String applyStatusPath = "apply/status?";
	/**
	 * Has neither a trailing question mark nor a slash, so any parameters must be joined by the
	 * caller with their own separator.
	 */
	public static  final String getUserListPath = "getuserlist";
	public static  final String applySignBluePath = "applysign/blue?";//主播签约
	public static  final String applyShoperPath = "apply/shoper?";//商家入驻
	public static  final String seeSigninPath = "see-signin?";
	public static  final String applyUploadPath = "apply/upload?";
	
	public static  final String applyInviteInfoPath = "apply/inviteInfo?";//邀请记录
	public static  final String applyTranPath = "apply/tran?";//转账信息
	//欢迎页
	public static  final String iosWelcomePath = "ios_welcome?";
	
	//直播记录
	public static  final String liveRecordPath = "live_record?";
	public static  final String liveRecordEndPath = "live_record_end?";
	
	public static  final String aboutPageListPath = "about_page_list?";
	public static  final String personVisitLogPath = "person/visitlog?";
	//最近直播
	public static  final String liveAnytimePath = "live_anytime?";
	
	public static  final String hwSignRsaPath = "hwsignrsa?";
	//排行榜
	public static  final String rankGiftPath = "rankinglist/gift?";
	public static  final String rankPersonPath = "rankinglist/person?";
	public static  final String rankCharmPath = "rankinglist/charm?";
	public static  final String rankOnlinePath = "rankinglist/online?";
	public static  final String rankPlatformPath = "rankinglist/platform?";
	public static  final String rankingPlateformReceivePath = "rankinglist/plateformreceive?";
	public static  final String leaveRankingPath = "leave/ranking?";
	
	//我的粉丝
	public static  final String fanListPath = "fan/list?";
	
	//关注列表
	public static  final String followsPath = "follows?";
	
	public static  final String personOnlinePath = "person/online?";
	public static  final String showRecommendPath = "show/recommend?";
	
	public static  final String totalRankShowPath = "totalrank/show?";
	
	//发送验证码
	public static  final String codePath = "users/code?";
	
	/**
	 * Like getUserListPath, ends without a separator, unlike its neighbours.
	 */
	public static  final String userStatisticsPath = "user/statistics";
	
	public static  final String weatherInfoPath = "weather/info?";
	//谷歌支付
	public static  final String googlePayIndexPath = "apis/googlepay/index.php?";
	//第三方登录
	public static  final String oauthPath = "users/oauth?";
	
	public static  final String liveVoiceTagListPath = "live/list/voice-tag/";
	public static  final String liveVoiceHotListPath = "live/list/voicehot?";
	public static  final String liveVideoHotListPath = "live/list/videohot?";
	public static  final String liveNewListPath = "live/list/new?";
	public static  final String liveCateListPath = "live/catelist?";
	public static  final String onetooneSetPath = "onetoone_set?";
	
	public static  final String onetooneListPath = "onetoone_list?";
	public static  final String onetooneStatusPath = "onetoone/status?";
	public static  final String onetooneScorePath = "onetoone_score?";
	
	//上传图片
	public static  final String uploadAvatarPath = "upload_avatar";
	public static  final String uploadCoverPath = "upload_cover";
	
	public static  final String emptyPath = "";
	public static  final String blankPath = "";
	public static  final String blankPath2 = "";
	public static  final String blankPath3 = "";
	public static  final String blankPath4 = "";
	/**
	 * Ends in a slash, so a further path segment follows it, whereas liveHotListPath below takes a
	 * query.
	 */
	public static  final String liveNearbyListPath = "live/list/nearby/";
	public static  final String liveHotListPath = "live/list/hot?";
	
	//绑定
	public static  final String bindPath = "users/bind?";
	
	//登录
	public static  final String loginPath = "users/login?";
	
	//用户
	public static  final String usersPath = "users?";
	
	//头像上传
	public static  final String avatarPath = "avatar";
	
	//礼物列表
	public static  final String giftCatePath = "gift/cate?";
	public static  final String giftListPath = "gift/list?";
	
	//送礼
	public static  final String personSendGiftPath = "person/sendgift?";
	
	//私信对方
	public static  final String immsgSayHelloPath = "immsg/sayHello?";
	public static  final String immsgSayHiPath = "immsg/sayHi?";
	
	//举报动态
	public static  final String reportPostPath = "report/post/";
	
	public static  final String chargeListPath = "chargelist?";
	public static  final String noticeCountPath = "notice/num?";
	public static  final String myShowsPath = "my/shows?";
	public static  final String skillDetailPath = "skill/detail?";
	public static  final String skillShowListPath = "skill/showlist?";
	public static  final String searchListPath = "search/list?";
	public static  final String skillApplyPath = "skill/apply?";
	public static  final String skillTypeListPath = "skill/typelist?";
	public static  final String skillTypePath = "skill/type?";
	
	//直播间信息
	public static  final String getRoomInfoPath = "get_room_info";
	public static  final String startShowPath= "startshow";
	public static  final String endShowPath = "endshow";
	public static  final String getRoomNumberPath = "get_roomnumber";
	public static  final String roomWanEditPath = "room_wan_edit";
	
	public static  final String autoMatchPath = "auto-match?";
	public static  final String noticeNumPath = "notice/num?";
	/**
	 * Already carries the v4/ version segment, so apiVersionPrefix must not be prefixed to it a
	 * second time.
	 */
	public static  final String indexTipListPath = "v4/indextip/list?";
	public static  final String liveTagListPath = "live/tag/list?";
	public static  final String usersHorsePath = "users/horse?";
	public static  final String aliGetAlirpbPath = "ali/getalirpb?";
	public static  final String aliGetAlirpbResultPath = "ali/getalirpbresult?";
	public static  final String aliLoginStringPath = "ali/loginstring?";
	
	//动态
	public static  final String postPath = "post?";
	/**
	 * Takes a path segment, whereas postCatePath and postMyListPath take queries; the post paths
	 * noted with id below expect the id appended directly after the slash.
	 */
	public static  final String postListPath = "post/list/";
	public static  final String postCatePath = "post/cate?";
	
	
	//动态相关
	public static  final String postTopListPath = "post_top_list?";
	public static  final String postCollectPath = "post/collect?";
	public static  final String postDetailPath = "post/detail/";//id
	public static  final String postDeletePath = "post/delete/";//{id}
	public static  final String postUncollectPath = "post/uncollect?";
	public static  final String postIsStarPath = "post/isstar/";//id
	public static  final String postLikeListPath = "post/likelist/";//id
	public static  final String postStarPath = "post/star/";//id
	public static  final String postUnstarPath = "post/unstar/";//id
	public static  final String postUpsetPath = "post/upset/";//  id
	
	//黑名单
	public static  final String blacklistAddPath = "blacklist/add/";
	public static  final String blacklistDeletePath = "blacklist/delete/";
	public static  final String blacklistListPath = "blacklist/list?";
	
	//设置密码
	public static  final String setPwdPath = "users/set-pwd?";
	
	//我的动态
	public static  final String postMyListPath = "post/mylist?";
	//重置密码
	public static  final String resetPwdPath = "users/reset-pwd?";
	
	//直播列表
	public static  final String liveOnetooneListPath = "live/list/onetoone?";
	public static  final String liveToutiaoListPath = "live/list/toutiao?";
	//取消踢出
	public static  final String liveUnkickoutPath = "live/unkickout/";//{mac}
	
	//隐身
	public static  final String yinshenSetPath = "yinshen_set?";
	public static  final String protectPath = "protect?";
	public static  final String userPointListPath = "user_point_list?";
	
	//应用更新
	public static  final String appUpdatePath = "app_update";
	public static  final String liveGameListPath = "live/list/game?";
	public static  final String gameRecommendListPath = "live/list/game_recommend?";
	
	public static  final String gamePath = "game?";
	public static  final String gameShouyiPath = "game/shouyi?";
	public static  final String gameShouyiJiluPath = "game/shouyi_jilu?";
	
	//商城
	public static  final String mallAddProductPath = "mall/addproduct?";
	public static  final String mallCateListPath = "mall/catelist?";
	public static  final String mallHotIndexPath = "mall/hotindex?";
	public static  final String mallProductPath = "mall/product?";
	public static  final String mallProductListPath = "mall/productlist?";
	public static  final String mallEditProductPath = "mall/editproduct?";
	
	public static  final String friendsPath = "friends?";
	
	//排行榜
	public static  final String rankYingxiongPath = "rankinglist/yingxiong?";
	public static  final String rankActivityGiftRankPath = "rankinglist/activitygiftrank?";
	public static  final String rankActivityGiftListPath = "rankinglist/activitygiftlist?";
	public static  final String rankGiftStarRankPath = "rankinglist/giftstarrank?";
	public static  final String rankGiftStarListPath = "rankinglist/giftstarlist?";
	public static  final String rankRoomPersonPath = "rankinglist/roomperson?";
	public static  final String personPkRankInfoPath = "person/pkrankinfo?";
	
	//用户
	public static  final String usersSavePath = "users/save?";
	public static  final String usersDetailPath = "users/detail/";
	public static  final String usersBindAgentPath = "users/bindAgent?";
	public static  final String personOpenTypePath = "person/opentype?";
	public static  final String personVideoPath = "person/video?";
	public static  final String personBalanceCostsPath = "person/balancecosts?";
	public static  final String personYinxiangCatePath = "person/yinxiangcate?";
	public static  final String personSetCityPath = "person/setCity?";
	public static  final String personalFunctionListPath = "personal_function_list?";
	public static  final String freshAvatarPath = "fresh_avatar?";
	public static  final String protectValidatePath = "protect/vaildate?";
	public static  final String userVerifyPath = "userVerify?";
	public static  final String beibeiVerifyPath = "beibeiVerify?";
	public static  final String privacyOptionPath = "privacy/option?";
	public static  final String helpListPath = "help/list?";
	public static  final String passCommentPath = "pass/comment?";
	
	//通知
	public static  final String noticeListPath = "notice/list?";
	public static  final String localNewsListPath = "localnews/list?";
	
	//标签
	public static  final String tagsAnchorPath = "tags/anchor?";
	public static  final String tagsAnchor2Path = "tags/anchor2?";
	public static  final String yinxiangListPath = "yinxiang/list?";
	public static  final String zhuboYingxiangPath = "zhuboyingxiang?";
	public static  final String zhuboYingxiangSetPath = "zhuboyingxiang_set?";
	public static  final String hobbyListPath = "hobby/list?";
	public static  final String hobbySetPath = "hobby/set?";
	
	//地区
	public static  final String placeListPath = "place/list?";
	public static  final String regionCitiesPath = "region/cities?";
	/**
	 * Ends in a slash for a city segment, while the cities and province variants around it take
	 * queries.
	 */
	public static  final String regionCityPath = "region/city/";
	public static  final String regionProvincePath = "region/province?";
	
	//一对一
	public static  final String onetooneAnchorTagListPath = "onetoone/list/anchor-tag/";
	public static  final String onetooneFailPath = "onetoone_fail?";
	public static  final String onetooneSlideInfoPath = "onetoone/slideinfo?";
	public static  final String onetooneHotListPath = "onetoone/list/hot?";
	public static  final String onetooneFollowListPath = "onetoone/list/follow?";
	public static  final String onetooneNewListPath = "onetoone/list/new?";
	public static  final String onetooneRecommendListPath = "onetoone/list/recommend?";
	public static  final String onetooneLogListPath = "onetoone/loglist?";
	public static  final String onetooneInvitePath = "onetoone/invite?";
	public static  final String onetooneTimeLeftPath = "onetoone/timeleft?";
	public static  final String onetooneTimeCostPath = "onetoone/timecost?";
	
	//直播列表
	public static  final String liveAnchorTagListPath = "live/list/anchor-tag/";
	public static  final String liveXiaoyuanListPath = "live/list/xiaoyuan?";
	public static  final String liveClanListPath = "live/list/clan?";
	public static  final String liveTimeAllPath = "live_time_all?";
	public static  final String videoChaojixiuPath = "video/chaojixiu?";
	public static  final String nextFavPath = "next/fav?";
	public static  final String waitListPath = "wait/list?";
	public static  final String waitPkPath = "wait/pk?";
	
	//座驾、贵族、靓号、会员
	public static  final String horseListPath = "horse/list?";
	/**
	 * The buy, renew and active paths for horse, haoma and vip end in a slash and take an item
	 * segment, while their list paths take queries.
	 */
	public static  final String horseBuyPath = "horse/buy/";
	public static  final String usersHorseActivePath = "users/horse/active/";
	public static  final String guizhuListPath = "guizhulist?";
	public static  final String guizhuRecommendListPath = "guizhu/recommendList?";
	public static  final String guizhuRecommendPath = "guizhu/recommend?";
	public static  final String haomaListPath = "haoma/list?";
	public static  final String haomaBuyPath = "haoma/buy/";
	public static  final String haomaRenewPath = "haoma/renew/";
	public static  final String usersHaomaPath = "users/haoma?";
	public static  final String usersHaomaActivePath = "users/haoma/active/";
	public static  final String vipBuyPath = "vip/buy/";
	public static  final String vipListPath = "vip/list?";
	public static  final String vipGuardPath = "vip/guard?";
	public static  final String vipGuard2Path = "vip/guard2?";
	public static  final String guardListPath = "guard/list?";
	public static  final String avatarBuyFramePath = "avatar/buyFrame?";
	public static  final String avatarMyFramePath = "avatar/myFrame?";
	public static  final String goodsListPath = "goods/list?";
	public static  final String buyPhotoPath = "buy/photo?";
	public static  final String myGiftListPath = "mygift/list?";
	public static  final String lingjiangtaiListPath = "lingjiangtai/list?";
	
	//充值
	public static  final String chargeZfbPath = "charge/zfb/android?";
	public static  final String chargeWxPath = "charge/wx/android?";
	public static  final String chargeHwPath = "charge/hw/android?";
	public static  final String chargeLlPath = "charge/ll/android?";
	public static  final String userChargePath = "usercharge?";
	
	//提现
	public static  final String withdrawListPath = "withdraw/list?";
	public static  final String withdrawTimePath = "withdraw-time?";
	public static  final String withdrawPath = "withdraw?";
	public static  final String withdraw2Path = "withdraw2?";
	
	//推广
	public static  final String tuiguangShouyiPath = "tuiguang_shouyi?";
	public static  final String tuiguangUsersPath = "tuiguang_users?";
	public static  final String xingtanYongjinPath = "xingtan/yongjin?";
	public static  final String xingtanDetailPath = "xingtan/detail?";
	public static  final String xingtanTuiguangPath = "xingtan/tuiguang?";
	
	//邀请
	public static  final String invitePayPath = "invite/pay";
	public static  final String inviteInfoPath = "invite/info?";
	public static  final String inviteListPath = "invite/list?";
	public static  final String inviteJudgePath = "invite/judge?";
	public static  final String inviteSetCodePath = "invite/setcode?";
	
	//广告
	public static  final String adBannerPath = "adbanner?";
	public static  final String adBannerAltPath = "adbanner?";
	public static  final String adListPath = "ad/list?";
	
	//直播间
	public static  final String ajaxRoomPath = "ajax/room.php?";
	public static  final String ajaxBuyGuardPath = "ajax/buy_guard.php?";
	public static  final String ajaxBuyGuizhuPath = "ajax/buy_guizhu.php?";
	public static  final String ajaxFeedbackPath = "ajax/feedback.php?";
	/**
	 * Like the other room wan paths, used as a bare name with no trailing separator.
	 */
	public static  final String getRoomWanPath = "get_room_wan";
	public static  final String roomWanDelPath = "room_wan_del";
	public static  final String getRoomWanRoomPath = "get_room_wan_room";
	
	//连麦
	public static  final String lianmaiGetRoomPath = "lianmai/getRoom?";
	public static  final String lianmaiFlipPayPath = "lianmai/flipPay?";
	public static  final String lianmaiFreeTimesPath = "lianmai/freeTimes?";
	public static  final String lianmaiHistoryPath = "lianmai/history?";
	public static  final String lianmaiHistoryDelPath = "lianmai/historyDel?";
	
	//搜索、好友
	public static  final String searchPath = "search?";
	public static  final String searchFriendPath = "search-friend?";
	public static  final String addressListFriendsPath = "address_list_friends?";
	public static  final String fansPath = "fans?";
	public static  final String fanCardPath = "fan/fancard?";
	
	//自动回复
	public static  final String replyQuestionsPath = "reply/questions?";
	public static  final String replySettingPath = "reply/setting?";
	
	//任务、签到、分享
	public static  final String taskListPath = "task/list?";
	public static  final String taskNewListPath = "task/newList?";
	public static  final String taskDailyPath = "task/daily?";
	public static  final String taskGetAwardPath = "task/getAward?";
	public static  final String taskLingPath = "task/ling?";
	public static  final String taskLingAltPath = "task_ling?";
	public static  final String signinPath = "signin?";
	public static  final String signInfoPath = "sign/info?";
	public static  final String shareSuccessPath = "share/success?";
	public static  final String shareSuccessHongbaoPath = "share_success_qianghongbao?";
	
	//技能订单
	public static  final String skillOrderChargeListPath = "skillorder/chargelist?";
	public static  final String skillOrderStatusPath = "skillorder/status?";
	public static  final String skillOrderFinishPath = "skillorder/finish?";
	public static  final String skillOrderConfirmPath = "skillorder/confirm?";
	public static  final String skillOrderShowerGetPath = "skillorder/showerget?";
	public static  final String skillOrderNewestOrderPath = "skillorder/newestorder?";
	public static  final String skillOrderCommentListPath = "skillorder/commentlist?";
	
	//音乐
	public static  final String musicMyListPath = "music/mylist?";
	public static  final String musicSearchPath = "music/search?";
	
	public static  final String h5LeaveAppPath = "h5/leaveApp?";
	/**
	 * Version segment kept apart from the paths; indexTipListPath is the only path constant that
	 * already includes it.
	 */
	public static  final String apiVersionPrefix = "v4/";
	/**
	 * Entry script path, relative like the other constants and ending in a question mark for
	 * parameters.
	 */
	public static  final String apiIndexPath = "iumobile/apis/index.php?";

	public static String getUserIconUrlPlaceholder(String path) {
		if (path == null) {
			path = "";
		}
		if (!path.contains("http://") && !path.contains("https://")) {
			path = imgHost + "/img/lvv2/sfmbg/" + path;
		}
		return path;
	}
	
	/**
	 * The five typed wrappers differ only in the type value sent to mylist.html. Types 2 and 4
	 * never send a roomnumber. Types 1, 3 and 5 forward one, which the private builder still drops
	 * when it is null or empty.
	 */
	public static String getMyListUrlType1(String token, String roomnumber) {
		return getMyListUrl(token,roomnumber, "1");
	}
	
	/**
	 * Goes through the public two-argument overload, which passes a null roomnumber, so apart from
	 * the type value the query matches getMyListUrlType4.
	 */
	public static String getMyListUrlType2(String token) {
		return getMyListUrl(token, "2");
	}
	
	public static String getMyListUrlType3(String token, String roomnumber) {
		return getMyListUrl(token,roomnumber, "3");
	}
	
	public static String getMyListUrlType4(String token) {
		return getMyListUrl(token,null, "4");
	}
	
	public static String getMyListUrlType5(String token, String roomnumber) {
		return getMyListUrl(token,roomnumber, "5");
	}

	/**
	 * Shared ten-minute bucket used by getAvatarUrl when no timestamp is given. Zero means no
	 * bucket has started, so the next such call takes the current time.
	 */
	private static long lastAvatarStamp=0L;

	/**
	 * After this, the next getAvatarUrl call without a timestamp starts a fresh bucket. Any
	 * current millisecond value above 600000 exceeds the window measured from zero.
	 */
	public static void resetAvatarStamp() {
		lastAvatarStamp = 0L;
	}

	/**
	 * Resolves a name under /static_data/car/mobile_android/. It follows the same null and
	 * absolute-address rules as getUserIconUrlPlaceholder.
	 */
	public static String getCarImageUrl(String path) {
		if (path == null) {
			path = "";
		}
		if (!path.contains("http://") && !path.contains("https://")) {
			path = imgHost + "/static_data/car/mobile_android/" + path;
		}
		return path;
	}

	public static String getJsSchemeUrl(Context context) {
		return context.getResources().getString(R.string.flav_js_scheme) + "://" + context.getResources().getString(R.string.flav_js_host)
				+ context.getResources().getString(R.string.flav_js_path);
	}

	/**
	 * Without a caller timestamp, the shared bucket value is substituted. Trace: a first call at
	 * 1,000,000 ms moves the stamp from 0 to 1,000,000. A call at 1,300,000 (difference 300,000)
	 * keeps it. A call at 1,700,000 (difference 700,000) moves it to 1,700,000. The timestamp goes
	 * into the query as a bare item after & with no key.
	 */
	public static String getAvatarUrl(String uid, String timestamp) {
		if (StringUtil.isEmptyOrNull(timestamp)) {
			long currentMS = DateUtil.getCurrentMS();
			// the timestamp only changes every ten minutes so cached avatars are reused
			if (currentMS - lastAvatarStamp > 600000) {
				lastAvatarStamp = currentMS;
			}
			timestamp = String.valueOf(lastAvatarStamp);
		}
		return imgHost + "/apis/avatar.php?uid=" + uid + "&" + timestamp;
	}
	
	/**
	 * Unlike getAvatarUrl there is no bucket fallback: the timestamp is appended as given. Java
	 * string concatenation turns a null number or timestamp into the text null.
	 */
	public static String getAvatarByNumberUrl(String number, String timestamp) {
		return imgHost + "/apis/avatar.php?usernumber=" + number + "&" + timestamp;
	}

	/**
	 * Relies on webBaseUrl ending in a slash, so the query can start straight after it; both ids
	 * are inserted as given.
	 */
	public static String getOptUserUrl(String optuserid, String userid) {
		return webBaseUrl + "?optuserid=" + optuserid + "&userid=" + userid;
	}

	/**
	 * Recomputes the host fields. On the test server it writes fixed staging addresses. In
	 * production it reads HostCache and, for each host, takes the cached value when it is neither
	 * null nor empty and otherwise a built-in default. When getCache returns null, no field
	 * changes and the initializer values stay in place.
	 */
	public static void loadHostConfig() {
		if (ServerConfig.useTestServer) {
			webBaseUrl = "http://staging.example/";
			listBaseUrl = "http://staging.example/";
			imgHost = "http://staging.example";
			wsHost = "ws://staging.example:19363";
			wsVoiceHost = "ws://staging.example:19363";
			imHost = "messaging.example";
			roomShareHost = "http://staging.example/";
			apiHost="http://staging.example/";
		} else {
			// App.getApp() supplies the context for the cache lookup. Because loadHostConfig also
			// runs during class initialization, this branch executes as soon as ApiUrls is first
			// used.
			HostCache cache = HostCache.getCache(App.getApp());
			if (cache != null) {
				if (!StringUtil.isEmptyOrNull(cache.img_host)) {
					imgHost = cache.img_host;
				} else {
					imgHost = "http://production.example";
				}

				// The else branch copies the current wsHost into wsHost1v1 before wsHost is reset
				// to the default. wsHost1v1 therefore takes whatever wsHost held when the method
				// began; on the first run that is the initializer value.
				if (!StringUtil.isEmptyOrNull(cache.websocket_1v1)) {
					wsHost1v1 = cache.websocket_1v1;
					wsHost = wsHost1v1;
				} else {
					wsHost1v1 = wsHost;
					wsHost = "ws://production.example:19363";
				}

				// The voice, rtc and secret sockets each fall back to wsHost, so these blocks must
				// stay after the one above that settles wsHost; moved earlier, they would copy the
				// old value.
				if (!StringUtil.isEmptyOrNull(cache.websocket_yuyin)) {
					wsVoiceHost = cache.websocket_yuyin;
				} else {
					wsVoiceHost = wsHost;
				}
				
				if (!StringUtil.isEmptyOrNull(cache.rtc_url)) {
					rtcHost = cache.rtc_url;
				} else {
					rtcHost = wsHost;
				}
				
				if (!StringUtil.isEmptyOrNull(cache.websocket_secret)) {
					wsSecretUrl = cache.websocket_secret;
				} else {
					wsSecretUrl = wsHost;
				}
				
				if (!StringUtil.isEmptyOrNull(cache.im_host)) {
					imHost = cache.im_host;
				} else {
					imHost = "production.example";
				}

				// A slash is appended to the cached list host so that listBaseUrl ends in one,
				// like its default, and path constants can follow directly.
				if (!StringUtil.isEmptyOrNull(cache.list_host)) {
					listBaseUrl = cache.list_host + "/";
				} else {
					listBaseUrl = "http://production.example/";
				}
				
				// The cached room share address and api host are used exactly as stored, with no
				// slash added, unlike the list host.
				if (!StringUtil.isEmptyOrNull(cache.room_share_address)) {
					roomShareHost = cache.room_share_address;
				} else {
					roomShareHost = "http://production.example";
				}
				
				if (!StringUtil.isEmptyOrNull(cache.api_host)) {
					apiHost = cache.api_host;
				} else {
					apiHost = "http://production.example/";
				}
			}

		}
	}

	
	public static String getImageUrl(String path) {
		if (path == null) {
			path = "";
		}
		if (!path.contains("http://") && !path.contains("https://")) {
			path = imgHost + path;
		}
		return path;
	}

	/**
	 * Resolves a name under /static_data/showGift/mobile/. It follows the same null and
	 * absolute-address rules as the other image helpers.
	 */
	public static String getShowGiftUrl(String path) {
		if (path == null) {
			path = "";
		}

		if (!path.contains("http://") && !path.contains("https://")) {
			path = imgHost + "/static_data/showGift/mobile/" + path;
		}
		return path;
	}

	/**
	 * Resolves a gift image name under /static_data/gift/. Null becomes the bare folder address,
	 * and full addresses pass through.
	 */
	public static String getGiftImageUrl(String path) {
		if (path == null) {
			path = "";
		}

		if (!path.contains("http://") && !path.contains("https://")) {
			path = imgHost + "/static_data/gift/" + path;
		}
		return path;
	}

	/**
	 * Same shape as getUserIconUrlPlaceholder but under the /img/lvv2/userico/ folder. Callers
	 * pick between the two folders by the helper they call.
	 */
	public static String getUserIconUrl(String path) {
		if (path == null) {
			path = "";
		}
		if (!path.contains("http://") && !path.contains("https://")) {
			path = imgHost + "/img/lvv2/userico/" + path;
		}
		return path;
	}

	/**
	 * Builds the relative order page address. token and from are always added; roomnumber,
	 * customer, emeccid, showerid and skillid are added only when non-empty. The result has no
	 * host, so the caller must prefix a base address before loading it.
	 */
	public static String getOrderUrl(String skillId, String token, String roomnumber, String emeccid, String customer, String showerId) {
		RequestParam param = new RequestParam();
		param.add("token", token);
		if (!StringUtil.isEmptyOrNull(roomnumber)) {
			param.add("roomnumber", roomnumber);
		}
		param.add("from", "android");
		if (!StringUtil.isEmptyOrNull(customer)) {
			param.add("customer", customer);
		}
		if (!StringUtil.isEmptyOrNull(emeccid)) {
			param.add("emeccid", emeccid);
		}
		if (!StringUtil.isEmptyOrNull(showerId)) {
			param.add("showerid", showerId);
		}
		if (!StringUtil.isEmptyOrNull(skillId)) {
			param.add("skillid", skillId);
		}
		ArrayList<RequestParam.ParamKV> list = param.getParamList();
		// The loop writes key=value for each entry in the order getParamList returns them, with &
		// before every entry but the first. Example: entries token=t and from=android give
		// token=t&from=android. Values are not encoded here, and an empty list leaves the address
		// ending in a lone question mark.
		String query = "";
		for (int i = 0; i < list.size(); i++) {
			RequestParam.ParamKV kv = list.get(i);
			if (i == 0) {
				query = query + kv.getKey() + "=" + kv.getValue();
			} else {
				query = query + "&" + kv.getKey() + "=" + kv.getValue();
			}
		}
		return "iumobile/h5/templates/order.html?" + query;
	}

	/**
	 * Same join as getOrderUrl with only token and from, producing a relative dispatchlist.html
	 * address.
	 */
	public static String getDispatchListUrl(String token) {
		RequestParam param = new RequestParam();
		param.add("token", token);
		param.add("from", "android");
		ArrayList<RequestParam.ParamKV> list = param.getParamList();
		String query = "";
		for (int i = 0; i < list.size(); i++) {
			RequestParam.ParamKV kv = list.get(i);
			if (i == 0) {
				query = query + kv.getKey() + "=" + kv.getValue();
			} else {
				query = query + "&" + kv.getKey() + "=" + kv.getValue();
			}
		}
		return "iumobile/h5/templates/dispatchlist.html?" + query;
	}

	/**
	 * Adds orderid unconditionally, unlike the optional fields in getOrderUrl, then joins with the
	 * same loop into a relative order_detail.html address.
	 */
	public static String getOrderDetailUrl(String token, String orderId) {
		RequestParam param = new RequestParam();
		param.add("token", token);
		param.add("from", "android");
		param.add("orderid", orderId);
		ArrayList<RequestParam.ParamKV> list = param.getParamList();
		String query = "";
		for (int i = 0; i < list.size(); i++) {
			RequestParam.ParamKV kv = list.get(i);
			if (i == 0) {
				query = query + kv.getKey() + "=" + kv.getValue();
			} else {
				query = query + "&" + kv.getKey() + "=" + kv.getValue();
			}
		}
		return "iumobile/h5/templates/order_detail.html?" + query;
	}

	/**
	 * Public entry for typed lists without a room. The null roomnumber it passes is skipped by the
	 * empty check in the private overload.
	 */
	public static String getMyListUrl(String token,String type) {
		return getMyListUrl(token, null, type);
	}

	/**
	 * Shared builder for mylist.html. roomnumber is added between token and from, and only when
	 * non-empty; type is added last. The query join matches the other page builders.
	 */
	private static String getMyListUrl(String token,String roomnumber,String type) {
		RequestParam param = new RequestParam();
		param.add("token", token);
		if (!StringUtil.isEmptyOrNull(roomnumber)) {
			param.add("roomnumber", roomnumber);
		}
		param.add("from", "android");
		param.add("type", type);
		ArrayList<RequestParam.ParamKV> list = param.getParamList();
		String query = "";
		for (int i = 0; i < list.size(); i++) {
			RequestParam.ParamKV kv = list.get(i);
			if (i == 0) {
				query = query + kv.getKey() + "=" + kv.getValue();
			} else {
				query = query + "&" + kv.getKey() + "=" + kv.getValue();
			}
		}
		return "iumobile/h5/templates/mylist.html?" + query;
	}

	/**
	 * Inserts a thumbWxH_ prefix before the last path segment and prepends imgHost. Example:
	 * "/a/b.jpg" with 100 and 80 gives imgHost + "/a/thumb100x80_b.jpg". With no slash, the url is
	 * appended unchanged, and null becomes empty and yields imgHost alone. This helper has no
	 * absolute-address check, so imgHost is always prepended.
	 */
	public static String buildThumbUrl(String url, int width, int height) {
		if (url == null) {
			url = "";
		}
		int index = url.lastIndexOf("/");
		if (index >= 0) {
			String thumb = "thumb" + width + "x" + height + "_";
			return imgHost + url.substring(0, index + 1) + thumb + url.substring(index + 1);
		} else {
			return imgHost + url;
		}

	}

	/**
	 * Resolves a show cover name under /static_data/showcover/. Null and full-address inputs are
	 * handled like the other image helpers.
	 */
	public static String getShowCoverUrl(String path) {
		if (path == null) {
			path = "";
		}
		if (!path.contains("http://") && !path.contains("https://")) {
			path = imgHost + "/static_data/showcover/" + path;
		}
		return path;
	}

}
