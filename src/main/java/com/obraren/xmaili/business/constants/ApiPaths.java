/*
 * Groups the server endpoint paths as string constants inside nested interfaces, one per feature
 * area, so callers refer to them as, for example, ApiPaths.UserApi.login. Interface fields are
 * implicitly public static final, so every path is a compile-time constant. Each path is relative,
 * with no leading slash or host, and addresses an endpoint only once joined to a base address. All
 * of them start with the maixgo-app segment.
 */
package com.obraren.xmaili.business.constants;

public class ApiPaths {

	public interface UserApi {
		//MaixGo登录验证码
		String sendVerificationCode = "maixgo-app/userLogin/SendVerificationCode";
		/**
		 * Login endpoint, paired with sendVerificationCode above under the same userLogin segment.
		 */
		String login = "maixgo-app/userLogin/login";
		//退出
		String logout = "maixgo-app/userLogin/logout";
		//用户中心设置
		//获取当前用户基本信息
		String userInfo = "maixgo-app/userInfo";
		//修改用户信息
		String updateUserInfo = "maixgo-app/userInfo/update";
		//七牛文件上传
		String qiniuUpload = "maixgo-app/utils/getQiniu/";
		//修改用户支付宝信息
		String updateAlipayInfo = "maixgo-app/userInfo/updateAlipayInfo";
		//修改用户微信信息
		String updateWxIdInfo = "maixgo-app/userInfo/updateWxIdInfo";
		//绑定邀请码
		String enterInviteCode = "maixgo-app/relation/enterInviteCode";
		//查看邀请码绑定情况
		String checkBind = "maixgo-app/relation/checkBind";
		//上传设备信息
		String uploadDeviceInfo = "maixgo-app/userDevice/uploadDeviceInfo";
		//分享商品
		String shareProduct = "maixgo-app/userShare/shareProduct";
		//获取app分享邀请码
		String shareInviteCode = "maixgo-app/usercenter/getShareInviteCode";
		//注册淘宝特殊ID
		String registerTaobaoSpecialId = "maixgo-app/usercenter/registerTaobaoSpecialId";
		//获取淘宝链接
		String taobaoUrl = "maixgo-app/usercenter/getTaobaoUrl";
		//查询我的收入列表
		String incomeList = "maixgo-app/income/list";
	}

	/**
	 * Mall paths span four segments: mallTab, guessUser, mallSearch and topic.
	 */
	public interface MallApi {
		//类目标签列表
		String listTabByType = "maixgo-app/mallTab/listTabByType";
		//根据标签获取模块列表
		String listModule = "maixgo-app/mallTab/listModule";
		//获取用户猜你喜欢推荐列表
		String listGuessProduct = "maixgo-app/guessUser/listGuessProduct";
		//获取搜索框提示文字
		String searchBottomText = "maixgo-app/mallSearch/searchBottomText";
		//获取搜索列表
		String listSearchProducts = "maixgo-app/mallSearch/listSearchProducts";
		//点击搜索商品
		String clickSearchProducts = "maixgo-app/mallSearch/clickSearchProducts";
		//主题列表获取
		String listByTopicType = "maixgo-app/topic/listByTopicType";
		//获取搜索推荐词列表
		String getSearchKeyword = "maixgo-app/mallSearch/getSearchKeyword";
	}
	//订单
	public interface OrderApi {
		//提交订单
		String addOrderFromClient = "maixgo-app/order/addOrderFromClient";
		//查询订单列表
		String showOrderList = "maixgo-app/order/showOrderList";
	}
	//推送相关接口
	public interface PushApi {
		/**
		 * Three push paths: uploading a push id, listing pushes, and pushing by phone id under the
		 * separate pushTest segment.
		 */
		String uploadPushId = "maixgo-app/push/uploadPushId";
		String pushList = "maixgo-app/push/list";
		String pushByPhoneId = "maixgo-app/pushTest/pushByPhoneId";
	}

	//新手帮助接口
	public interface NewHelpApi {
		String listQuestion = "maixgo-app/newhelp/listQuestion";
	}

	//新手送爱心礼包
	public interface SpreeProductApi {
		//弹窗状态
		String spreePopup = "maixgo-app/activity/spree/isActivitySpreePopup";
		//领取爱心礼包
		String spreeReceive = "maixgo-app/activity/spree/receive";
		//app返回带有返利信息的信息列表
		String userProductInfoList = "maixgo-app/userProduct/getUserProductInfoList";
		//移除用户商品
		String removeUserProduct = "maixgo-app/userProduct/removeUserProduct";
	}

	//邀请好友接口
	public interface RelationApi {
		/**
		 * These relation lookups sit under relation/, as does inviteCodeBindRedpackage, while
		 * checkClipText, openRedpack and invitationUserInfo sit under invitation/.
		 */
		String friends = "maixgo-app/relation/getFriends";
		String associationMemberByPhone = "maixgo-app/relation/getAssociationMemberByPhone";
		String association = "maixgo-app/relation/getAssociation";
		String associationMembers = "maixgo-app/relation/getAssociationMembers";
		//邀请码开红包
		String inviteCodeBindRedpackage = "maixgo-app/relation/getInviteCodeBindRedpackage";
		//获取邀请剪切板数据
		String checkClipText = "maixgo-app/invitation/checkClipText";
		//打开红包
		String openRedpack = "maixgo-app/invitation/openRedpack";
		//获取用户信息
		String invitationUserInfo = "maixgo-app/invitation/userInfo";
	}
	public interface AppApi {
		//检测升级
		String checkUpdate = "maixgo-app/app/checkUpdate";
		//黑名单
		String schemeBlacklist = "maixgo-app/app/schemeBlacklist";
	}
	/**
	 * Order creation under the api/ segment, separate from OrderApi.addOrderFromClient under
	 * order/.
	 */
	public interface OrderCreateApi{
		String addOrder = "maixgo-app/api/addOrder";
	}
	public interface DmallApi {
		//获取导购接口
		String mallGuide = "maixgo-app/dmall/mallGuide";
		//商城搜索
		String mallSearch = "maixgo-app/dmall/mallSearch";
		//获取合作商列表
		String cooperationList = "maixgo-app/dmall/getCooperationList";
	}

	public interface CollegeApi {
		//课程管理
		//课程列表
		String courseList = "maixgo-app/college/courseList";
		//文章管理
		//文章列表
		String articleList = "maixgo-app/college/articleList";
		//课程分享
		String courseShare = "maixgo-app/college/courseShare";
		/**
		 * Article read endpoint; like courseShare, it sits beside the list paths under college/.
		 */
		String articleRead = "maixgo-app/college/articleRead";

	}
}
