/*
 * Events from card-info fragments: updated card JSON, a next-button index, first input, and an
 * agreement's title and URL.
 */
package g.channel.pay;

import org.json.JSONObject;

public interface FragmentCallback extends BaseService {

    public void onUpdateCardInfoResult(JSONObject params);

    public void onFragmentNextBtnClick(int index);

    public void onFirstInputCardInfo();

    public void onGotoAgreementDetail(String title, String url);
}
