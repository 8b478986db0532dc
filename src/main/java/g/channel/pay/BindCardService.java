package g.channel.pay;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

/**
 * 绑卡服务
 * 
 */
public interface BindCardService extends BaseService {
	/**
	 * mType currently equals ordinal(), but only mType is fixed; reordering constants changes
	 * ordinal() and leaves mType as declared.
	 */
	public enum CashierType{

		Pay(0,"支付收银台"),Charge(1,"充值收银台"),WithDraw(2,"提现收银台"),
		CardList(3,"卡列表"),MyBindCard(4,"我的银行卡绑卡"),
		MyBindCardTwo(5,"我的银行卡首页");	
		/**
		 * Public and non-final, so any caller can change a constant's type or description for the
		 * whole process.
		 */
		public int mType;
		public String mDesc;
		CashierType(int type,String desc){
			mType = type;
			mDesc = desc;
		}
	}

	/**
	 * 启动绑卡流程。
	 * 
	 * @param context
	 *        上下文对象，请传递 Activity。
	 * 
	 */
	void startBindCardProcess(Activity context, JSONObject params, CashierType type, CommonCallback callback);

	/**
	 * 启动前置绑卡流程。
	 * 
	 * @param context
	 *        上下文对象，请传递 Activity。
	 * 
	 */
	void startFrontBindCardProcess(Activity context, JSONObject params, String cardNo, CashierType type, CommonCallback callback);

	/**
	 * 从我的银行卡启动绑卡流程
	 * 
	 * @param isShowSwitch    是否显示切换按钮
	 * @param isShowAdd       是否显示添加按钮
	 * @param isShowDelete    是否显示删除按钮
	 * @param cardNo          卡号
	 * @param bankCode        卡对应的银行代码
	 * @param realName        用户真实姓名
	 * @param idNo            用户证件号
	 * @param mobile          用户预留手机号
	 * @param cashierType     CashierType枚举 
	 */
	void startMyBankCardBindCardProcess(Activity activity, boolean isShowSwitch, boolean isShowAdd, boolean isShowDelete, 
			                             String cardNo, String bankCode, String realName, String idNo, String mobile,CashierType cashierType, CommonCallback callback);
	
	/**
	 * 获取快捷绑卡页面
	 * 
	 * @param context
	 *        上下文对象，请传递 Activity。
	 */
	Fragment getQuickBindCardFragment(Activity context, JSONObject params, CashierType type, boolean needDelay, boolean fromAccount, boolean isNesListActive);

}
