/*
 * Parses a JSON payment response into public fields: the pay way, channel SDK parameters from
 * data.sdk_info, and signing fields from data.trade_info. When both objects exist it also builds
 * validateStr, a sorted name=value string. Any parsing error is printed, and the partly filled
 * object is returned instead of null.
 */
package g.channel.pay;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class PayParams {
	public int type;

	public String sign;
	public String pkg;
	public String timestamp;
	public String partnerId;
	public String prepayId;
	public String nonceStr;
	public String appId;
	public String signType;
	
	public String orderInfo;
	public String url;
	
	public String cmbAppId;
	public String cmbRequestData;
	
	public String ttSign;
	public String ttSignType;
	public String callbackUrl;
	public String validateStr;
	
	/**
	 * Example: {"data":{"pay_way":2}} gives type 2 and leaves every string field null; malformed
	 * text throws inside the try, so all fields keep their defaults.
	 */
	public static PayParams parse(String dataStr){
		PayParams payParams = new PayParams();
		try{
			JSONObject json =  new JSONObject(dataStr);
			JSONObject dataObj = json.optJSONObject("data");
			JSONObject sdkInfo = null;
			JSONObject tradeInfo = null;
			if (dataObj!= null){
				 sdkInfo= dataObj.optJSONObject("sdk_info");
				 tradeInfo= dataObj.optJSONObject("trade_info");
				 // getInt throws if pay_way is not numeric, which skips all remaining parsing
				 // through the catch.
				 if (dataObj.has("pay_way"))
					 payParams.type = dataObj.getInt("pay_way");
			}
			if (sdkInfo != null){
				// optString gives an empty string for absent keys, so once sdk_info exists these
				// fields are empty rather than null.
				payParams.sign = sdkInfo.optString("sign");
				payParams.pkg = sdkInfo.optString("package");
				payParams.timestamp = sdkInfo.optString("timestamp");
				payParams.partnerId = sdkInfo.optString("partner_id");
				// These fields try the underscored key first, then the joined spelling, e.g.
				// partner_id then partnerid.
				if (TextUtils.isEmpty(payParams.partnerId))
					payParams.partnerId = sdkInfo.optString("partnerid");
				payParams.appId = sdkInfo.optString("app_id");
				if (TextUtils.isEmpty(payParams.appId))
					payParams.appId = sdkInfo.optString("appid");
				payParams.prepayId = sdkInfo.optString("prepay_id");
				if (TextUtils.isEmpty(payParams.prepayId))
					payParams.prepayId = sdkInfo.optString("prepayid");
				payParams.nonceStr = sdkInfo.optString("nonce_str");
				if (TextUtils.isEmpty(payParams.nonceStr))
					payParams.nonceStr = sdkInfo.optString("noncestr");
				payParams.signType = sdkInfo.optString("sign_type");

				payParams.orderInfo = sdkInfo.optString("order_info");
				payParams.url = sdkInfo.optString("url");

				// cmbAppId reads the same appid key used as the appId fallback.
				payParams.cmbAppId = sdkInfo.optString("appid");
				payParams.cmbRequestData = sdkInfo.optString("from_html");

			}
			if (tradeInfo != null){
				payParams.ttSign = tradeInfo.optString("tt_sign");
				payParams.callbackUrl = tradeInfo.optString("call_back_url");
				// A present trade_info always overrides pay_way. A missing "way" gives
				// PayChannel.TYPE_WEIXIN.
				payParams.type = tradeInfo.optInt("way", PayChannel.TYPE_WEIXIN);
				payParams.ttSignType = tradeInfo.optString("tt_sign_type");
			}
			
			// 按名称排序后拼接成 name=value&... 形式的待校验串
			if (sdkInfo != null && tradeInfo != null){
				// Example: sign "s" with trade_info {"way":1,"amt":"5","tt_sign":"x"} gives
				// "amt=5&sign=s&way=1".
				List<NameValuePair> nvps = new ArrayList<NameValuePair>();
				// Working on a copy lets the two tt_ keys be removed while tradeInfo stays
				// unchanged.
				JSONObject tradeInfoCopy = new JSONObject(tradeInfo.toString());					
				nvps.add(new NameValuePair("sign", payParams.sign));
				tradeInfoCopy.remove("tt_sign");
				tradeInfoCopy.remove("tt_sign_type");
				Iterator<String> keys = tradeInfoCopy.keys();
				while(keys.hasNext()){
					String enName = keys.next();
					// Keys are lowercased; nested values become their JSON text.
					nvps.add(new NameValuePair(enName.toLowerCase(), tradeInfoCopy.optString(enName, "")));
				}
				Collections.sort(nvps, new Comparator<NameValuePair>() {
					@Override
					public int compare(NameValuePair lhs,
							NameValuePair rhs) {
						// Ordering is by UTF-16 code unit, so "a_b" sorts before "ab".
						return lhs.getName().compareTo(rhs.getName());
					}
				});
				StringBuilder sb = new StringBuilder();
				boolean isFirst = true;
				for (NameValuePair nvp : nvps){
					if (!isFirst)
						sb.append("&");
					isFirst = false;
					sb.append(nvp.getName()).append("=").append(nvp.getValue());
				}
				payParams.validateStr = sb.toString();
			}
		}catch(Throwable t){
			t.printStackTrace();
		}
		
		return payParams;
	}
}
