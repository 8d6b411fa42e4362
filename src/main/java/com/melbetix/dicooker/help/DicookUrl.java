/*
 * Builds request URL strings for the app's server and performs no requests itself. Three base
 * addresses are computed once when the class loads, and each passes through server() so that a
 * dicooker.server system property can swap scheme and host. Most builders add a module folder and
 * action name to basePath, or an action name to path. Each value then goes through setDesEncrypt,
 * which hands it to SecurityHelp.desEncrypt with one fixed second argument. A few login, user and
 * unbind URLs insert values as given or through URLEncoder instead.
 */
package com.melbetix.dicooker.help;

import com.melbetix.dicooker.utils.SystemUtil;

import java.net.URLEncoder;

import util.SecurityHelp;

public class DicookUrl {

	//应用内环境地址
	public static String path = testPath();
	/**
	 * Unlike path and basePath this root has no trailing slash, so anything appended to it must
	 * bring its own separator.
	 */
	public static String imagePathUrl = testImagePath();

	/**
	 * Root of the numbered LOGIN_INFO, USER_INFO, MESSAGE_INFO and DEVICE_DATA actions. It depends
	 * only on server(), not on the two fields above it.
	 */
	public static String basePath=server("http://app.kitchen-service.example/kitchen/");


	//分类：接口含义参数顺序

	/**
	 * 1-登陆
	 * @param data 手机号
	 * @return
	 */
	public static String loginUrl(String data){
		// Every builder of this group has the same shape: module folder, numbered action, then
		// data (and data2) each run through setDesEncrypt. For example, data "13812345678" gives
		// basePath + "LOGIN_INFO/info001.action?data=" + the encrypted phone.
		String parameters="LOGIN_INFO/info001.action?data="+setDesEncrypt(data);
		return basePath+parameters;
	}

	/**
	 * 2--注册发验证码
	 * @param data  手机号
	 * @return
	 */
	public static String registSendCode(String data){
		String parameters="LOGIN_INFO/info002.action?data="+setDesEncrypt(data);
		return basePath+parameters;
	}

