/*
 * Static helpers build placeholder lists of strings "Item 1" through "Item n"; the form without
 * arguments builds 100 of them.
 */
package cn.pririrex.www.activities;

import java.util.ArrayList;

public abstract class ObservableBaseActivity extends BaseActivity {
    public static ArrayList<String> getDummyData() {
        return getDummyData(100);
    }

    public static ArrayList<String> getDummyData(int itemCount) {
        ArrayList<String> itemList = new ArrayList<String>();
        // An itemCount of 0 or less returns an empty list.
        for (int i = 1; i <= itemCount; i++) {
            itemList.add("Item " + i);
        }
        return itemList;
    }
}
