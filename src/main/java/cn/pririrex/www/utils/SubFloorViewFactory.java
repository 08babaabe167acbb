/*
 * Builds one nested reply row from the comment_sub_floor layout, in one of two states. The layout
 * holds an expanded section and a collapsed section. Each method makes exactly one of the two
 * visible and fills in only that one. No state is kept, so a single instance can build any number
 * of rows.
 */
package cn.pririrex.www.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CommentInfo;

import com.app.vipc.R;

/**
 * 次级楼层显示
 */
public class SubFloorViewFactory {

    public View inflateSubFloor(final CommentInfo.Reply item, ViewGroup viewGroup) {
        // The ViewGroup is used only for its Context; the new view is not attached to it.
        LayoutInflater inflater = (LayoutInflater) viewGroup.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the layout's top-level layout_* attributes are not applied and the view
        // is not attached, so the caller must add it to a parent.
        View view = inflater.inflate(R.layout.comment_sub_floor, null);
        //显示楼层
        RelativeLayout showSubFloor = (RelativeLayout) view.findViewById(R.id.show_sub_floor_content);
        //隐藏楼层
        RelativeLayout hideSubFloor = (RelativeLayout) view.findViewById(R.id.hide_sub_floor_content);
        // Both visibilities are set explicitly so the row does not depend on the defaults in the
        // layout file.
        showSubFloor.setVisibility(View.VISIBLE);
        hideSubFloor.setVisibility(View.GONE);
        //显示楼层，层数
        TextView subFloorNum = (TextView) view.findViewById(R.id.sub_floor_num);
        //名字
        TextView subFloorUsername = (TextView) view.findViewById(R.id.sub_floor_username);
        //显示楼层，内容
        TextView subFloorContent = (TextView) view.findViewById(R.id.sub_floor_content);

        // Floor 3 shows as "3楼".
        subFloorNum.setText(String.valueOf(item.getFloorNum()) + "楼");
        subFloorUsername.setText(item.getNickname());
        subFloorContent.setText(item.getContent());

        return view;
    }

    /**
     * item is not read here, so the collapsed row carries no reply data.
     */
    public View inflateCollapsedFloor(final CommentInfo.Reply item, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) viewGroup.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates a fresh copy of the same layout as inflateSubFloor; only the visible section
        // differs.
        View view = inflater.inflate(R.layout.comment_sub_floor, null);
        //显示楼层
        RelativeLayout showSubFloor = (RelativeLayout) view.findViewById(R.id.show_sub_floor_content);
        //隐藏楼层
        RelativeLayout hideSubFloor = (RelativeLayout) view.findViewById(R.id.hide_sub_floor_content);

        // The reverse of the expanded row: the content is hidden and the collapsed notice is
        // shown.
        showSubFloor.setVisibility(View.GONE);
        hideSubFloor.setVisibility(View.VISIBLE);
        //隐藏楼层的提示文字
        TextView hideText = (TextView) view.findViewById(R.id.hide_text);
        // The arrow goes on the left of the text; 0 means no drawable on the other three sides.
        hideText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.biz_tie_comment_expand_arrow, 0, 0, 0);
        // hide_pb is hidden so that only the text and arrow show.
        view.findViewById(R.id.hide_pb).setVisibility(View.GONE);

        return view;
    }
}