	/**
	 * 3--信息中心
	 * @param data  用户id(手机号)
	 * @param data2
	 * @return
	 */
	public static String messageCode(String data,String data2){
		// The two values are encrypted separately and travel as two query parameters, data and
		// data2.
		String parameters="USER_INFO/getInfo001.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 * 4--第三方登陆
	 * @param data 微信和QQ返回的属性
	 * @return
	 */
	public static String thirdPartLogin(String data){
		// The whole attribute string is encrypted as a single value, so the caller must pack all
		// attributes into it beforehand.
		String parameters="LOGIN_INFO/info003.action?data="+setDesEncrypt(data);
		return basePath+parameters;
	}

	/**
	 * 5--修改密码(密码修改相关)
	 * @return
	 */
	public static String upDatePass(String data,String data2){
		String parameters="USER_INFO/getInfo004.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 * 6--忘记密码更新
	 * @param data 必需
	 * @return
	 */
	public static String forgrtUpdate(String data){
		// Targets info006 regardless of the number in the doc comment, while regist uses info005
		// and bundPhone info004.
		String parameters="LOGIN_INFO/info006.action?data="+setDesEncrypt(data);
		return basePath+parameters;
	}

	/**
	 * 7--注册
	 * @param data 必需
	 * @return
	 */
	public static String regist(String data){
		String parameters="LOGIN_INFO/info005.action?data="+setDesEncrypt(data);
		return basePath+parameters;
	}

	/**
	 * 6--绑定手机号
	 * @param data 必需
	 * @return
	 */
	public static String bundPhone(String data){
		String parameters="LOGIN_INFO/info004.action?data="+setDesEncrypt(data);
		return basePath+parameters;
	}

	/**
	 * 7--删除设备或解除绑定。
	 */
	public static String deleteDevice(String data,String data2) {
		String parameters="USER_INFO/getInfo005.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 * 8--修改设备名称
	 */
	public static String medifyDeviceName(String data,String data2){
		String parameters="USER_INFO/getInfo006.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 * 9--用户基本信息修改
	 */
	public static String userInfo(String data,String data2){
		String parameters="USER_INFO/getInfo007.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 * 1--用户性别修改
	 */
	public static String medifySex(String data,String data2){
		String parameters="USER_INFO/getInfo008.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 * 1--用户电话修改
	 */
	public static String medifyPhoneNumber(String data,String data2){
		String parameters="USER_INFO/getInfo009.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 * 1--用户图片保存
	 */
	public static String savePicture(){
		// Returns the bare endpoint with no query string; any data for it has to be attached by
		// the caller.
		String parameters="USER_INFO/getInfo010.action";
		return basePath+parameters;
	}

	/**
	 * 1--添加设备
	 *
	 */
	public static String addDevice(String data,String data2){
		String parameters="USER_INFO/getInfo011.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 * 1--添加共享用户
	 *
	 */
	public static String addShareDevice(String data,String data2){
		String parameters="USER_INFO/getInfo012.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 * 1--授权接受共享
	 *
	 */
	public static String accpectShareDevice(String data,String data2){
		String parameters="USER_INFO/getInfo013.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 * 1--加载共享用户
	 *
	 */
	public static String loadSharePeole(String data,String data2){
		String parameters="USER_INFO/getInfo014.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}
	/**
	 * 1--解除共享用户
	 *
	 */
	public static String deleteShareUser(String data,String data2){
		String parameters="USER_INFO/getInfo015.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 * 1--退出登陆
	 *
	 */
	public static String loginOut(String data,String data2){
		String parameters="USER_INFO/getInfo016.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}


	//////////////////////////////////消息中心/////////////////////////////////////////////////////////

	/**
	 * 1--消息中心
	 *
	 */
	public static String messageCenter(String data,String data2){
		// From here on the MESSAGE_INFO actions run getInfo001 to getInfo007 in the same
		// data/data2 form.
		String parameters="MESSAGE_INFO/getInfo001.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}
	/**
	 * 1--消息中心分类加载消息
	 *
	 */
	public static String loadTypeMesaage(String data,String data2){
		String parameters="MESSAGE_INFO/getInfo002.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 * 1--建议反馈
	 *
	 */
	public static String saveFeedBack(String data,String data2){
		String parameters="MESSAGE_INFO/getInfo003.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 * 1--加载建议反馈列表
	 *
	 */
	public static String loadUserFeedBack(String data,String data2){
		String parameters="MESSAGE_INFO/getInfo004.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 * 1--加载（对话）建议反馈
	 */
	public static String loadChat(String data,String data2){
		String parameters="MESSAGE_INFO/getInfo005.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 * 1--发送（对话）建议反馈
	 */
	public static String sendChat(String data,String data2){
		String parameters="MESSAGE_INFO/getInfo006.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 * 1--常见烹饪问题库
	 */
	public static String problem(String data){
		// The single argument is sent under the name data2 and no data parameter is added.
		String parameters="MESSAGE_INFO/getInfo007.action?data2="+setDesEncrypt(data);
		return basePath+parameters;
	}

	///////////////////////////////////////////设备控制接口////////////////////////////////////////////////////

	/**
	 *1--厨配多种烹饪
	 */
	public static String controlCook(String data,String data2){
		// Device actions run deviceData001 to deviceData019, one per builder, all taking the same
		// two encrypted values.
		String parameters="DEVICE_DATA/deviceData001.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 *1--取消厨配语音
	 */
	public static String cancleVoice(String data,String data2){
		String parameters="DEVICE_DATA/deviceData002.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 *1--自动转换
	 */
	public static String autoSwitch(String data,String data2){
		String parameters="DEVICE_DATA/deviceData003.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 *1--进入蒸饭参数页设置
	 */
	public static String fbSendSet(String data,String data2){
		String parameters="DEVICE_DATA/deviceData004.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 *1--水量设置
	 */
	public static String setWaterValue(String data,String data2){
		String parameters="DEVICE_DATA/deviceData005.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 *1--加载首页设备状态
	 */
	public static String loadHomeDevice(String data,String data2){
		String parameters="DEVICE_DATA/deviceData006.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 *1--加载蒸饭设备详情
	 */
	public static String fbDeviceInfo(String data,String data2){
		String parameters="DEVICE_DATA/deviceData007.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 *1--加载厨宝设备详情
	 */
	public static String cbDeviceInfo(String data,String data2){
		String parameters="DEVICE_DATA/deviceData008.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 *1--加载蒸饭米量设置
	 */
	public static String riceSet(String data,String data2){
		String parameters="DEVICE_DATA/deviceData009.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 *1--发送蒸饭设置
	 */
	public static String fbSet(String data,String data2){
		String parameters="DEVICE_DATA/deviceData010.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 *1--保存时间
	 */
	public static String saveTime(String data,String data2){
		String parameters="DEVICE_DATA/deviceData011.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 *1--设置水量值
	 */
	public static String waterSetValue(String data,String data2){
		String parameters="DEVICE_DATA/deviceData012.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 *1--查询设备状态
	 */
	public static String loadDevice(String data,String data2){
		String parameters="DEVICE_DATA/deviceData013.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 *1--加载该天的历史记录
	 */
	public static String loadHistoryByDay(String data,String data2){
		String parameters="DEVICE_DATA/deviceData014.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 *1--蒸饭月份修改
	 */
	public static String mouthFellTrim(String data,String data2){
		String parameters="DEVICE_DATA/deviceData015.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 *1--发送米量设置
	 */
	public static String sendRiceSet(String data,String data2){
		String parameters="DEVICE_DATA/deviceData016.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 *1--厨宝烹饪
	 */
	public static String cbCook(String data,String data2){
		String parameters="DEVICE_DATA/deviceData017.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 *1--发送厨宝设置
	 */
	public static String cbSendSet(String data,String data2){
		String parameters="DEVICE_DATA/deviceData018.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	/**
	 *1--厨宝保鲜
	 */
	public static String cbSetCool(String data,String data2){
		String parameters="DEVICE_DATA/deviceData019.action?data="+setDesEncrypt(data)+"&data2="+setDesEncrypt(data2);
		return basePath+parameters;
	}

	//////////////////////////////////////////////////////////////////////////////////////////////////

	public static String sendMessageUrl(String phone){
		// Calls SecurityHelp directly with the same fixed string setDesEncrypt uses, so the result
		// equals setDesEncrypt(phone).
		String encrypt=SecurityHelp.desEncrypt(phone,"com.melbetix.dicook");
		return path+"sendCheckCodeToPhone.action?phone="+encrypt;
	}

	public static String sendCodeUrl(String phone){
		return path+"sendThirdPartyCheckCode.action?phone="+setDesEncrypt(phone);
	}

	public static String pushMessageUrl(String phone){
		String encrypt=SecurityHelp.desEncrypt(phone,"com.melbetix.dicook");
		return path+"pushCheckCodeToPhone.action?phone="+encrypt;
	}

	public static String kitchenFoodUrl(String phone){
		return path+"loadRecipesUserEncrypt.action?phone="+setDesEncrypt(phone);
	}

	public static String collectionFoodsUrl(String phone,int rows,int page){
		// Numbers become decimal strings before encryption, e.g. page 3 and rows 10 encrypt "3"
		// and "10". The query lists page before rows, the reverse of the argument order.
		return path+"loadGroupRecipesByPhoneEncrypt.action?phone="+setDesEncrypt(phone) +"&&page="+setDesEncrypt(page+"")+"&&rows="+setDesEncrypt(rows+"");
	}

	public static String collectManageUrl(String phone){
		return path+"loadAppMenuEncrypt.action?phone="+setDesEncrypt(phone);
	}

	public static String addMenuUrl(String menuId,String phone){
		return path+"addMenuUserEncrypt.action?menuId="+setDesEncrypt(menuId) +"&&phone="+setDesEncrypt(phone);
	}

	public static String deletMenuUrl(String menuId,String phone){
		return path+"deleteMenuUserEncrypt.action?menuId="+setDesEncrypt(menuId) +"&&phone="+setDesEncrypt(phone);
	}

	public static String saveMenuOrder(String phone,String menuLocation){
		return path+"saveMenuLocationEncrypt.action?phone="+setDesEncrypt(phone)+"&&menuLocation="+setDesEncrypt(menuLocation);
	}

	public static String loadDetailMenuUrl(int recipesId,String phone){
		// The int id is turned into text first, so recipesId 42 encrypts the string "42".
		return path+"loadRecipesByIdEncrypt.action?recipesId="+setDesEncrypt(recipesId+"")+"&&phone="+setDesEncrypt(phone);
	}

	public static String collectMenuUrl(String recipesId,String phone){
		return path+"addUserRecipesEncrypt.action?recipesId="+setDesEncrypt(recipesId) +"&&phone="+setDesEncrypt(phone);
	}

	public static String cancleCollectl(String recipesId,String phone){
		return path+"deleteUserRecipesEncrypt.action?recipesId="+setDesEncrypt(recipesId) +"&&phone="+setDesEncrypt(phone);
	}

	public static String isPraiseMenuUrl(String recipesId,String phone,String isPraise){
		return path+"praiseRecipesEncrypt.action?recipesId="+setDesEncrypt(recipesId) +"&&phone="+setDesEncrypt(phone) +"&&isPraise="+setDesEncrypt(isPraise);
	}

	public static String searchTextUrl(String fuzzyCondition){
		return path+"fuzzyQueryRecipesEncrypt.action?fuzzyCondition="+setDesEncrypt(fuzzyCondition);
	}

	public static String searchResultUrl(int page,String fuzzyCondition,int rows,String phone,String id){
		// Same action as searchResultSecondUrl, with phone and id appended after fuzzyCondition,
		// each encrypted.
		return path+"fuzzySearchRecipesEncrypt.action?page="+setDesEncrypt(page+"") +"&&rows="+setDesEncrypt(rows+"")+
				"&&fuzzyCondition="+setDesEncrypt(fuzzyCondition) +"&&phone="+setDesEncrypt(phone)+"&&id="+setDesEncrypt(id);
	}

	public static  String searchResultSecondUrl(int page,String fuzzyCondition,int rows){
		// Same action and first three values as searchResultUrl, but phone and id are left out
		// entirely.
		return path+"fuzzySearchRecipesEncrypt.action?page="+setDesEncrypt(page+"") +"&&rows="
				+setDesEncrypt(rows+"")+"&&fuzzyCondition="+setDesEncrypt(fuzzyCondition);
	}


	public static  String deviceListUrl(String phone){
		return path+"loadDeviceByUserEncrypt.action?phone="+setDesEncrypt(phone);
	}

	public static String addBrowseRepicesUrl(String recipesId){
		return path+"browseRecipesEncrypt.action?recipesId="+setDesEncrypt(recipesId);
	}

	public static String getPhoneUserInfo(String phone){
		// The phone goes in unencrypted, and platformType and uid are present with empty values,
		// so only the phone identifies the user.
		return path+"loadUser.action?phone="+phone+"&platformType="+"&uid=";
	}

	public static String getthireLoginInfo(String platformType,String uid){
		// Mirror of getPhoneUserInfo: phone is sent empty and the platform type and uid are
		// inserted as given, without encryption.
		return path+"loadUser.action?phone="+ "" +"&platformType="+platformType+"&uid="+uid;
	}
	/*-------------------家常菜的数据结构是另一套url-------------------*/

	public static String getDiscoverUrl(){
		return path+"loadDiscoverDataEncrypt.action";
	}

	public static String getDiscoverSecondUrl(int page,int type){
		// Rows is fixed at "10". For example, page 2 and type 1 encrypt "2", "10" and "1" in that
		// order of parameters.
		return path+"loadRecipesByTypeEncrypt.action?page="+setDesEncrypt(page+"")+"&&rows="+setDesEncrypt("10")+
				"&&type="+setDesEncrypt(type+"");
	}

	/**
	 *  //历史消息
	 * @return
	 */
	public static String getAppCookHistory(String phone, String year,String month,String day,String deviceCode,String deviceType){
		// All six values are encrypted one by one, and this URL joins them with single ampersands.
		return path+"loadAppHistoryByDeviceForDay.action?phone="+setDesEncrypt(phone)+"&year="+setDesEncrypt(year)+"&month="+setDesEncrypt(month)+"&day="+setDesEncrypt(day)+"&deviceCode="+setDesEncrypt(deviceCode)+"&deviceType="+setDesEncrypt(deviceType);
	}

	/**
	 *  //读取保存时间
	 * @return
	 */
	public static String getCookSaveTimeUrl(String phone){
		return path+"loadUserCookSaveTimeEncrypt.action?phone="+setDesEncrypt(phone);
	}

	/**  热门搜索
	 * @return
	 */
	public static String getHotSrarchUrl(){
		return path+"loadHotRecipesEncrypt.action";
	}

	/**  最近搜索
	 *
	 * @param
	 * @return
	 */
	public static String getRecentlySearchUrl(String  phone){
		return path+"loadRecentlySearchEncrypt.action?phone="+setDesEncrypt(phone);
	}

	/**  设置删除最近搜索记录
	 *
	 * @param
	 * @return
	 */
	public static String setDeleteRecentlySearchUrl(String phone){
		return path+"deleteRecentlySearchEncrypt.action?phone="+setDesEncrypt(phone);
	}

	/**  厨宝烹饪发送
	 *
	 * @param
	 * @return
	 */
	public static String setAppCookUrl(String caibaoData){
		return path+"caibaoCooking.action?caibaoData="+setDesEncrypt(caibaoData);
	}

	/**  修改厨宝设置
	 *
	 * @param caibaoData
	 * @return
	 */
	public static String setCBSetUrl(String caibaoData){
		return path+"caibaoSetting.action?caibaoData="+setDesEncrypt(caibaoData);
	}

	/**
	 * 简化加密操作
	 * @param data
	 * @return
	 */
	public static String setDesEncrypt(String data){
		// Every encrypted parameter in the class comes through here, except the two message URLs
		// that call SecurityHelp themselves with the same string. Changing this second argument
		// changes every encrypted value at once.
		return SecurityHelp.desEncrypt(data,"com.melbetix.dicook");
	}


	//-----------------------------------------厨宝内部使用两个路径的接口!!!!!----------------------------------------

	public static String getCBDeviceInfo(String deviceCode,String  phone){
		// The device code and phone are encrypted separately; this URL targets path, not basePath.
		return path+"getCaibaoData.action?deviceCode="+setDesEncrypt(deviceCode) +"&&phone="+setDesEncrypt(phone);
	}

	/**
	 * 获取用户的厨宝设备列表
	 * @param phone
	 * @return
	 */
	public static String getCBDeviceListUrl(String  phone){
		return path+"loadCaibaoByUser.action?phone="+setDesEncrypt(phone);
	}

	/**
	 *  android提交设备连接状态给后台
	 * @return
	 */
	public static String addDeviceUrl(String deviceData){
		// The whole device record is encrypted as one value, so the caller builds the full string
		// before calling.
		return path+"androidAddDeviceEncrypt.action?deviceData="+setDesEncrypt(deviceData);
	}

	/**
	 * 厨宝上下架状态更改
	 * @return
	 */
	public static String deleteUpAndDownUrl(String upOrDown,String deviceCode){
		// The arguments arrive as upOrDown, deviceCode but the query lists deviceCode first; both
		// are encrypted.
		return path+"deleteUpOrDownData.action?deviceCode="+setDesEncrypt(deviceCode)+"&&upOrDown="+setDesEncrypt(upOrDown);
	}

	/***
	 * 厨宝获取大米种类名称
	 * @return
	 */
	public static String getRiceTypeUrl(){
		return path+"getRiceSpeciesList.action";
	}




	/**
	 * 查询水瓶
	 * @param deviceCode
	 * @return
	 */
	public static String getWaterBottom(String deviceCode){
		return path+"queryAppWaterBottle.action?deviceCode="+setDesEncrypt(deviceCode);
	}

	/**
	 * 设置水瓶
	 * @param deviceCode
	 * @param waterBottle
	 * @return
	 */
	public static String saveWaterBottom(String deviceCode,String waterBottle){
		return path+"setAppWaterBottle.action?deviceCode="+setDesEncrypt(deviceCode)+"&waterBottle="+setDesEncrypt(waterBottle);
	}

	/**
	 * 解绑
	 * @param phone
	 * @param deviceCode
	 * @return
	 */
	public static String unBindDevice(String phone,String deviceCode){
		// Phone and device code are inserted as given, with neither encryption nor URL encoding.
		return path+"deleteDevice.action?phone="+phone+"&deviceCode="+deviceCode;
	}

	/**
	 * 厨宝保鲜设置
	 * @param phone
	 * @param deviceCode
	 * @param coolTag
	 * @return
	 */
	public static String keepCoolUrl(String phone,String deviceCode,String coolTag){
		// The query order is deviceCode, phone, coolTag, while the arguments start with phone.
		return path+"caibaoKeepCool.action?deviceCode="+setDesEncrypt(deviceCode)+"&phone="+setDesEncrypt(phone)+"&coolTag="+setDesEncrypt(coolTag);
	}


	/**
	 * 蒸饭除味接口
	 * @param appData
	 * @return
	 */
	public static String startFBClear(String appData){
		// Produces the same URL as startFbCook for the same input; only the content of appData
		// tells the two requests apart.
		return path+"controlEfanDataFromApp.action?appData="+setDesEncrypt(appData);
	}

	/**
	 * 厨宝管理消息接口
	 * @param phone
	 * @param type
	 * @return
	 */
	public static String getCBManagerMessage(String phone,String type){
		return path+"queryCaibaoMessage.action?phone="+setDesEncrypt(phone)+"&type="+setDesEncrypt(type);
	}

	/**
	 * 发送蒸饭开始
	 * @param appData
	 * @return
	 */
	public static String startFbCook(String appData){
		return path+"controlEfanDataFromApp.action?appData="+setDesEncrypt(appData);
	}

	/**
	 * 设置水和大米
	 * @param appData
	 * @return
	 */
	public static String setRiceNumType(String appData){
		// One encrypted appData string carries both the rice and the water settings.
		return path+"getRiceAndWaterFromApp.action?appData="+setDesEncrypt(appData);
	}

	/**
	 * 查询大米和水的选项
	 * @param deviceCode
	 * @return
	 */
	public static String getRiceTypeValue(String deviceCode){
		return path+"getRiceSettingList.action?deviceCode="+setDesEncrypt(deviceCode);
	}

	/**
	 * 进行第三方登陆后的绑定
	 * @param appData
	 * @param phone
	 * @param password
	 * @param checkCode
	 * @return
	 */
	public static String bindPhone(String appData,String phone,String password,String checkCode ){
		// appData, password and the device model go through single-argument URLEncoder.encode,
		// which uses the platform default charset and throws NullPointerException on a null value.
		// Phone, code and system version are inserted as given.
		return path+"bindThirdPartyUser.action?appData="+URLEncoder.encode(appData)+"&phone="+phone+"&password="+URLEncoder.encode(password)+"&code="+
		checkCode+"&phoneType="+URLEncoder.encode(SystemUtil.getSystemModel())+"&systemType="+SystemUtil.getSystemVersion();
	}

	/**
	 * 进行账号密码登陆
	 * @param phone
	 * @param password
	 * @return
	 */
	public static String setLogin(String phone,String password ){
		// Spaces are stripped from the model instead of being encoded, e.g. "Pixel 7" becomes
		// "Pixel7". The password is URL-encoded and the phone is inserted raw.
		return path+"loginUser.action?phone="+phone+"&password="+URLEncoder.encode(password)+"&phoneType="+SystemUtil.getSystemModel().replaceAll(" ","")+"&systemType="+SystemUtil.getSystemVersion();
	}
	/**
	 * 判断是否绑定手机号
	 * @param appData
	 * @return
	 */
	public static String bindOrNot(String appData ){
		// appData must be non-null, since URLEncoder.encode throws on null.
		return path+"bindOrNot.action?appData="+URLEncoder.encode(appData);
	}

	//图片地址
	public static String testImagePath(){
		// Feeds imagePathUrl; the missing trailing slash carries over to that field.
		return server("http://app.kitchen-service.example/kitchen");
	}

	//服务器地址
	public static String testPath(){
		// The scheme is written "Http"; server() strips it case-insensitively when an override is
		// set, and returns it unchanged otherwise.
		return server("Http://app.kitchen-service.example/kitchen/app/");
	}

	//服务器设置 dicooker.server：设置后替换地址的协议和主机
	public static String server(String url){
		// The property is read on every call, but the three fields call this only once, at class
		// load.
		String server = System.getProperty("dicooker.server");
		return server == null || server.isEmpty() ? url : server.replaceAll("/+$", "") + url.replaceFirst("(?i)^https?://[^/]+", "");
	}

}
