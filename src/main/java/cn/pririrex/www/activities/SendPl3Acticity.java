/*
 * Shares a pl3 plan through the Send3DActivity flow, supplying post type 8, lottery code "pl3",
 * the page title and the preview row. inflateDigit3View stores the digit on the item as pl3. When
 * the stub inflates, it picks the layout binding by checking zx, then z3, then z6 for the first
 * non-null value.
 */
package cn.pririrex.www.activities;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewStub;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.databinding.Viewstub3dForListZxBinding;
import com.app.vipc.databinding.ViewStubSend3dForListBinding;
import com.app.vipc.databinding.ActivitySendMainBinding;

public class SendPl3Acticity extends Send3DActivity {

    @Override
    protected int getPostType() {
        return 8;
    }

    @Override
    protected void inflateDigit3View(final CircleBasePostItemInfo item, final CircleBasePostItemInfo.Digit3 digit,  ActivitySendMainBinding binding) {

        // Set before the listener is attached, so item.getPl3() inside onInflate returns this same
        // digit.
        item.setPl3(digit);
        getStub(binding).setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {

                // If zx, z3 and z6 are all null, the inflated view is left unbound.
                if (digit.getZx() != null) {
                    Viewstub3dForListZxBinding bindingZx = DataBindingUtil.bind(inflated);
                    bindingZx.setZxItem(item.getPl3().getZx());
                    bindingZx.setItem(item);
                    bindingZx.setVisible(true);
                } else if (digit.getZ3() != null) {
                    ViewStubSend3dForListBinding binding3 = DataBindingUtil.bind(inflated);
                    binding3.setZhItem(item.getPl3().getZ3());
                    binding3.setSubtitle(item.getDigitIssue());
                    binding3.setVisible(true);
                } else if (digit.getZ6() != null) {
                    ViewStubSend3dForListBinding binding6 = DataBindingUtil.bind(inflated);
                    binding6.setZhItem(item.getPl3().getZ6());
                    binding6.setSubtitle(item.getDigitIssue());
                    binding6.setVisible(true);
                }

            }

        });

    }

    @Override
    protected String getPageTitle() {
        return "分享排列三方案";
    }

    @Override
    protected String getLotteryCode() {
        return "pl3";
    }

}
