/*
 * Turns string keys into fragment and page objects, returning an object held in a static cache
 * when one exists and otherwise building a default from a switch over the key constants declared
 * here. Fragments and pages use separate maps, fragmentCache and pageCache, and whichever register
 * or lookup method touches a map first creates it. Calling registerFragment or registerPage before
 * getFragment or createPage swaps in a caller's own object for a key, because the cache is checked
 * before the switch. Objects built by the switch are returned without being cached, so each lookup
 * of an unregistered key builds a new one. Page keys with no case fall back to an AboutPage, while
 * fragment keys with no case yield null.
 */
package com.bratetix.commonapp.core.router;

import com.bratetix.commonapp.core.base.BaseFragment;
import com.bratetix.commonapp.core.base.BasePage;
import com.bratetix.commonapp.core.page.AboutPage;
import com.bratetix.commonapp.core.page.AccountVerifyPage;
import com.bratetix.commonapp.core.page.AddYinxiangPage;
import com.bratetix.commonapp.core.page.BalancePage;
import com.bratetix.commonapp.core.page.BalanceRecordPage;
import com.bratetix.commonapp.core.page.BindMobilePage;
import com.bratetix.commonapp.core.page.BindWxPage;
import com.bratetix.commonapp.core.page.BlackListPage;
import com.bratetix.commonapp.core.page.BtmMorePlusPage;
import com.bratetix.commonapp.core.page.BuyVipPage;
import com.bratetix.commonapp.core.page.ChatPage;
import com.bratetix.commonapp.core.page.ChooseRolePage;
import com.bratetix.commonapp.core.page.CityChoosePage;
import com.bratetix.commonapp.core.page.CityLivePage;
import com.bratetix.commonapp.core.page.ClearCachePage;
import com.bratetix.commonapp.core.page.ContactsPage;
import com.bratetix.commonapp.core.page.DuihuanRecordPage;
import com.bratetix.commonapp.core.page.DySearchPage;
import com.bratetix.commonapp.core.page.DynamicLikersPage;
import com.bratetix.commonapp.core.page.EditInfoPage;
import com.bratetix.commonapp.core.page.EditRecommendPage;
import com.bratetix.commonapp.core.page.EditRecoverPage;
import com.bratetix.commonapp.core.page.ExchangePage;
import com.bratetix.commonapp.core.page.FavVideoListPage;
import com.bratetix.commonapp.core.page.FeedbackPage;
import com.bratetix.commonapp.core.page.ForgetPage;
import com.bratetix.commonapp.core.page.FriendListPage;
import com.bratetix.commonapp.core.page.GroupSetPage;
import com.bratetix.commonapp.core.page.GroupUserSelectPage;
import com.bratetix.commonapp.core.page.GuidePage;
import com.bratetix.commonapp.core.page.HelpPage;
import com.bratetix.commonapp.core.page.HomeTopLeftPage;
import com.bratetix.commonapp.core.page.HomeTopRightPage;
import com.bratetix.commonapp.core.page.HotFragment;
import com.bratetix.commonapp.core.page.IdVerifingPage;
import com.bratetix.commonapp.core.page.IdVerifyPage;
import com.bratetix.commonapp.core.page.IdentityPage;
import com.bratetix.commonapp.core.page.LabaListPage;
import com.bratetix.commonapp.core.page.LargePicPage;
import com.bratetix.commonapp.core.page.LiveHistoryPage;
import com.bratetix.commonapp.core.page.LiveTimePage;
import com.bratetix.commonapp.core.page.LoginPage;
import com.bratetix.commonapp.core.page.MainAPage;
import com.bratetix.commonapp.core.page.MainCPage;
import com.bratetix.commonapp.core.page.MainDPage;
import com.bratetix.commonapp.core.page.MainEPage;
import com.bratetix.commonapp.core.page.MainPage;
import com.bratetix.commonapp.core.page.MessageSinglePage;
import com.bratetix.commonapp.core.page.MobileLoginPage;
import com.bratetix.commonapp.core.page.MusicScanPage;
import com.bratetix.commonapp.core.page.MusicSearchPage;
import com.bratetix.commonapp.core.page.MusicSharePage;
import com.bratetix.commonapp.core.page.MyAdListPage;
import com.bratetix.commonapp.core.page.MyAdManagePage;
import com.bratetix.commonapp.core.page.MyDynamicPage;
import com.bratetix.commonapp.core.page.MyLevelPage;
import com.bratetix.commonapp.core.page.MyShouyiPage;
import com.bratetix.commonapp.core.page.MySkillListPage;
import com.bratetix.commonapp.core.page.MyTaskPage;
import com.bratetix.commonapp.core.page.MyTuiguangDetailPage;
import com.bratetix.commonapp.core.page.MyVideoTopPage;
import com.bratetix.commonapp.core.page.NewLivePage;
import com.bratetix.commonapp.core.page.NoFriendMsgPage;
import com.bratetix.commonapp.core.page.OtoJudgePage;
import com.bratetix.commonapp.core.page.OtoRecordPage;
import com.bratetix.commonapp.core.page.OtoUserInfoPage;
import com.bratetix.commonapp.core.page.PIdentityPage;
import com.bratetix.commonapp.core.page.PayChoosePage;
import com.bratetix.commonapp.core.page.PersonalMyRoomPage;
import com.bratetix.commonapp.core.page.PersonalPage;
import com.bratetix.commonapp.core.page.PlusFunctionPage;
import com.bratetix.commonapp.core.page.PublishPicPage;
import com.bratetix.commonapp.core.page.PublishTxtPage;
import com.bratetix.commonapp.core.page.PublishVideoPage;
import com.bratetix.commonapp.core.page.PwdSharePage;
import com.bratetix.commonapp.core.page.QrCodePage;
import com.bratetix.commonapp.core.page.QrScanPage;
import com.bratetix.commonapp.core.page.RankListPage;
import com.bratetix.commonapp.core.page.RecordVideoPage;
import com.bratetix.commonapp.core.page.RegistEditPage;
import com.bratetix.commonapp.core.page.RegistPage;
import com.bratetix.commonapp.core.page.RoomChatPage;
import com.bratetix.commonapp.core.page.RoomGameShouyiRecordPage;
import com.bratetix.commonapp.core.page.RoomNoFriendMsgPage;
import com.bratetix.commonapp.core.page.RoomPrivatePage;
import com.bratetix.commonapp.core.page.RoomRankPage;
import com.bratetix.commonapp.core.page.RoomSettingPage;
import com.bratetix.commonapp.core.page.RoomTxtEditPage;
import com.bratetix.commonapp.core.page.SearchResultPage;
import com.bratetix.commonapp.core.page.SearchUserPage;
import com.bratetix.commonapp.core.page.SelfHobbyPage;
import com.bratetix.commonapp.core.page.SetPwdPage;
import com.bratetix.commonapp.core.page.SettingPage;
import com.bratetix.commonapp.core.page.ShareChoosePage;
import com.bratetix.commonapp.core.page.SkillPricePage;
import com.bratetix.commonapp.core.page.SkillTypeUsersPage;
import com.bratetix.commonapp.core.page.SkillTypesMorePage;
import com.bratetix.commonapp.core.page.SkillUpPage;
import com.bratetix.commonapp.core.page.SkillUserMainPage;
import com.bratetix.commonapp.core.page.StartGameShowPage;
import com.bratetix.commonapp.core.page.StartShowPage;
import com.bratetix.commonapp.core.page.StartVoiceShowPage;
import com.bratetix.commonapp.core.page.SysListPage;
import com.bratetix.commonapp.core.page.TagLivePage;
import com.bratetix.commonapp.core.page.TixianRecordPage;
import com.bratetix.commonapp.core.page.TuiguangPage;
import com.bratetix.commonapp.core.page.TuiguangRecordPage;
import com.bratetix.commonapp.core.page.TuiguangSharePage;
import com.bratetix.commonapp.core.page.UpdatePage;
import com.bratetix.commonapp.core.page.UserCheckVisitorPage;
import com.bratetix.commonapp.core.page.UserContributionPage;
import com.bratetix.commonapp.core.page.UserGiftListPage;
import com.bratetix.commonapp.core.page.UserInfoPage;
import com.bratetix.commonapp.core.page.UserSkillDetailPage;
import com.bratetix.commonapp.core.page.UserTixianPage;
import com.bratetix.commonapp.core.page.VideoTopBuyPage;
import com.bratetix.commonapp.core.page.VideoTopDetailPage;
import com.bratetix.commonapp.core.page.WebPage;
import com.bratetix.commonapp.core.page.WelcomePage;
import com.bratetix.commonapp.core.page.XingtanRecordPage;
import com.bratetix.commonapp.core.page.ZhuanfaChoosePage;

