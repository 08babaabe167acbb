/*
 * Describes one circle post, with its author, content, two image arrays, counters, flags and an
 * optional shared article or solution. It classifies the post for display in getItemType, which
 * checks in a fixed order the header flag, the recommend-focus shape, the images, the solution
 * type, the article and the top-item flag. Most fields are protected for subclasses; canWonderful
 * starts true while the other boolean flags start false.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * 圈子分析帖子实体
 */
public class CirclePostItemInfo implements Serializable {

	public static final String POST_ITEM_INFO = "post_item_info";
	public static final String INDEX = "index";
	protected String uid;
	protected String nickname;
	protected String avatar;
	protected long submitTime;
	protected String content;
	protected ImageInfo[] images2;
	protected String[] images;
	protected int commentCount;
	protected int wonderful;
	protected int typeId;
	protected ShareArticle article;
	protected String _id;
	protected boolean isBroadcast;

	protected boolean isSupport;
	protected String icon;
	protected boolean isTop;
	/**
	 * Defaults to true, unlike the other flags, so isCanWonderful returns true until
	 * setCanWonderful(false) is called.
	 */
	private boolean canWonderful = true;
	private CircleSolutionPostItemInfo solution;
	private boolean isHeader;
	private boolean isTopItem;
	private String introduction;

	public enum Type {
		HEADER, TEXT, SHARE_SOCCER_PLAN, RECOMMEND_FOCUS, TEXT_IMAGES, SHARE_ARTICLE, ONE_TEXT_IMAGE, SHARE_SSQ_DLT_PLAN, FUCAI_3D, SHARE_BASKETBALL_PLAN, CIRCLE_TYPE,PL3;
	}

	public ShareArticle getArticle() {
		return article;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public String getContent() {
		return content;
	}

	public String getIcon() {
		return icon;
	}

	public String[] getImages() {
		return images;
	}
	
	public ImageInfo[] getImages2() {
		return images2;
	}
	
	public String getIntroduction() {
		return introduction;
	}

	/**
	 * Returns the first Type whose rule matches, so an earlier rule hides the later ones: a header
	 * post with images is still HEADER, and a post that has images is never classed by its
	 * solution or article.
	 */
	public Enum getItemType() {
		if (isHeader) {
			return Type.HEADER;
		} else if (_id == null && introduction != null) {
			return Type.RECOMMEND_FOCUS;
		} else if (images != null && images.length > 0) {
			if (images2 != null && images2.length == 1) {
				return Type.ONE_TEXT_IMAGE;
			}
			return Type.TEXT_IMAGES;
		} else {
			// solution.getType() must be non-null here, because equals is called on it. Types are
			// matched exactly, so "ssq" and "dlt" map to the same Type, and an unrecognised type
			// returns TEXT at once without checking article or isTopItem.
			if (solution != null) {
				if (solution.getType().equals("football")) {
					return Type.SHARE_SOCCER_PLAN;
				} else if (solution.getType().equals("ssq") || solution.getType().equals("dlt")) {
					return Type.SHARE_SSQ_DLT_PLAN;
				} else if (solution.getType().equals("fc3d")) {
					return Type.FUCAI_3D;
				} else if (solution.getType().equals("jclq")) {
					return Type.SHARE_BASKETBALL_PLAN;
				}else if (solution.getType().equals("pl3")) {
					return Type.PL3;
				}
				return Type.TEXT;
			}
			if (article != null) {
				return Type.SHARE_ARTICLE;
			}
			// Reached only when there are no images, no solution and no article. For example, a
			// text-only post marked with setIsTopItem(true) gives CIRCLE_TYPE.
			if(isTopItem){
				return Type.CIRCLE_TYPE;
			}
			return Type.TEXT;
		}
	}

	/**
	 * These accessors are spelled NickName while the field they read and write is nickname.
	 */
	public String getNickName() {
		return nickname;
	}

	public CircleSolutionPostItemInfo getSolution() {
		return solution;
	}

	public long getSubmitTime() {
		return submitTime;
	}

	public int getTypeId() {
		return typeId;
	}

	public String getUid() {
		return uid;
	}

	public int getWonderful() {
		return wonderful;
	}

	public String get_id() {
		return _id;
	}

	public boolean isBroadcast() {
		return isBroadcast;
	}

	public boolean isCanWonderful() {
		return canWonderful;
	}

	public boolean isHeader() {
		return isHeader;
	}

	public boolean isSupport() {
		return isSupport;
	}

	public boolean isTop() {
		return isTop;
	}
	public boolean isTopItem() {
		return isTopItem;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCanWonderful(boolean canWonderful) {
		this.canWonderful = canWonderful;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setHeader(boolean isHeader) {
		this.isHeader = isHeader;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setImages2(ImageInfo[] images2) {
		this.images2 = images2;
	}
	
	public void setIsBroadcast(boolean isBroadcast) {
		this.isBroadcast = isBroadcast;
	}

	public void setIsSupport(boolean isSupport) {
		this.isSupport = isSupport;
	}
	public void setIsTopItem(boolean isTopItem) {
		this.isTopItem = isTopItem;
	}

	public void setNickName(String nickName) {
		this.nickname = nickName;
	}

	public void setSolution(CircleSolutionPostItemInfo solution) {
		this.solution = solution;
	}

	public void setSubmitTime(long submitTime) {
		this.submitTime = submitTime;
	}

	public void setTop(boolean isTop) {
		this.isTop = isTop;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setWonderful(int wonderful) {
		this.wonderful = wonderful;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

}
