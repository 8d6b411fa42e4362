/*
 * Builds the request URLs for the app's server calls by appending an action name and a query
 * string to the static base path. Each method only returns a string and sends nothing. Query
 * values take one of three forms. Some are DES-encrypted through setDesEncrypt or the same
 * SecurityHelp call written inline, some are URL-encoded with URLEncoder, and the rest are
 * appended as given, so the caller must pass text free of characters such as &, =, # or spaces.
 * Both base fields are resolved once, when the class is first loaded.
 */
package com.melbetix.dicooker.help;

import android.content.Context;
import android.content.pm.PackageManager;

import com.melbetix.dicooker.push.BaseApplication;
import com.melbetix.dicooker.utils.SystemUtil;

import java.net.URLEncoder;

import util.SecurityHelp;

public class BaseUrl {
	// 图片路径
	public static String imagePathUrl = DicookUrl.server("http://mobile.cooker-service.example/dicook");
	/**
	 * Ends with a slash, so every builder below appends its action name directly. Because it is a
	 * static field set at class load, changing it at runtime affects every URL built afterwards.
	 */
	public static String path = DicookUrl.server("http://mobile.cooker-service.example/dicook/app/");

	public static String setLogin(String phone, String password) {
		// The phone number goes in unencoded and the password is URL-encoded. The device model is
		// not encoded; its spaces are only removed. The single-argument URLEncoder.encode uses the
		// platform's default charset.
		return path + "loginUser.action?phone=" + phone + "&password="
				+ URLEncoder.encode(password) + "&phoneType="
				+ SystemUtil.getSystemModel().replaceAll(" ", "") + "&systemType="
				+ SystemUtil.getSystemVersion();

	}

	public static String sendMessageUrl(String phone) {
		// Encrypts with the same key string as setDesEncrypt, so the result matches
		// setDesEncrypt(phone).
		String encryptPhone = SecurityHelp.desEncrypt(phone,
				"YOUR_DES_KEY");
		return path + "sendCheckCodeToPhone.action?phone="
				+ encryptPhone;
	}

	// 判断是否绑定过et账号
	public static String bindOrNot(String appData) {
		return path + "bindOrNot.action?appData="
				+ setDesEncrypt(appData);
	}

	// 发送验证码
	public static String sendBindCodeUrl(String phone) {
		return path + "sendThirdPartyCheckCode.action?phone="
				+ setDesEncrypt(phone);
	}

	// 绑定账号
	public static String bindPhone(String appData, String phone,
								   String password, String inputCode) {
		// Unlike setLogin, this URL-encodes the full device model instead of stripping its spaces.
		// appData, password and the model are encoded, while phone and inputCode are appended
		// unchanged.
		return path + "bindThirdPartyUser.action?appData="
				+ URLEncoder.encode(appData) + "&phone=" + phone + "&password="
				+ URLEncoder.encode(password) + "&code=" + inputCode + "&phoneType="
				+ URLEncoder.encode(SystemUtil.getSystemModel()) + "&systemType="
				+ SystemUtil.getSystemVersion();
	}

	public static String setPassWord(String phone, String password,
									 String mesCode) {
		// Only the password is URL-encoded; phone and the message code go in raw.
		return path + "queryPassword.action?phone=" + phone
				+ "&password=" + URLEncoder.encode(password) + "&messageCode=" + mesCode;
	}

	/**
	 *
	 * 设备相关接口
	 *
	 */

	public static String pushMessageUrl(String phone) {
		String encryptPhone = SecurityHelp.desEncrypt(phone,
				"YOUR_DES_KEY");
		return path + "pushCheckCodeToPhone.action?phone="
				+ encryptPhone;
	}

	// 获取设备列表
	public static String deviceListUrl(String id) {
		String encryptPhone = setDesEncrypt(id);
		return path + "loadDeviceByUserEncrypt.action?phone="
				+ encryptPhone;
	}

	// 获取FB设备数据
	public static String fBDeviceInfo(String code) {
		return path + "getAppData.action?deviceCode=" + code;
	}

	// 获取CB设备数据
	public static String getCBDeviceInfo(String code, String phone) {
		// The device code and the phone are encrypted separately, each with the shared key.
		return path + "getCaibaoData.action?deviceCode="
				+ setDesEncrypt(code) + "&&phone=" + setDesEncrypt(phone);
	}

	// FB设备开始烹饪
	public static String beginFbCook(String json) {
		// The whole JSON string is encrypted as one value before being appended.
		return path + "controlEfanDataFromApp.action?appData="
				+ setDesEncrypt(json);
	}

	// 取消闹铃声
	public static String cancleAlermVoice(String code) {
		return path + "cancelDeviceErrorRing.action?deviceCode=" + code;
	}

	// FB设备取消跳机
	public static String controlAutoSwitch(String code, String state) {
		return path + "newAutomatic.action?deviceCode=" + code
				+ "&state=" + state;
	}

	// 获取米种的时间
	public static String getRiceTypeValue(String code) {
		return path + "getRiceSettingList.action?deviceCode="
				+ setDesEncrypt(code);
	}
	public static String getSystemSetting(String code) {
		return path + "getSystemsettingsToApp.action?deviceCode=" + code;
	}

	// FB设备设置系统
	public static String setSystemSeting(String json) {
		// Here the JSON is appended with no encryption or encoding, unlike beginFbCook.
		return path + "controlSystemSettingFromApp.action?appData=" + json;
	}

	public static String deleteDevice(String id, String code) {
		return path + "deleteDevice.action?phone=" + id
				+ "&deviceCode=" + code;
	}