import java.util.HashMap;

/**
 * Every member is static, so the two caches and all key constants are shared by every caller of
 * this class rather than held per instance.
 */
public class ActivityRegistry {

    /**
     * Stays null until the first getFragment or registerFragment call, and both methods create it
     * when they find it null. Because the field is public and mutable, outside code can read,
     * replace or clear it; setting it back to null is tolerated since the next call recreates an
     * empty map and earlier registrations are lost.
     */
    public static HashMap<String, BaseFragment> fragmentCache;

    /**
     * The only fragment key that has a default in getFragment; matching is an exact,
     * case-sensitive string comparison, so only this value produces a HotFragment.
     */
    public static final String HOTFRAGMENT = "HOTFRAGMENT";

    /**
     * Returns the registered fragment for the key if there is one, otherwise a fresh HotFragment
     * for HOTFRAGMENT and null for any other key. Example: with nothing registered, two calls with
     * HOTFRAGMENT return two different HotFragment objects because the new one is never put into
     * fragmentCache; after registerFragment(HOTFRAGMENT, f), both calls return f itself.
     */
    public static BaseFragment getFragment(String key) {
        // Creating the map here lets a lookup run before any registration without a
        // NullPointerException on the get below.
        if (fragmentCache == null) {
            fragmentCache = new HashMap<>();
        }
        // HashMap.get accepts a null key, but a null key with no mapping then reaches the switch,
        // and switching on a null String throws NullPointerException.
        BaseFragment fragment = fragmentCache.get(key);
        // A key registered with a null value looks the same as no entry, so it falls through to
        // the default switch.
        if (fragment != null) {
            return fragment;
        }
        // Only HOTFRAGMENT has a case and there is no default branch, so fragment stays null for
        // every other key.
        switch (key) {
            case HOTFRAGMENT:
                fragment = new HotFragment();
                break;
        }
        // The object built above is handed back but not stored, so the cache only ever holds what
        // registerFragment put there.
        return fragment;
    }

    /**
     * Stores or replaces the fragment for a key, so the last registration wins and later
     * getFragment calls with that key return this exact object, skipping the switch. Registering
     * null makes getFragment act as if the key had never been registered.
     */
    public static void registerFragment(String key, BaseFragment fragment) {
        // The same lazy creation as in getFragment, which lets registration happen before any
        // lookup.
        if (fragmentCache == null) {
            fragmentCache = new HashMap<>();
        }
        fragmentCache.put(key, fragment);
    }

