/*
 * Shows a single placeholder row whose message depends on the type number given at construction,
 * with types 1 to 5 each choosing a fixed text. newViewHolder inflates the row layout, and
 * bindViewHolder writes the message into one TextView. For type 5 the text includes a date, so
 * setDate must be called before the row is bound.
 */
package cn.pririrex.www.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.adapters.BaseRecyclerAdapter.BaseViewHolder;

import com.app.vipc.R;

public class EmptyStateBinder extends
		com.marshalchen.ultimaterecyclerview.b.a_2<com.marshalchen.ultimaterecyclerview.e> {

	/**
	 * Selects the message: 1 to 5 each pick a text, and any other value leaves the layout's own
	 * text unchanged.
	 */
	private int type;
	private String date;

	public EmptyStateBinder(
			com.marshalchen.ultimaterecyclerview.d adapter, int type) {
		super(adapter);
		this.type = type;
	}

	/**
	 * Only type 5 reads this value; if it is still null at bind time, Java concatenation prints
	 * "null" before the suffix.
	 */
	public void setDate(String date) {
		this.date = date;
	}

	@Override
	public void bindViewHolder(
			com.marshalchen.ultimaterecyclerview.e holder,
			int position) {
		com.androidquery.AQuery checkableViewHolder = new com.androidquery.AQuery(
				holder.itemView);

		if (type == 1) {
			checkableViewHolder
					.id(R.id.item_not_attentionOrFans)
					.text("还没有关注人哦");

		}
		if (type == 2) {
			checkableViewHolder
					.id(R.id.item_not_attentionOrFans)
					.text("还没有粉丝哦");

		}

		if (type == 3) {
			checkableViewHolder
					.id(R.id.item_not_attentionOrFans)
					.text("还没有评论喔,快来发表您的看法吧~");
		}

		if (type == 4) {
			checkableViewHolder
					.id(R.id.item_not_attentionOrFans)
					.text("榜单还没有数据喔~");
		}

		if (type == 5) {
			checkableViewHolder
					.id(R.id.item_not_attentionOrFans)
					.text(date + " 这一天没有数据喔~");
		}

	}



	/**
	 * The placeholder is one row, whatever the type.
	 */
	@Override
	public int getItemCount() {
		return 1;
	}

	@Override
	public com.marshalchen.ultimaterecyclerview.e newViewHolder(
			ViewGroup parent) {
		View v = LayoutInflater.from(
				parent.getContext()).inflate(
				R.layout.item_not_attention_fan,
				parent, false);
		return new BaseViewHolder(v);
	}



}
