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
	public static String path = DicookUrl.server("http://mobile.cooker-service.example/dicook/app/");

	public static String setLogin(String phone, String password) {
		String url = path + "loginUser.action?phone=" + phone + "&password="
				+ URLEncoder.encode(password) + "&phoneType="
				+ SystemUtil.getSystemModel().replaceAll(" ", "") + "&systemType="
				+ SystemUtil.getSystemVersion();
		return url;

	}

	public static String sendMessageUrl(String phone) {
		String encryptPhone = SecurityHelp.desEncrypt(phone,
				"YOUR_DES_KEY");
		String url = path + "sendCheckCodeToPhone.action?phone="
				+ encryptPhone;
		return url;
	}

	// 判断是否绑定过et账号
	public static String bindOrNot(String appData) {
		String url = path + "bindOrNot.action?appData="
				+ setDesEncrypt(appData);
		return url;
	}

	// 发送验证码
	public static String sendBindCodeUrl(String phone) {
		String url = path + "sendThirdPartyCheckCode.action?phone="
				+ setDesEncrypt(phone);
		return url;
	}

	// 绑定账号
	public static String bindPhone(String appData, String phone,
								   String password, String inputCode) {
		String url = path + "bindThirdPartyUser.action?appData="
				+ URLEncoder.encode(appData) + "&phone=" + phone + "&password="
				+ URLEncoder.encode(password) + "&code=" + inputCode + "&phoneType="
				+ URLEncoder.encode(SystemUtil.getSystemModel()) + "&systemType="
				+ SystemUtil.getSystemVersion();
		return url;
	}

	public static String setPassWord(String phone, String password,
									 String mesCode) {
		String url = path + "queryPassword.action?phone=" + phone
				+ "&password=" + URLEncoder.encode(password) + "&messageCode=" + mesCode;
		return url;
	}

	/**
	 *
	 * 设备相关接口
	 *
	 */

	public static String pushMessageUrl(String phone) {
		String encryptPhone = SecurityHelp.desEncrypt(phone,
				"YOUR_DES_KEY");
		String url = path + "pushCheckCodeToPhone.action?phone="
				+ encryptPhone;
		return url;
	}

	// 获取设备列表
	public static String deviceListUrl(String id) {
		String encryptPhone = setDesEncrypt(id);
		String url = path + "loadDeviceByUserEncrypt.action?phone="
				+ encryptPhone;
		return url;
	}

	// 获取FB设备数据
	public static String fBDeviceInfo(String code) {
		String url = path + "getAppData.action?deviceCode=" + code;
		return url;
	}

	// 获取CB设备数据
	public static String getCBDeviceInfo(String code, String phone) {
		String url = path + "getCaibaoData.action?deviceCode="
				+ setDesEncrypt(code) + "&&phone=" + setDesEncrypt(phone);
		return url;
	}

	// FB设备开始烹饪
	public static String beginFbCook(String json) {
		String url = path + "controlEfanDataFromApp.action?appData="
				+ setDesEncrypt(json);
		return url;
	}

	// 取消闹铃声
	public static String cancleAlermVoice(String code) {
		String url = path + "cancelDeviceErrorRing.action?deviceCode=" + code;
		return url;
	}

	// FB设备取消跳机
	public static String controlAutoSwitch(String code, String state) {
		String url = path + "newAutomatic.action?deviceCode=" + code
				+ "&state=" + state;
		return url;
	}

	// 获取米种的时间
	public static String getRiceTypeValue(String code) {
		String url = path + "getRiceSettingList.action?deviceCode="
				+ setDesEncrypt(code);
		return url;
	}
	public static String getSystemSetting(String code) {
		String url = path + "getSystemsettingsToApp.action?deviceCode=" + code;
		return url;
	}

	// FB设备设置系统
	public static String setSystemSeting(String json) {
		String url = path + "controlSystemSettingFromApp.action?appData=" + json;
		return url;
	}

	public static String deleteDevice(String id, String code) {
		String url = path + "deleteDevice.action?phone=" + id
				+ "&deviceCode=" + code;
		return url;
	}

	// 获取出近期使用时间
	public static String getSaveTime(String id) {
		String url = path + "loadUserCookSaveTime.action?phone=" + id;
		return url;
	}

	public static String getWaterBottom(String id) {
		String url = path + "queryAppWaterBottle.action?deviceCode="
				+ setDesEncrypt(id);
		return url;
	}

	public static String saveWaterBottom(String id, String value) {
		String url = path + "setAppWaterBottle.action?deviceCode="
				+ setDesEncrypt(id) + "&waterBottle="
				+ setDesEncrypt(value);
		return url;
	}

	// 更新设备名称
	public static String upDateDeviceName(String id, String code, String name) {
		String url = path + "medifyDeviceName.action?phone=" + id
				+ "&code=" + code + "&name=" + URLEncoder.encode(name);
		return url;
	}

	// 获取 用户信息
	public static String getPhoneUserInfo(String phone, String platfromType,
										  String OpenId) {
		String url = path + "loadUser.action?phone=" + phone
				+ "&platformType=" + platfromType + "&uid=" + OpenId;
		return url;
	}

	/**
	 * 管理设备列表
	 */
	public static String deviceManageList(String id) {
		String url = path + "loadDevice.action?phone=" + id;
		return url;

	}

	public static String getAppCookHistory(String id, String year, String month,
										   String day, String deviceCode, String deviceType) {
		String url = path + "loadAppHistoryByDeviceForDay.action?phone="
				+ setDesEncrypt(id) + "&year=" + setDesEncrypt(year)
				+ "&month=" + setDesEncrypt(month) + "&day="
				+ setDesEncrypt(day) + "&deviceCode=" + setDesEncrypt(deviceCode)
				+ "&deviceType=" + setDesEncrypt(deviceType);
		return url;
	}

	// 消息中心消息接口
	public static String getMessageCenter(String id) {
		String url = path + "getNewMessage3.action?phone=" + id;
		return url;
	}

	// 获取用户消息列表
	public static String getMessage(String id, String type) {
		String url = path + "queryMessage.action?phone=" + id + "&type="
				+ type;
		return url;
	}

	// 发送意见反馈
	public static String sendFeedBack(String id, String feedType, String feedStr) {
		String url = path + "saveUserFeedBack.action?phone=" + id
				+ "&type=" + feedType + "&content=" + URLEncoder.encode(feedStr);
		return url;
	}

	// 获取意见反馈列表
	public static String getMyFeedBack(String id) {
		String url = path + "loadUserFeedBack.action?phone=" + id;
		return url;
	}

	// 获取意见反馈的聊天内容
	public static String feedBackChat(String id) {
		String url = path + "loadAdminUserResponse.action?feedBackId=" + id;
		return url;
	}

	// 发送意见反馈聊天
	public static String feedBackChatSend(String id, String msg) {
		String url = path + "saveUserReponse.action?feedBackId=" + id
				+ "&content=" + URLEncoder.encode(msg);
		return url;
	}

	// 常见问题描述（应用的版本）
	public static String getCommentProblem() {
		String version = "";
		try {
			Context context = BaseApplication.getBaseApplication();
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String url = path + "commonProblem.action?version=v"
				+ version;
		return url;
	}

	// 更新用户名称
	public static String upDateUserName(String id, String name, String sex) {
		String url = path + "modefyInfo.action?phone=" + id + "&name="
				+ URLEncoder.encode(name) + "&sex=" + sex;
		return url;
	}

	public static String upDatePhone(String phone, String newPhone,
									 String checkCode, String platformType, String uid) {
		String url = path + "modifyPhone.action?phone=" + phone + "&newPhone="
				+ newPhone + "&messageCode=" + checkCode + "&platformType="
				+ platformType + "&uid=" + uid;
		return url;
	}

	// 更新用户头像
	public static String upDateUserAvter() {
		String url = path + "pictureSave.action";
		return url;
	}

	/**
	 * 将绑定设备的信息加密
	 */
	public static String addDeviceToUser(String deviceData) {
		String url = path + "androidAddDeviceEncrypt.action?deviceData="
				+ setDesEncrypt(deviceData);
		return url;
	}

	/**
	 * 共享设备
	 */
	public static String shareDevice(String id, String otherPhone, String code) {
		String url = path + "addShare.action?phone=" + id + "&otherPhone="
				+ otherPhone + "&code=" + code;
		return url;
	}

	/**
	 * 接收或者拒绝二维码请求
	 */
	public static String accpectOrRefuseDevice(String id, String code,
											   String result) {
		String url = path + "userSureDeviceShare.action?phone=" + id
				+ "&deviceCode=" + code + "&sureShare=" + result;
		return url;
	}

	/**
	 * 获取共享用户列表
	 */
	public static String getShareUsers(String id, String code) {
		String url = path + "loadShare.action?phone=" + id + "&code=" + code;
		return url;
	}

	/**
	 * 删除共享的用户
	 */
	public static String deleteTheSharedUser(String id, String otherPhone,
											 String code) {
		String url = path + "deletShare.action?phone=" + id + "&otherPhone="
				+ otherPhone + "&code=" + code;
		return url;
	}
	public static String setDesEncrypt(String str){
		String key = "YOUR_DES_KEY";
		return SecurityHelp.desEncrypt(str, key);

	}

}