    /**
     * Separate from fragmentCache, so a key registered as a fragment is never seen by createPage
     * even when the strings are equal. Like fragmentCache it is public, starts null and is created
     * by registerPage or createPage.
     */
    public static HashMap<String, BasePage> pageCache;
    /**
     * 欢迎界面
     */
    public static final String WELCOMEACTIVITY = "WELCOMEACTIVITY";
    /**
     * 引导界面
     */
    public static final String GUIDEACTIVITY = "GUIDEACTIVITY";
    /**
     * 登录界面
     */
    public static final String LOGINACTIVITY = "LOGINACTIVITY";
    /**
     * 账号验证
     */
    public static final String ACCOUNTVERIFYACTIVITY = "ACCOUNTVERIFYACTIVITY";
    /**
     * 手机号登录
     */
    public static final String MOBILELOGINACTIVITY = "MOBILELOGINACTIVITY";
    /**
     * 首页
     */
    public static final String MAINACTIVITY = "MAINACTIVITY";
    /**
     * 注册
     */
    public static final String REGISTACTIVITY = "REGISTACTIVITY";
    /**
     * 注册后编辑资料
     */
    public static final String REGISTEDITACTIVITY = "REGISTEDITACTIVITY";
    /**
     * 忘记密码
     */
    public static final String FORGETACTIVITY = "FORGETACTIVITY";
    /**
     * Handled in createPage by MainAPage, as MAINCACTIVITY, MAINDACTIVITY and MAINEACTIVITY are by
     * MainCPage, MainDPage and MainEPage.
     */
    public static final String MAINAACTIVITY = "MAINAACTIVITY";
    /**
     * No case in createPage handles this key, so unless a page is registered for it, createPage
     * returns an AboutPage.
     */
    public static final String MAINBACTIVITY = "MAINBACTIVITY";
    public static final String MAINCACTIVITY = "MAINCACTIVITY";
    public static final String MAINDACTIVITY = "MAINDACTIVITY";
    public static final String MAINEACTIVITY = "MAINEACTIVITY";
    /**
     * 网页
     */
    public static final String WEBACTIVITY = "WEBACTIVITY";
    /**
     * 录制视频
     */
    public static final String RECORDVIDEOACTIVITY = "RECORDVIDEOACTIVITY";
    /**
     * 全屏拉流
     */
    public static final String FULLSCREENPULLACTIVITY = "FULLSCREENPULLACTIVITY";
    /**
     * 全屏推流
     */
    public static final String FULLSCREENPUSHACTIVITY = "FULLSCREENPUSHACTIVITY";
    /**
     * 开始直播
     */
    public static final String STARTSHOWACTIVITY = "STARTSHOWACTIVITY";
    /**
     * 开始游戏直播
     */
    public static final String STARTGAMESHOWACTIVITY = "STARTGAMESHOWACTIVITY";
    /**
     * 开始语音直播
     */
    public static final String STARTVOICESHOWACTIVITY = "STARTVOICESHOWACTIVITY";
    /**
     * Builds PersonalMyRoomPage, a different class from the PersonalPage that PERSONALACTIVITY
     * builds.
     */
    public static final String PERSONALMYROOMACTIVITY = "PERSONALMYROOMACTIVITY";


    /**
     * 搜索用户
     */
    public static final String SEARCHUSERACTIVITY = "SEARCHUSERACTIVITY";
    /**
     * 筛选用户
     */
    public static final String FILTERUSERACTIVITY = "FILTERUSERACTIVITY";
    /**
     * 二维码扫描
     */
    public static final String QRSCANACTIVITY = "QRSCANACTIVITY";
    /**
     * 二维码显示
     */
    public static final String QRCODEACTIVITY = "QRCODEACTIVITY";
    /**
     * 更新
     */
    public static final String UPDATEACTIVITY = "UPDATEACTIVITY";

    /**
     * 用户详情
     */
    public static final String USERINFOACTIVITY = "USERINFOACTIVITY";
    /**
     * Builds OtoUserInfoPage.
     */
    public static final String OTOUSERINFOACTIVITY = "OTOUSERINFOACTIVITY";
    /**
     * Also builds OtoUserInfoPage, so this key and OTOUSERINFOACTIVITY give objects of the same
     * class, and nothing in this class tells the page which key produced it.
     */
    public static final String OTOINVITEDETAILACTIVITY = "OTOINVITEDETAILACTIVITY";
    /**
     * Builds OtoJudgePage; the string must match exactly as written here, and any other spelling
     * falls through to the AboutPage default.
     */
    public static final String OTOJUDEGACTIVITY = "OTOJUDEGACTIVITY";
    /**
     * Builds IdVerifingPage, while IDVERIFYACTVITY a few lines down builds IdVerifyPage.
     */
    public static final String IDVERIFINGACTVITY = "IDVERIFINGACTVITY";
    /**
     * 实名认证
     */
    public static final String IDVERIFYACTVITY = "IDVERIFYACTVITY";
    /**
     * 标签直播间
     */
    public static final String TAGLIVEACTIVITY = "TAGLIVEACTIVITY";
    /**
     * Builds NewLivePage, separate from TAGLIVEACTIVITY and CITYLIVEACTIVITY, which build
     * TagLivePage and CityLivePage.
     */
    public static final String NEWLIVEACTIVITY = "NEWLIVEACTIVITY";
    /**
     * 城市直播间
     */
    public static final String CITYLIVEACTIVITY = "CITYLIVEACTIVITY";
    /**
     * 选择城市
     */
    public static final String CITYCHOOSEACTIVITY = "CITYCHOOSEACTIVITY";
    /**
     * 选择辖区
     */
    public static final String XIAQUCHOOSEACTIVITY = "XIAQUCHOOSEACTIVITY";
    /**
     * Builds AddYinxiangPage.
     */
    public static final String ADDYINXIANGACTIVITY = "ADDYINXIANGACTIVITY";
    /**
     * Builds SelfHobbyPage.
     */
    public static final String SELFHOBBYACTIVITY = "SELFHOBBYACTIVITY";
    /**
     * Has no case in createPage, so an unregistered lookup returns an AboutPage.
     */
    public static final String STARMATCHACTIVITY = "STARMATCHACTIVITY";

