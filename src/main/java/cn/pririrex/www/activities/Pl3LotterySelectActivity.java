/*
 * Reuses the FC3D selection screen unchanged, giving it the 排三 name and the "pl3" type.
 */
package cn.pririrex.www.activities;

public class Pl3LotterySelectActivity extends FC3DLotterySelectActivity {

    @Override
    protected void buildPages() {
        super.buildPages();
    }

    @Override
    protected String getLotteryName() {
        return "排三";
    }

    @Override
    public String getType() {
        return "pl3";
    }

}
