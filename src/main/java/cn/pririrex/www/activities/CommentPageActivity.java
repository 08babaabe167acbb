/*
 * Shows the comments of one topic and lets the user post a new comment or a reply. The activity is
 * the data listener of its MyUltimateRecyclerView. init registers it, and the view then asks
 * onFirstDataRefresh and onNextDataRefresh for Retrofit calls, passes each response to executeData
 * to build or extend the CommentAdapter, and asks needLoadMore whether to keep paging. Tapping the
 * bottom edit box opens the comment panel in plain mode; a LinkInfoHolder event first stores
 * replyId and replyName and then opens it in reply mode. A successful post raises the count in the
 * title, broadcasts it in a LabelHolder and reloads the first page, which replaces the adapter.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pririrex.www.adapters.CommentAdapter;
import cn.pririrex.www.entities.ArticleCallbackCommentInfo;
import cn.pririrex.www.entities.ArticleCommentInfo;
import cn.pririrex.www.entities.CommentInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.events.LoginManager;
import cn.pririrex.www.events.VideoBase;
import cn.pririrex.www.holders.LabelHolder;
import cn.pririrex.www.holders.LinkInfoHolder;
import cn.pririrex.www.utils.AppUtils;
import cn.pririrex.www.utils.ProgressCallback;
import cn.pririrex.www.views.MyUltimateRecyclerView;
import data.VipcApiFactory;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.c.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CommentPageActivity extends BaseActivity implements
		MyUltimateRecyclerView.DataListener<ArticleCommentInfo> {

	@Override
	public void executeData(Response<ArticleCommentInfo> response, Retrofit retrofit,boolean isFirstPage) {
		ArticleCommentInfo commentArticleInfo = response.body();
		// Emptiness is judged by the regular list alone, and the empty view is used only before
		// any adapter exists; otherwise an empty response still goes through the adapter branch
		// below.
		int count = commentArticleInfo.getList().size();
		if (count == 0
				&& recyclerView.getAdapter() == null) {
			ViewStub stub = ((ViewStub) findViewById(R.id.dataEmptyLayout));
			// The lookup by the stub's id can come back null once the stub was inflated on an
			// earlier call, so the check keeps the empty text from being inflated twice.
			if (stub != null) {
				View inflated = stub.inflate();
				((TextView) inflated.findViewById(R.id.text))
						.setText("暂时没有评论哦~");
			}
		} else {
			if (isFirstPage) {
				// On the first page the hottest comments go in front of the regular list and their
				// count is passed to the adapter: 3 hottest plus 20 regular gives 23 rows with 3
				// as the third argument. Later pages append only getList to the existing adapter,
				// so the hottest entries appear once.
				List<CommentInfo> infoList = new ArrayList<>();
				infoList.addAll(commentArticleInfo.getHottest());
				infoList.addAll(commentArticleInfo.getList());
				// On a reload, such as the one after posting, the wrapper built for the previous
				// adapter is handed to recyclerView.b before a new wrapper and adapter replace it.
				if (recyclerView.getAdapter() != null){
					recyclerView.b(recyclerAdapter);
				}
				CommentAdapter adapter = new CommentAdapter(infoList, getApplicationContext(),commentArticleInfo.getHottest().size());
				recyclerAdapter = new c_2(adapter);
				recyclerView.a(recyclerAdapter);
				recyclerView.setAdapter(adapter);
			} else {
				((CommentAdapter) recyclerView.getAdapter())
						.addComments(commentArticleInfo.getList());
			}
		}
	}

	@Override
	public boolean needLoadMore(Response<ArticleCommentInfo> response) {
		// Paging goes on while the server reports a residue above zero; a residue of 0 ends
		// load-more.
		return response.body().getResidue() > 0;
	}

	@Override
	public Call<ArticleCommentInfo> onFirstDataRefresh() {
		return VipcApiFactory.getCommentProviders().getFirstComments(topicId);
	}

	@Override
	public Call onNextDataRefresh(int page, int commentsCount) {
		// The id of the adapter item at index commentsCount is sent as the cursor for the next
		// page, and the page argument is not used. This needs the adapter that executeData set.
		CommentAdapter adapter = ((CommentAdapter) recyclerView.getAdapter());
		String latestId = adapter.getComment(commentsCount).get_id();
		return VipcApiFactory.getCommentProviders().getNextComments(topicId,
				latestId);
	}

	private MyUltimateRecyclerView recyclerView;

	/**
	 * Expects the launching intent to carry extras with topic_id and comment_count. The count
	 * stays a string and is later parsed with Integer.valueOf, so it has to be a decimal integer.
	 */
	public void init() {
		recyclerView = (MyUltimateRecyclerView) findViewById(R.id.RecyclerView);
		recyclerView.setRecylerViewRefreshListener(this);
		recyclerView.setDividerSize(1);
		recyclerView.setVerticalScrollBarEnabled(false);
		topicId = getIntent().getExtras().getString("topic_id");
		commentCount = getIntent().getExtras().getString("comment_count");
		// Undone in onDestroy; while registered, onEventMainThread receives LinkInfoHolder events.
		de.greenrobot.event.EventBus.getDefault().register(this);
		commentEdit = (EditText) findViewById(R.id.commentActionBarEdt);
		commentEdit.setOnTouchListener(touchListener);

		// 隐藏点赞和分享
		httpClient.id(R.id.commentActionBarVoteBtn)
				.visibility(View.GONE);
		httpClient.id(R.id.commentActionBarShareBtn)
				.visibility(View.GONE);

		getSupportActionBar().setTitle(
				getString(R.string.comment) + "(" + commentCount + ")");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		recyclerView.b_();
		recyclerView.getFirstData();
		// openCommentPanel and its dismiss listener both use maskLayout, so the panel can open
		// only after this assignment.
		maskLayout = ((FrameLayout) findViewById(R.id.mask));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_page);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		de.greenrobot.event.EventBus.getDefault().unregister(this);
	}

	/**
	 * Builds a new popup on every call, so nothing typed survives between openings. isReply
	 * decides both the reply hint and whether replyId is sent; the hint reads replyName, so both
	 * fields must be set first, as onEventMainThread does.
	 */
	public void openCommentPanel(final boolean isReply) {
		final LinearLayout linearLayoutView = (LinearLayout) View.inflate(this,
				R.layout.comment_dialog, null);
		final PopupWindow popupWindow = new PopupWindow(linearLayoutView,
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.alphaAnimation);
		// Every way of closing ends here: the close button, the background, sending and going to
		// login. It hides the keyboard and the mask together.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				AppUtils.toggleSoftInput(false, commentEdit);
				maskLayout.setVisibility(View.GONE);
			}
		});

		// 由于popupWindow默认是不适应键盘的, 所以这里添加这个Flag来适应键盘.
		popupWindow
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		// The panel sits at the bottom of commentPageRoot while the mask covers the page behind
		// it.
		popupWindow.showAtLocation((View) findViewById(R.id.commentPageRoot),
				Gravity.BOTTOM, 0, 0);
		maskLayout.setVisibility(View.VISIBLE);

		com.androidquery.AQuery holder = new com.androidquery.AQuery(linearLayoutView);

		// 回复模式
		if (LoginManager.getInstance().isLoggedIn() && isReply) {
			// The reply hint appears only for a logged-in user; a user who is not logged in gets
			// the login prompt below instead.
			holder.id(R.id.replyHint).visibility(View.VISIBLE)
					.text(getString(R.string.ReplyHint) + replyName);
		}

		// 没有登录
		if (!LoginManager.getInstance().isLoggedIn()) {

			// 编辑文字变色
			SpannableString spannableString = new SpannableString(
					getString(R.string.loginTips));
			// The span runs from 0 to the full length, so the whole tip is drawn in
			// ButtonTextColor.
			spannableString.setSpan(new ForegroundColorSpan(this.getResources()
					.getColor(R.color.ButtonTextColor)), 0,
					spannableString.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

			holder.id(R.id.commentDialogLoginBtn).visibility(View.VISIBLE)
					.text(spannableString)
					.clicked(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							startActivity(new Intent(CommentPageActivity.this,
									LoginActivity.class));
							popupWindow.dismiss();
						}
					});
		}

		// 编辑框
		final EditText editText = (EditText) linearLayoutView
				.findViewById(R.id.commentDialogEdt);
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			// Any non-empty text enables the send button, even spaces alone. The stricter length
			// rule is checked only when sending.
			@Override
			public void afterTextChanged(Editable s) {
				Button btn = (Button) linearLayoutView
						.findViewById(R.id.commentDialogSendBtn);
				if (s.length() > 0) {
					btn.setEnabled(true);
					btn.setTextColor(getResources().getColor(
							R.color.ButtonTextColor));
				} else {
					btn.setEnabled(false);
					btn.setTextColor(getResources()
							.getColor(R.color.textColor));
				}
			}
		});
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();

		AppUtils.toggleSoftInput(true, commentEdit);

		// 关闭评论事件
		final View.OnClickListener closeCommentDialogListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		};

		// 背景关闭
		linearLayoutView.setOnClickListener(closeCommentDialogListener);

		// 消费掉按钮区域的点击事件
		holder.id(R.id.buttonRoot).clicked(null);

		// 按钮关闭事件
		holder.id(R.id.commentDialogCloseBtn).clicked(
				closeCommentDialogListener);

		holder.id(R.id.commentDialogSendBtn).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The panel closes before the content is checked, so a comment that is too short
				// still closes it and shows only the toast.
				popupWindow.dismiss();
				// 先获取登录态
				VideoBase state = LoginManager.getInstance().getLoginState();
				// vid is always sent. uid and utk are added only when the login state is a
				// LoginState, followed by topicId, content and, in reply mode, replyId.
				HashMap<String, String> pram = new HashMap<>();
				pram.put("vid", state.getVId());

				if (state instanceof LoginState) {
					LoginState userState = (LoginState) state;
					pram.put("uid", userState.get_id());
					pram.put("utk", userState.getToken());
				}

				pram.put("topicId", topicId);
				String content = editText.getText().toString().trim();
				// Trimmed text must be at least three characters: "ab " trims to length 2 and gets
				// the toast, while "abc" is posted.
				if (content.length() > 2) {
					// 发送评论的文字
					pram.put("content", content);
					// 如果是回复模式
					if (isReply) {
						pram.put("replyId", replyId);
					}

					// Back can cancel the dialog, but a touch outside cannot. The dialog is handed
					// to ProgressCallback together with the request.
					ProgressDialog progressDialog = ProgressDialog.show(
							CommentPageActivity.this, "", "正在发送评论...");
					progressDialog.setCancelable(true);
					progressDialog.setCanceledOnTouchOutside(false);
					VipcApiFactory.getCommentProviders()
							.sendArticleComment(pram)
							.enqueue(
									new ProgressCallback<ArticleCallbackCommentInfo>(
											progressDialog) {
										@Override
										protected void onSuccess(
												Response<ArticleCallbackCommentInfo> response,
												Retrofit retrofit) {
											super.onSuccess(response, retrofit);
											// One more than the count shown: the title and the
											// posted LabelHolder show it, and it is kept.
											int curCount = Integer
													.valueOf(commentCount) + 1;
											// For example, "12" becomes 13, the title shows (13)
											// and commentCount is stored as "13", so a second post
											// goes on to 14.
											commentCount = String.valueOf(curCount);
											getSupportActionBar().setTitle(
													getString(R.string.comment)
															+ "("
															+ curCount
															+ ")");
											LabelHolder labelHolder = new LabelHolder();
											labelHolder.setLabel(curCount + "");
											// EventBus subscribers receive the new count as the
											// label text.
											de.greenrobot.event.EventBus.getDefault().post(labelHolder);
											// Reloads from the first page so the new comment
											// shows; executeData then builds a fresh adapter.
											recyclerView.getFirstData();
										}
									});
				} else {
					cn.trinea.android.common.util.ToastUtils.show(CommentPageActivity.this, "评论最少需要三个字喔~");
				}
			}
		});
	}

	/**
	 * Only ACTION_UP opens the panel and is consumed. Other actions return false and reach the
	 * edit box as usual.
	 */
	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				openCommentPanel(false);
				return true;
			} else {
				return false;
			}
		}
	};

	/**
	 * Runs on the main thread for each LinkInfoHolder posted on the EventBus. Its url is stored as
	 * the id to reply to, and its title as the name shown in the reply hint.
	 */
	public void onEventMainThread(LinkInfoHolder event) {
		replyId = event.getUrl();
		replyName = event.getTitle();
		openCommentPanel(true);
	}

	/**
	 * The count shown in the title, kept as text from the intent and raised by one after each
	 * successful post.
	 */
	private String commentCount;
	private String topicId;
	private String replyId;
	private String replyName;
	FrameLayout maskLayout;
	private EditText commentEdit;
	/**
	 * The wrapper around the current CommentAdapter, kept so it can be passed to recyclerView.b
	 * when the first page is reloaded.
	 */
	private c_2 recyclerAdapter;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