    /**
     * 搜索结果
     */
    public static final String SEARCHRESULTACTIVITY = "SEARCHRESULTACTIVITY";
    /**
     * 动态点赞用户
     */
    public static final String DYNAMICLIKERSACTIVITY = "DYNAMICLIKERSACTIVITY";
    /**
     * 查看大图
     */
    public static final String LARGEPICACTIVITY = "LARGEPICACTIVITY";
    /**
     * Builds HomeTopLeftPage; HOMETOPRIGHTACTIVITY below builds HomeTopRightPage.
     */
    public static final String HOMETOPLEFTACTIVITY = "HOMETOPLEFTACTIVITY";

    /**
     * 排行榜
     */
    public static final String RANKLISTACTIVITY = "RANKLISTACTIVITY";
    /**
     * Builds HomeTopRightPage.
     */
    public static final String HOMETOPRIGHTACTIVITY = "HOMETOPRIGHTACTIVITY";
    /**
     * 购买座驾
     */
    public static final String BUYZUOJIAACTIVITY = "BUYZUOJIAACTIVITY";
    /**
     * 购买靓号
     */
    public static final String BUYLIANGHAOACTIVITY = "BUYLIANGHAOACTIVITY";
    /**
     * 收藏视频
     */
    public static final String FAVVIDEOLISTACTIVITY = "FAVVIDEOLISTACTIVITY";

    /**
     * 支付界面
     */
    public static final String PAYCHOOSEACTIVITY = "PAYCHOOSEACTIVITY";

    /**
     * 选择分享
     */
    public static final String SHARECHOOSEACTIVITY = "SHARECHOOSEACTIVITY";
    /**
     * 系统消息
     */
    public static final String SYSLISTACTIVITY = "SYSLISTACTIVITY";

    /**
     * 聊天
     */
    public static final String CHATACTIVITY = "CHATACTIVITY";
    /**
     * Builds RoomChatPage, a different class from the ChatPage built for CHATACTIVITY.
     */
    public static final String ROOMCHATACTIVITY = "ROOMCHATACTIVITY";
    /**
     * Builds RoomPrivatePage.
     */
    public static final String ROOMPRIVATEACTIVITY = "ROOMPRIVATEACTIVITY";
    /**
     * 好友列表
     */
    public static final String FRIENDLISTACTIVITY = "FRIENDLISTACTIVITY";
    /**
     * 通讯录
     */
    public static final String CONTACTSACTIVITY = "CONTACTSACTIVITY";

    /**
     * 房间贡献榜
     */
    public static final String ROOMRANKACTIVITY = "ROOMRANKACTIVITY";
    /**
     * 非好友消息
     */
    public static final String NOFRIENDMSGACTIVITY = "NOFRIENDMSGACTIVITY";

    /**
     * 房间内非好友消息
     */
    public static final String ROOMNOFRIENDMSGACTIVITY = "ROOMNOFRIENDMSGACTIVITY";

    /**
     * Builds EditInfoPage.
     */
    public static final String EDITINFOACTIVITY = "EDITINFOACTIVITY";
    /**
     * 设置页
     */
    public static final String SETTINGACTIVITY = "SETTINGACTIVITY";
    /**
     * 设置密码
     */
    public static final String SETPWDACTIVITY = "SETPWDACTIVITY";

    /**
     * 清除缓存
     */
    public static final String CLEARCACHEACTIVITY = "CLEARCACHEACTIVITY";
    /**
     * 帮助
     */
    public static final String HELPACTIVITY = "HELPACTIVITY";
    /**
     * 绑定手机
     */
    public static final String BINDMOBILEACTIVITY = "BINDMOBILEACTIVITY";
    /**
     * 绑定微信
     */
    public static final String BINDWXACTIVITY = "BINDWXACTIVITY";



    /**
     * This key and the next three each have their own case, building UserContributionPage,
     * UserGiftListPage, LabaListPage and PwdSharePage.
     */
    public static final String USERCONTRIBUTIONACTIVITY = "USERCONTRIBUTIONACTIVITY";
    public static final String USERGIFTLISTACTIVITY = "USERGIFTLISTACTIVITY";
    public static final String LABALISTACTIVITY = "LABALISTACTIVITY";
    public static final String PWDSHAREACTIVITY = "PWDSHAREACTIVITY";

    /**
     * No case exists for this key, so without registration it resolves to an AboutPage.
     */
    public static final String JIAZURANKACTIVITY = "JIAZURANKACTIVITY";

    /**
     * Builds LiveTimePage; LIVEHISTORYACTIVITY below builds LiveHistoryPage.
     */
    public static final String LIVETIMEACTIVITY = "LIVETIMEACTIVITY";
    /**
     * 直播记录
     */
    public static final String LIVEHISTORYACTIVITY = "LIVEHISTORYACTIVITY";
    /**
     * 我的任务
     */
    public static final String MYTASKACTIVITY = "MYTASKACTIVITY";
    /**
     * 我的等级
     */
    public static final String MYLEVELACTIVITY = "MYLEVELACTIVITY";

    /**
     * Builds PIdentityPage, while IDENTITYACTIVITY builds IdentityPage.
     */
    public static final String PIDENTITYACTIVITY = "PIDENTITYACTIVITY";
    /**
     * 认证信息
     */
    public static final String IDENTITYACTIVITY = "IDENTITYACTIVITY";
    /**
     * 余额
     */
    public static final String BALANCEACTIVITY = "BALANCEACTIVITY";
    /**
     * 提现记录
     */
    public static final String TIXIANRECORDACTIVITY = "TIXIANRECORDACTIVITY";
    /**
     * 提现
     */
    public static final String USERTIXIANACTIVITY = "USERTIXIANACTIVITY";

    /**
     * Builds BalanceRecordPage, a different page from the BalancePage for BALANCEACTIVITY.
     */
    public static final String BALANCERECORDACTIVITY = "BALANCERECORDACTIVITY";
    /**
     * Builds MessageSinglePage.
     */
    public static final String MESSAGESINGLEACTIVITY = "MESSAGESINGLEACTIVITY";

    /**
     * 兑换
     */
    public static final String EXCHANGEACTIVITY = "EXCHANGEACTIVITY";

