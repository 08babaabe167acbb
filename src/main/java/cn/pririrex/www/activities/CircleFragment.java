package cn.pririrex.www.activities;

import cn.pririrex.www.fragments.CircleMainFragment;

/**
 * The circle tab host under the name the post binders use. unreadCount is the number of newest
 * posts not read yet; rows above that position show a red point.
 */
public class CircleFragment extends CircleMainFragment {
    public static int unreadCount;
}