	// 获取出近期使用时间
	public static String getSaveTime(String id) {
		return path + "loadUserCookSaveTime.action?phone=" + id;
	}

	public static String getWaterBottom(String id) {
		return path + "queryAppWaterBottle.action?deviceCode="
				+ setDesEncrypt(id);
	}

	public static String saveWaterBottom(String id, String value) {
		return path + "setAppWaterBottle.action?deviceCode="
				+ setDesEncrypt(id) + "&waterBottle="
				+ setDesEncrypt(value);
	}

	// 更新设备名称
	public static String upDateDeviceName(String id, String code, String name) {
		// Only the new name is URL-encoded, so names with spaces or non-ASCII text arrive intact.
		// The device code is sent under the key code, not deviceCode.
		return path + "medifyDeviceName.action?phone=" + id
				+ "&code=" + code + "&name=" + URLEncoder.encode(name);
	}

	// 获取 用户信息
	public static String getPhoneUserInfo(String phone, String platfromType,
										  String OpenId) {
		return path + "loadUser.action?phone=" + phone
				+ "&platformType=" + platfromType + "&uid=" + OpenId;
	}

	/**
	 * 管理设备列表
	 */
	public static String deviceManageList(String id) {
		return path + "loadDevice.action?phone=" + id;

	}

	public static String getAppCookHistory(String id, String year, String month,
										   String day, String deviceCode, String deviceType) {
		// Each of the six values is encrypted on its own, so the query carries six separate
		// ciphertexts rather than one blob.
		return path + "loadAppHistoryByDeviceForDay.action?phone="
				+ setDesEncrypt(id) + "&year=" + setDesEncrypt(year)
				+ "&month=" + setDesEncrypt(month) + "&day="
				+ setDesEncrypt(day) + "&deviceCode=" + setDesEncrypt(deviceCode)
				+ "&deviceType=" + setDesEncrypt(deviceType);
	}

	// 消息中心消息接口
	public static String getMessageCenter(String id) {
		return path + "getNewMessage3.action?phone=" + id;
	}

	// 获取用户消息列表
	public static String getMessage(String id, String type) {
		return path + "queryMessage.action?phone=" + id + "&type="
				+ type;
	}

	// 发送意见反馈
	public static String sendFeedBack(String id, String feedType, String feedStr) {
		return path + "saveUserFeedBack.action?phone=" + id
				+ "&type=" + feedType + "&content=" + URLEncoder.encode(feedStr);
	}

	// 获取意见反馈列表
	public static String getMyFeedBack(String id) {
		return path + "loadUserFeedBack.action?phone=" + id;
	}

	// 获取意见反馈的聊天内容
	public static String feedBackChat(String id) {
		return path + "loadAdminUserResponse.action?feedBackId=" + id;
	}

	// 发送意见反馈聊天
	public static String feedBackChatSend(String id, String msg) {
		return path + "saveUserReponse.action?feedBackId=" + id
				+ "&content=" + URLEncoder.encode(msg);
	}

	// 常见问题描述（应用的版本）
	public static String getCommentProblem() {
		// Stays empty if the package lookup fails, which yields the query version=v with nothing
		// after it.
		String version = "";
		try {
			Context context = BaseApplication.getBaseApplication();
			// Reads versionName from the app's own package with no flags. The value is prefixed
			// with v below, e.g. versionName 2.1 gives version=v2.1.
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return path + "commonProblem.action?version=v"
				+ version;
	}

	// 更新用户名称
	public static String upDateUserName(String id, String name, String sex) {
		return path + "modefyInfo.action?phone=" + id + "&name="
				+ URLEncoder.encode(name) + "&sex=" + sex;
	}

	public static String upDatePhone(String phone, String newPhone,
									 String checkCode, String platformType, String uid) {
		return path + "modifyPhone.action?phone=" + phone + "&newPhone="
				+ newPhone + "&messageCode=" + checkCode + "&platformType="
				+ platformType + "&uid=" + uid;
	}

	// 更新用户头像
	public static String upDateUserAvter() {
		// Returns the bare action URL with no query string.
		return path + "pictureSave.action";
	}

	/**
	 * 将绑定设备的信息加密
	 */
	public static String addDeviceToUser(String deviceData) {
		return path + "androidAddDeviceEncrypt.action?deviceData="
				+ setDesEncrypt(deviceData);
	}

	/**
	 * 共享设备
	 */
	public static String shareDevice(String id, String otherPhone, String code) {
		return path + "addShare.action?phone=" + id + "&otherPhone="
				+ otherPhone + "&code=" + code;
	}

	/**
	 * 接收或者拒绝二维码请求
	 */
	public static String accpectOrRefuseDevice(String id, String code,
											   String result) {
		return path + "userSureDeviceShare.action?phone=" + id
				+ "&deviceCode=" + code + "&sureShare=" + result;
	}

	/**
	 * 获取共享用户列表
	 */
	public static String getShareUsers(String id, String code) {
		return path + "loadShare.action?phone=" + id + "&code=" + code;
	}

	/**
	 * 删除共享的用户
	 */
	public static String deleteTheSharedUser(String id, String otherPhone,
											 String code) {
		return path + "deletShare.action?phone=" + id + "&otherPhone="
				+ otherPhone + "&code=" + code;
	}
	/**
	 * Shared helper behind most encrypted parameters. It runs SecurityHelp.desEncrypt with one
	 * fixed key string, so every builder that uses it encrypts with the same key. What it returns
	 * for null or empty input depends on SecurityHelp.
	 */
	public static String setDesEncrypt(String str){
		String key = "YOUR_DES_KEY";
		return SecurityHelp.desEncrypt(str, key);

	}

}