    /**
     * Builds DuihuanRecordPage.
     */
    public static final String DUIHUANRECORDACTIVITY = "DUIHUANRECORDACTIVITY";
    /**
     * 房间游戏收益记录
     */
    public static final String ROOMGAMESHOUYIRECORDACTIVITY = "ROOMGAMESHOUYIRECORDACTIVITY";
    /**
     * This key and the next three build MyShouyiPage, XingtanRecordPage, TuiguangRecordPage and
     * TuiguangSharePage.
     */
    public static final String MYSHOUYIACTIVITY = "MYSHOUYIACTIVITY";
    public static final String XINGTANRECORDACTIVITY = "XINGTANRECORDACTIVITY";
    public static final String TUIGUANGRECORDACTIVITY = "TUIGUANGRECORDACTIVITY";
    public static final String TUIGUANGSHAREACTIVITY = "TUIGUANGSHAREACTIVITY";
    /**
     * Unlike the other keys, the value is lowercase, and the switch compares exactly. Example:
     * createPage(MYTUIGUANGDETAILACTIVITY) builds MyTuiguangDetailPage, but the literal
     * "MYTUIGUANGDETAILACTIVITY" matches no case and returns an AboutPage.
     */
    public static final String MYTUIGUANGDETAILACTIVITY = "mytuiguangdetailactivity";

    /**
     * Builds MyDynamicPage.
     */
    public static final String MYDYNAMICACTIVITY = "MYDYNAMICACTIVITY";
    /**
     * This key and JOINFGACTIVITY below have no case, so both resolve to an AboutPage unless
     * registered.
     */
    public static final String DYNAMICDETAILACTIVITY = "DYNAMICDETAILACTIVITY";
    public static final String JOINFGACTIVITY = "JOINFGACTIVITY";

    /**
     * Builds DySearchPage; FEEDBACKACTIVITY builds FeedbackPage.
     */
    public static final String DYSEARCHACTIVITY = "DYSEARCHACTIVITY";
    public static final String FEEDBACKACTIVITY = "FEEDBACKACTIVITY";

    /**
     * This key and the next two build BtmMorePlusPage, PersonalPage and SkillPricePage.
     */
    public static final String BTMMOREPLUSACTIVITY = "BTMMOREPLUSACTIVITY";
    public static final String PERSONALACTIVITY = "PERSONALACTIVITY";
    public static final String SKILLPRICEACTIVITY = "SKILLPRICEACTIVITY";

    /**
     * 用户技能详情
     */
    public static final String USERSKILLDETAILACTIVITY = "USERSKILLDETAILACTIVITY";
    /**
     * Builds SkillTypeUsersPage.
     */
    public static final String SKILLTYPEUSERSACTIVITY = "SKILLTYPEUSERSACTIVITY";

    /**
     * This key and PRODUCTFBACTIVITY have no case and fall through to the AboutPage default when
     * unregistered.
     */
    public static final String PRODUCTSEARCHACTIVITY = "PRODUCTSEARCHACTIVITY";
    public static final String PRODUCTFBACTIVITY = "PRODUCTFBACTIVITY";
    /**
     * This key and the next two build PublishVideoPage, PublishPicPage and PublishTxtPage.
     */
    public static final String PUBLISHVIDEOACTIVITY = "PUBLISHVIDEOACTIVITY";
    public static final String PUBLISHPICACTIVITY = "PUBLISHPICACTIVITY";
    public static final String PUBLISHTXTACTIVITY = "PUBLISHTXTACTIVITY";

    /**
     * This key and the next two build BuyVipPage, PlusFunctionPage and UserCheckVisitorPage.
     */
    public static final String BUYVIPACTIVITY = "BUYVIPACTIVITY";
    public static final String PLUSFUNCTIONACTIVITY = "PLUSFUNCTIONACTIVITY";
    public static final String USERCHECKVISITORACTIVITY = "USERCHECKVISITORACTIVITY";

    /**
     * No case handles this key, so an unregistered lookup gives an AboutPage.
     */
    public static final String LANVAUTHACTIVITY = "LANVAUTHACTIVITY";
    /**
     * 聊天设置
     */
    public static final String CHATSETTINGACTIVITY = "CHATSETTINGACTIVITY";
    /**
     * 选择角色
     */
    public static final String CHOOSEROLEACTIVITY = "CHOOSEROLEACTIVITY";
    /**
     * This key and the next two have no case and resolve to an AboutPage without registration.
     */
    public static final String ZWNEXTACTIVITY = "ZWNEXTACTIVITY";
    public static final String YUSHANGNEXTACTIVITY = "YUSHANGNEXTACTIVITY";
    public static final String CYCZNEXTACTIVITY = "CYCZNEXTACTIVITY";
    /**
     * Builds MusicScanPage, and MUSICSEARCHACTIVITY builds MusicSearchPage.
     */
    public static final String MUSICSCANACTIVITY = "MUSICSCANACTIVITY";
    public static final String MUSICSEARCHACTIVITY = "MUSICSEARCHACTIVITY";
    /**
     * This key and the four after it have no case, so each falls back to an AboutPage unless
     * registered.
     */
    public static final String AMAPSEARCHPOIACTIVITY = "AMAPSEARCHPOIACTIVITY";
    public static final String MYDAOJUACTIVITY = "MYDAOJUACTIVITY";
    public static final String MYLIANGHAOACTIVITY = "MYLIANGHAOACTIVITY";
    public static final String MYZUOJIAACTIVITY = "MYZUOJIAACTIVITY";
    public static final String DAOJUTIPACTIVITY = "DAOJUTIPACTIVITY";

    /**
     * This key and the next two build RoomTxtEditPage, MySkillListPage and SkillUpPage.
     */
    public static final String ROOMTXTEDITACTIVITY = "ROOMTXTEDITACTIVITY";
    public static final String MYSKILLLISTACTIVITY = "MYSKILLLISTACTIVITY";
    public static final String SKILLUPACTIVITY = "SKILLUPACTIVITY";

