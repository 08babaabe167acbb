/*
 * Multi-type recycler adapter over a list of LotterySkillInfo whose types are
 * NumberLotterySkillActivity.ListType constants. The constructor registers a NewsBinder only when
 * the given type is SKILL. getItemType ignores the position and reports NODATA for a null or empty
 * list and SKILL otherwise.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.BaseRecyclerAdapter;
import cn.pririrex.www.binder.NewsBinder;
import cn.pririrex.www.entities.LotterySkillInfo;

import java.util.List;

public class LotterySkillAdapter extends BaseRecyclerAdapter {

    protected List<LotterySkillInfo> skills;

    public LotterySkillAdapter(List skillList, Enum listType) {
        skills = skillList;

        if (listType == NumberLotterySkillActivity.ListType.SKILL) {
            putBinder(listType, new NewsBinder(this, skills));
        }
    }

    @Override
    public boolean isMultiType() {
        return true;
    }

    @Override
    public Enum getItemType(int pos) {
        if (skills == null) {
            return NumberLotterySkillActivity.ListType.NODATA;
        }else if (skills.size() == 0) {
            return NumberLotterySkillActivity.ListType.NODATA;
        }else {
            return NumberLotterySkillActivity.ListType.SKILL;
        }
    }

    @Override
    public Enum getTypeByPosition(int pos) {
        // Maps a view-type index back to the ListType constant with that ordinal; an index outside
        // the enum's range throws.
        return NumberLotterySkillActivity.ListType.values()[pos];
    }

    @Override
    public int getAdapterItemCount() {
        return skills.size();
    }
}
