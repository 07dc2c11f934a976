/*
 * Collects the string keys and file names the app uses with SharedPreferences, grouped in nested
 * interfaces whose fields are implicitly public static final, plus one helper that builds a
 * per-user key. The string values, not the field names, are what gets stored on the device.
 * Changing a value therefore leaves data saved earlier under the old key.
 */
package com.obraren.xmaili.business.constants;

public class PreferenceKeys {
	/**
	 * SharedPreferences账号部分子模块
	 */
	public interface CacheKeys {

		String articleCacheList= "article_cache_list";
		String articleBannerCacheList= "article_banner_cache_list";

		String courseCacheList= "course_cache_list";

		String expectedIncomeCache= "expected_income_cache";

		/**
		 * Keep this value exactly as written: changing its spelling would look up a different key,
		 * so a value saved under this one would no longer be found.
		 */
		String guideFirstLaunch = "guide_first_launvh";
		//分组好友数据缓存
		String groupFriendDataCache = "group_friend_data_cache";
		String groupNavDataCache = "group_nav_data_cache";
		/**
		 * 钱包相关
		 */
		String walletDataCache = "wallet_data_cache";

		/**
		 * 订单相关
		 */
		//订单数据
		String orderDataCache = "order_data_cache";

		/**
		 * SharedPreferences账号部分
		 */
		//账号信息
		String accountPrivateFile = "account_private_file";
		//文件缓存
		String accountSharedFile = "account_shared_file";
		//数据缓存
		String cacheSharedFile = "cache_shared_file";
		//应用信息
		String appInfoSharedFile = "app_info_shared_file";

		//用户信息
		String accountUserInfo = "account_user_info";
		//用户token
		String accountToken = "account_token";

		//个推第三方推送clientID
		String pushClientIdGetui = "push_key_clientid_getui";
		//个推第三方推送type
		String pushTypeGetui = "push_key_type_getui";
		//小米第三方推送registerId
		String pushRegisterIdXiaomi = "push_key_registerid_xiaomi";
		//小米第三方推送type
		String pushTypeXiaomi = "push_key_type_xiaomi";
		//华为第三方推送Token
		String pushTokenHuawei = "push_key_token_huawei";
		//华为第三方推送type
		String pushTypeHuawei = "push_key_type_huawei";

		//是否存在新的消息
		String hasNewMessage = "has_new_message";
		
		//首次点击登录
		String firstClickLogin = "first_click_login";
		
		/**
		 * Flags for the first Baichuan display and the first detail jump, stored alongside the
		 * other keys in CacheKeys.
		 */
		String firstShowBaichuan = "first_show_baichuan";
		String firstJumpDetailBaichuan = "first_jump_detail_baichuan";

		//返利页面
		String rebatePageCache= "rebate_page_cache";

		//包邮页面
		String pinkagePageCache= "pinkage_page_cache";

		//妈妈说页面
		String mumPageCache= "mum_page_cache";

		//首页更新时间
		String homePageCacheTime= "home_page_cache_time";

		//首页缓存数据
		String homePageCache= "home_page_cache";

		/**
		 * 商城页面缓存数据
		 */
		String shopPageCache= "shop_page_cache";
		/**
		 * 商城分类tab数据缓存
		 */
		String shopPageCategoryCache = "shop_page_categary_cache";

		/**
		 * 首页搜索提示高亮
		 */
		String homeTipsSearchHighlight = "home_tips_search_highlight";
		/**
		 * 邀请好友弹窗数据缓存
		 */
		String inviteTipsDialogData = "invite_tips_dialog_data";
		/**
		 * 查询淘宝的订单，是否已经上传
		 */
		String taobaoIsUploadOrderData = "taobao_is_upload_order_data1";
	}

	/**
	 * SharedPreferences文件名部分子模块
	 */
	public interface FileNames {
		/**
		 * 搜索推荐
		 */
		String searchRecommendFile = "search_recommend_file";
		/**
		 * 搜索历史
		 */
		String searchHistoryFile = "search_history_file";
		
		/**
		 * 券数据缓存
		 */
		String couponDataFile = "coupon_data_file";
		/**
		 * 首页tab缓存
		 */
		String mainTabDataFile = "main_tab_data_file";
	}

	/**
	 * Not final, but only read by getBindInviterKey below.
	 */
	private static String bindInviterPrefix = "account_had_bind_inviter";

	/**
	 * Builds a per-id key by joining the prefix and the id with a hyphen: id 42 gives
	 * account_had_bind_inviter-42, and id -5 gives account_had_bind_inviter--5. Distinct ids
	 * always yield distinct keys.
	 */
	public static String getBindInviterKey(int id) {
		return bindInviterPrefix + "-" + id;
	}
}