    /**
     * Builds TuiguangPage.
     */
    public static final String TUIGUANGACTIVITY = "TUIGUANGACTIVITY";

    /**
     * Builds VideoTopDetailPage.
     */
    public static final String VIDEOTOPDETAILACTIVITY = "VIDEOTOPDETAILACTIVITY";

    /**
     * Builds MyVideoTopPage.
     */
    public static final String MYVIDEOTOPACTIVITY = "MYVIDEOTOPACTIVITY";

    /**
     * Builds MyAdManagePage.
     */
    public static final String MYADMANAGEACTIVITY = "MYADMANAGEACTIVITY";

    /**
     * Builds VideoTopBuyPage.
     */
    public static final String VIDEOTOPBUYACTIVITY = "VIDEOTOPBUYACTIVITY";

    /**
     * No case handles this key, so createPage returns an AboutPage for it unless registered.
     */
    public static final String ACCOUNTANQUANACTIVITY = "ACCOUNTANQUANACTIVITY";

    /**
     * Builds OtoRecordPage.
     */
    public static final String OTORECORDACTIVITY = "OTORECORDACTIVITY";

    /**
     * Builds MyAdListPage.
     */
    public static final String MYADLISTACTIVITY = "MYADLISTACTIVITY";

    /**
     * No case handles this key, so unregistered lookups give an AboutPage.
     */
    public static final String MYYXTZHENGSHUACTIVITY = "MYYXTZHENGSHUACTIVITY";

    /**
     * Builds EditRecoverPage, and EDITRECOMMENDACTIVITY builds EditRecommendPage.
     */
    public static final String EDITRECOVERACTIVITY = "EDITRECOVERACTIVITY";
    public static final String EDITRECOMMENDACTIVITY = "EDITRECOMMENDACTIVITY";

    /**
     * Builds SkillUserMainPage.
     */
    public static final String SKILLUSERMAINACTIVITY = "SKILLUSERMAINACTIVITY";

    /**
     * Builds SkillTypesMorePage.
     */
    public static final String SKILLTYPESMOREACTIVITY = "SKILLTYPESMOREACTIVITY";

    /**
     * Builds BlackListPage.
     */
    public static final String BLACKLISTACTIVITY = "BLACKLISTACTIVITY";

    /**
     * Builds AboutPage through its own case, which gives the same class as the default branch.
     */
    public static final String ABOUTACTIVITY = "ABOUTACTIVITY";

    /**
     * Builds MusicSharePage.
     */
    public static final String MUSICSHAREACTIVITY = "MUSICSHAREACTIVITY";

    /**
     * Its case leaves page null, so this is the one key for which an unregistered createPage
     * returns null.
     */
    public static final String AMAPGETLOCATIONACTIVITY = "AMAPGETLOCATIONACTIVITY";

    /**
     * Builds RoomSettingPage.
     */
    public static final String ROOMSETTINGACTIVITY = "ROOMSETTINGACTIVITY";

    /**
     * This key, JIAZUDETAILACTIVITY and MGIRLEDITACTIVITY have no case and resolve to an AboutPage
     * unless registered.
     */
    public static final String JIAZULISTACTIVITY = "JIAZULISTACTIVITY";

    public static final String JIAZUDETAILACTIVITY = "JIAZUDETAILACTIVITY";

    public static final String MGIRLEDITACTIVITY = "MGIRLEDITACTIVITY";

    /**
     * These three keys have no case and fall back to an AboutPage when unregistered.
     */
    public static final String SIGNACTIVITY = "SIGNACTIVITY";
    public static final String MYSIGNACTIVITY = "MYSIGNACTIVITY";
    public static final String GUIZUACTIVITY = "GUIZUACTIVITY";

    /**
     * This key and SHOPSINGLEACTIVITY have no case, so each yields an AboutPage without
     * registration.
     */
    public static final String KAISHOUHUACTIVITY= "KAISHOUHUACTIVITY";
    public static final String SHOPSINGLEACTIVITY= "SHOPSINGLEACTIVITY";

    /**
     * This key and the next two build ZhuanfaChoosePage, GroupSetPage and GroupUserSelectPage.
     */
    public static final String ZHUANFACHOOSEACTIVITY= "ZHUANFACHOOSEACTIVITY";
    public static final String GROUPSETACTIVITY= "GROUPSETACTIVITY";
    public static final String GROUPUSERSELECTACTIVITY= "GROUPUSERSELECTACTIVITY";

    /**
     * No case handles this key, so it resolves to an AboutPage unless registered.
     */
    public static final String CATESPRODUCTACTIVITY= "CATESPRODUCTACTIVITY";

    /**
     * Stores or replaces the page for a key, so createPage returns this same object on every call
     * for that key instead of building one. Apart from writing pageCache directly, this is how a
     * key with no case, or AMAPGETLOCATIONACTIVITY, gets anything other than an AboutPage or null.
     */
    public static void registerPage(String key, BasePage page) {
        if (pageCache == null) {
            pageCache = new HashMap<>();
        }
        pageCache.put(key, page);
    }

