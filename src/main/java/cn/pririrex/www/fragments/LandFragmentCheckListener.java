/*
 * Forwards a CompoundButton's checked changes, with the same button and state, to
 * LandFragement.onSavePasswordChanged; create() wraps the fragment so it can be handed out as the
 * listener.
 */
package cn.pririrex.www.fragments;

import android.widget.CompoundButton;

final class LandFragmentCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final LandFragement fragment;

    private LandFragmentCheckListener(LandFragement fragment) {
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(LandFragement fragment) {
        return new LandFragmentCheckListener(fragment);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.onSavePasswordChanged(buttonView, isChecked); }
}