    /**
     * 优先返回已注册的页面，否则按 key 创建默认实现；未知 key 返回关于页面
     */
    public static BasePage createPage(String key) {
        // The map is created here too, so createPage works before any registration.
        if (pageCache == null) {
            pageCache = new HashMap<>();
        }
        // A null key with no mapping gets past this lookup, and the switch below then throws
        // NullPointerException when it switches on a null String.
        BasePage page = pageCache.get(key);
        // A null value registered for a key counts as no entry and falls through to the default
        // construction.
        if (page != null) {
            return page;
        }
        // Each case label must be a distinct compile-time constant, so two key constants with
        // equal strings could not both appear here; a key that has no label goes to the default
        // branch.
        switch (key) {
            case WELCOMEACTIVITY:
                page = new WelcomePage();
                break;
            case GUIDEACTIVITY:
                page = new GuidePage();
                break;
            case LOGINACTIVITY:
                page = new LoginPage();
                break;
            case ACCOUNTVERIFYACTIVITY:
                page = new AccountVerifyPage();
                break;
            case MOBILELOGINACTIVITY:
                page = new MobileLoginPage();
                break;
            case REGISTACTIVITY:
                page = new RegistPage();
                break;
            case REGISTEDITACTIVITY:
                page = new RegistEditPage();
                break;
            case FORGETACTIVITY:
                page = new ForgetPage();
                break;
            // Case order does not affect matching, so this case behaves the same wherever it sits
            // in the switch.
            case SKILLTYPESMOREACTIVITY:
                page = new SkillTypesMorePage();
                break;

            // MAINBACTIVITY has no case among these main keys and reaches the default instead.
            case MAINACTIVITY:
                page = new MainPage();
                break;
            case MAINAACTIVITY:
                page = new MainAPage();
                break;
            case MAINCACTIVITY:
                page = new MainCPage();
                break;
            case MAINDACTIVITY:
                page = new MainDPage();
                break;
            case MAINEACTIVITY:
                page = new MainEPage();
                break;
            // Example: with an empty pageCache, createPage(AMAPGETLOCATIONACTIVITY) returns null
            // rather than an AboutPage, so callers that skip registration get a null page for this
            // key.
            case AMAPGETLOCATIONACTIVITY:
                // 没有默认实现，需预先注册
                break;
            case WEBACTIVITY:
                page = new WebPage();
                break;
            case RECORDVIDEOACTIVITY:
                page = new RecordVideoPage();
                break;
            case STARTSHOWACTIVITY:
                page = new StartShowPage();
                break;
            case STARTGAMESHOWACTIVITY:
                page = new StartGameShowPage();
                break;
            case STARTVOICESHOWACTIVITY:
                page = new StartVoiceShowPage();
                break;
            case PERSONALMYROOMACTIVITY:
                page = new PersonalMyRoomPage();
                break;

            case SEARCHUSERACTIVITY:
                page = new SearchUserPage();
                break;
            case DYSEARCHACTIVITY:
                page = new DySearchPage();
                break;
            case FEEDBACKACTIVITY:
                page = new FeedbackPage();
                break;
            // Builds the same SearchUserPage class as SEARCHUSERACTIVITY, and each call gives its
            // own new object.
            case FILTERUSERACTIVITY:
                page = new SearchUserPage();
                break;
            case QRSCANACTIVITY:
                page = new QrScanPage();
                break;
            case QRCODEACTIVITY:
                page = new QrCodePage();
                break;
            case UPDATEACTIVITY:
                page = new UpdatePage();
                break;
            case USERINFOACTIVITY:
                page = new UserInfoPage();
                break;
            case OTOUSERINFOACTIVITY:
                page = new OtoUserInfoPage();
                break;
            // Builds the same OtoUserInfoPage class as OTOUSERINFOACTIVITY.
            case OTOINVITEDETAILACTIVITY:
                page = new OtoUserInfoPage();
                break;
            case OTOJUDEGACTIVITY:
                page = new OtoJudgePage();
                break;
            case IDVERIFINGACTVITY:
                page = new IdVerifingPage();
                break;
            case IDVERIFYACTVITY:
                page = new IdVerifyPage();
                break;
            case TAGLIVEACTIVITY:
                page = new TagLivePage();
                break;
            case NEWLIVEACTIVITY:
                page = new NewLivePage();
                break;
            case CITYLIVEACTIVITY:
                page = new CityLivePage();
                break;
            case CITYCHOOSEACTIVITY:
                page = new CityChoosePage();
                break;
            case ADDYINXIANGACTIVITY:
                page = new AddYinxiangPage();
                break;
            case SELFHOBBYACTIVITY:
                page = new SelfHobbyPage();
                break;
            case SEARCHRESULTACTIVITY:
                page = new SearchResultPage();
                break;

            case DYNAMICLIKERSACTIVITY:
                page = new DynamicLikersPage();
                break;
            case LARGEPICACTIVITY:
                page = new LargePicPage();
                break;
            case HOMETOPLEFTACTIVITY:
                page = new HomeTopLeftPage();
                break;
            case RANKLISTACTIVITY:
                page = new RankListPage();
                break;
            case HOMETOPRIGHTACTIVITY:
                page = new HomeTopRightPage();
                break;

            case FAVVIDEOLISTACTIVITY:
                page = new FavVideoListPage();
                break;

            case SYSLISTACTIVITY:
                page = new SysListPage();
                break;
            case SHARECHOOSEACTIVITY:
                page = new ShareChoosePage();
                break;
            case PAYCHOOSEACTIVITY:
                page = new PayChoosePage();
                break;
            case BUYVIPACTIVITY:
                page = new BuyVipPage();
                break;

            case CHATACTIVITY:
                page = new ChatPage();
                break;
            case ROOMCHATACTIVITY:
                page = new RoomChatPage();
                break;
            case ROOMPRIVATEACTIVITY:
                page = new RoomPrivatePage();
                break;
            case FRIENDLISTACTIVITY:
                page = new FriendListPage();
                break;
            case CONTACTSACTIVITY:
                page = new ContactsPage();
                break;
            case ROOMRANKACTIVITY:
                page = new RoomRankPage();
                break;
            case NOFRIENDMSGACTIVITY:
                page = new NoFriendMsgPage();
                break;
            case ROOMNOFRIENDMSGACTIVITY:
                page = new RoomNoFriendMsgPage();
                break;

            case EDITINFOACTIVITY:
                page = new EditInfoPage();
                break;
            case SETTINGACTIVITY:
                page = new SettingPage();
                break;
            case SETPWDACTIVITY:
                page = new SetPwdPage();
                break;
            case CLEARCACHEACTIVITY:
                page = new ClearCachePage();
                break;
            case HELPACTIVITY:
                page = new HelpPage();
                break;
            case BINDMOBILEACTIVITY:
                page = new BindMobilePage();
                break;
            case BINDWXACTIVITY:
                page = new BindWxPage();
                break;

            case USERCONTRIBUTIONACTIVITY:
                page = new UserContributionPage();
                break;
            case USERGIFTLISTACTIVITY:
                page = new UserGiftListPage();
                break;
            case LABALISTACTIVITY:
                page = new LabaListPage();
                break;
            case PWDSHAREACTIVITY:
                page = new PwdSharePage();
                break;

            case MYDYNAMICACTIVITY:
                page = new MyDynamicPage();
                break;
            case PUBLISHTXTACTIVITY:
                page = new PublishTxtPage();
                break;

            case PUBLISHVIDEOACTIVITY:
                page = new PublishVideoPage();
                break;

            case PUBLISHPICACTIVITY:
                page = new PublishPicPage();
                break;
            case PLUSFUNCTIONACTIVITY:
                page = new PlusFunctionPage();
                break;
            case BTMMOREPLUSACTIVITY:
                page = new BtmMorePlusPage();
                break;

            case PERSONALACTIVITY:
                page = new PersonalPage();
                break;

            case USERSKILLDETAILACTIVITY:
                page = new UserSkillDetailPage();
                break;
            case SKILLPRICEACTIVITY:
                page = new SkillPricePage();
                break;

            case OTORECORDACTIVITY:
                page = new OtoRecordPage();
                break;

            case IDENTITYACTIVITY:
                page = new IdentityPage();
                break;
            case PIDENTITYACTIVITY:
                page = new PIdentityPage();
                break;
            case USERTIXIANACTIVITY:
                page = new UserTixianPage();
                break;
            case BALANCEACTIVITY:
                page = new BalancePage();
                break;
            case MESSAGESINGLEACTIVITY:
                page = new MessageSinglePage();
                break;
            case EXCHANGEACTIVITY:
                page = new ExchangePage();
                break;
            case DUIHUANRECORDACTIVITY:
                page = new DuihuanRecordPage();
                break;
            case ZHUANFACHOOSEACTIVITY:
                page = new ZhuanfaChoosePage();
                break;
            case GROUPSETACTIVITY:
                page = new GroupSetPage();
                break;
            case GROUPUSERSELECTACTIVITY:
                page = new GroupUserSelectPage();
                break;

            case ROOMGAMESHOUYIRECORDACTIVITY:
                page = new RoomGameShouyiRecordPage();
                break;
            case MYSHOUYIACTIVITY:
                page = new MyShouyiPage();
                break;
            case XINGTANRECORDACTIVITY:
                page = new XingtanRecordPage();
                break;
            case TUIGUANGRECORDACTIVITY:
                page = new TuiguangRecordPage();
                break;
            case TUIGUANGSHAREACTIVITY:
                page = new TuiguangSharePage();
                break;
            // This label carries the constant's lowercase value, so only that exact lowercase
            // string reaches this case.
            case MYTUIGUANGDETAILACTIVITY:
                page = new MyTuiguangDetailPage();
                break;
            case CHOOSEROLEACTIVITY:
                page = new ChooseRolePage();
                break;
            case USERCHECKVISITORACTIVITY:
                page = new UserCheckVisitorPage();
                break;
            case MYTASKACTIVITY:
                page = new MyTaskPage();
                break;
            case MYLEVELACTIVITY:
                page = new MyLevelPage();
                break;
            case SKILLTYPEUSERSACTIVITY:
                page = new SkillTypeUsersPage();
                break;
            case MUSICSCANACTIVITY:
                page = new MusicScanPage();
                break;
            case MUSICSEARCHACTIVITY:
                page = new MusicSearchPage();
                break;
            case MUSICSHAREACTIVITY:
                page = new MusicSharePage();
                break;
            case ROOMSETTINGACTIVITY:
                page = new RoomSettingPage();
                break;
            case ROOMTXTEDITACTIVITY:
                page = new RoomTxtEditPage();
                break;
            case MYSKILLLISTACTIVITY:
                page = new MySkillListPage();
                break;
            case SKILLUPACTIVITY:
                page = new SkillUpPage();
                break;
            case TUIGUANGACTIVITY:
                page = new TuiguangPage();
                break;
            case VIDEOTOPDETAILACTIVITY:
                page = new VideoTopDetailPage();
                break;
            case MYVIDEOTOPACTIVITY:
                page = new MyVideoTopPage();
                break;
            case MYADMANAGEACTIVITY:
                page = new MyAdManagePage();
                break;
            case VIDEOTOPBUYACTIVITY:
                page = new VideoTopBuyPage();
                break;
            case MYADLISTACTIVITY:
                page = new MyAdListPage();
                break;
            case LIVEHISTORYACTIVITY:
                page = new LiveHistoryPage();
                break;
            case LIVETIMEACTIVITY:
                page = new LiveTimePage();
                break;
            case EDITRECOVERACTIVITY:
                page = new EditRecoverPage();
                break;
            case EDITRECOMMENDACTIVITY:
                page = new EditRecommendPage();
                break;
            case SKILLUSERMAINACTIVITY:
                page = new SkillUserMainPage();
                break;
            case BLACKLISTACTIVITY:
                page = new BlackListPage();
                break;
            case ABOUTACTIVITY:
                page = new AboutPage();
                break;
            case BALANCERECORDACTIVITY:
                page = new BalanceRecordPage();
                break;
            case TIXIANRECORDACTIVITY:
                page = new TixianRecordPage();
                break;

            // Any key with no case, including every unhandled constant declared above and any
            // mistyped string, gets a new AboutPage. ABOUTACTIVITY gets one too, so the returned
            // class alone cannot tell an unknown key from a request for the about page.
            default:
                page = new AboutPage();
        }
        // The page is returned without being put into pageCache, so a second createPage for the
        // same unregistered key builds another object.
        return page;
    }
}
